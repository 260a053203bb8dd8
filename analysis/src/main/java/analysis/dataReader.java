/*
 * Shows load progress in a label while a background thread reads whitespace-separated numbers from
 * the URL given to getData. If every token of the first line parses as a number, names var1..vark
 * are generated and that line becomes the first row; otherwise its tokens are the variable names.
 * Every later non-blank line must have the same number of tokens. The rows go into a dataSet,
 * which is passed to the genApp set by setApp through newData.
 */
package analysis;

import RVLS.dataSet;
import RVLS.message;

import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;
import java.util.Vector;

//GUI: class which allows the loading of a data set via the browser connection
public class dataReader extends Panel implements Runnable {
	URL theURL;
	Thread gd;
	genApp r;
	String url;
	Label label1;
	Dimension d;
	
	public dataReader() {
		setLayout(null);
		setSize(200,60);
		label1 = new Label("");
		label1.setBounds(0,0,200,60);
		add(label1);
		label1.setText("Preparing to read data");
	}
	
	/**
	 * If setApp has not been called, r is null and the data is read but never delivered.
	 */
	public void getData(String dsn) {    // get the data described by the URL and display it
        label1.setText("Preparing to read data");
        url = dsn;
		gd = new Thread(this); 
		gd.start();
    }
    	
	
	
	public void stop() {
    	if (gd!=null) {
        	gd.stop();
    		gd = null;
    	}
    }
    	
     // Read the data to the end of the file, skipping blank lines. Then hand the data set to the application.
    	
	public void run() {
		Vector rows = new Vector(50);
		Vector varNames = new Vector(5);
		boolean OK = true;
        try {
        	theURL =  new URL(url);
        	label1.setText("Making connection");
        }
        catch (Exception e) {
        	label1.setText("Bad url: "+url);
        	message m;
        	m = new message("Bad url: "+url); m.show();
        	OK = false; stop();
        }
        URLConnection conn = null;
        DataInputStream data = null;
        try {
        	conn = theURL.openConnection();
            conn.connect();
            label1.setText("Connection made");
            String all = "";
           	data = new DataInputStream(new BufferedInputStream(conn.getInputStream()));
           	String line;
           	line = data.readLine(); 
           	if (line==null) throw new IOException("empty file");
            StringTokenizer st = new StringTokenizer(line);
            int k = st.countTokens();
            String vn;
            String[] vNames = new String[k];
            for (int i=0;i<k;i++) {
            	vn = st.nextToken();
            	varNames.addElement(vn);
            	vNames[i] = vn;
            }
           	int N = 0;
           	// One buffer is reused for every line, and each row is stored as X.clone(), so
           	// refilling X does not change rows already kept.
           	double[] X = new double[k];
           	label1.setText("Reading data");
           		// a numeric first line is data, not variable names
           		try {
	           		for (int i=0;i<k;i++) {
	           			vn = vNames[i];
	           			X[i] = Double.valueOf(vn).doubleValue();
	           		}
	           		// Reached only when all k tokens parsed; a bad token jumps to the empty catch,
	           		// which keeps the header names and leaves the partly filled X to be
	           		// overwritten.
	           		varNames.removeAllElements();
	           		for (int i=0;i<k;i++) varNames.addElement("var"+(i+1));
	           		rows.addElement(X.clone());
	           		N++;
	           	}
	            catch (Exception e) {
	            }
           	while (true) {
           		line = data.readLine(); 
            	if (line==null) break;
            	if (line.length()==0) continue;
            	N++;
            	if (N%10==0) label1.setText("Reading line "+N);
           		st = new StringTokenizer(line);
           		int nt = st.countTokens();
           		// A mismatch ends reading and sets OK false, so no data set is built and the panel
           		// stays visible.
           		if (nt!=k) {
           			message m;
           			m = new message("Wrong number of items!"); m.show();
           			OK = false;
           			break;
           		}
           		for (int i=0;i<k;i++) {
           			vn = st.nextToken().trim();
           			// A non-numeric token throws NumberFormatException, which ends the load like a
           			// wrong number of items.
           			X[i] = Double.valueOf(vn).doubleValue();
           		}
           		rows.addElement(X.clone());
           	}
           	if (OK) {
				// N equals rows.size(), because N is increased once per stored row.
				dataSet ds = new dataSet(N, k, varNames, rows);
				// Exceptions from the application's newData are reported here as a callback error,
				// so they do not reach the IO handler below.
				try {
					if (r!=null) r.newData(ds);
				}
				catch (Exception e) {
					message m;
					m = new message("\ncall back error"); m.show();
				}
			}
			data.close();
        }
        catch (IOException e) {
        	message m;
        	m = new message("IO error: "+e.getMessage()); m.show();
        }
        catch (NumberFormatException e) {
        	message m;
        	m = new message("Non-numeric item: "+e.getMessage()); m.show();
        	OK = false;
        }
        finally {
        	try { if (data!=null) data.close(); } catch (IOException e) {}
        }
        // Hidden unless a bad URL, a wrong item count or a non-numeric item set OK false; an IO
        // error leaves OK true.
        if (OK) this.setVisible(false);
     }

     public void setApp(genApp r) {
   		this.r = r;
   	 }
}
