package analysis;

import java.awt.Dimension;
import java.awt.Label;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

// GUI data loading -----------------------------------------
//class which loads the list of data set names via the browser connection
class dataFileNameReader implements Runnable {
	URL theURL;
	Thread gd;
	genApp r;
	String url;
	Label label1;
	String[] files;
	Dimension d;
	String cb;
	
	public dataFileNameReader() {
	}
	
	public void getData(String dsn) {    // get the data described by the URL
        // The data set name is appended to cb.
        url = cb + dsn;
        //turn a plain file: URL into the file:/// form
        int in = url.indexOf("file:");
        // This drops the first six characters, "file:" and the one after it, so it assumes a
        // single slash follows the colon.
        if (in==0 && url.indexOf("file:///") == -1) {
        	url = "file:///" + url.substring(6);
         }
		gd = new Thread(this); 
		gd.start();
    }
    	
	
	
	public void stop() {
    	if (gd!=null) {
        	gd.stop();
    		gd = null;
    	}
    }
    	
    // Read the names until a blank line is found. Then notify the application.
    	
	public void run() {
		Vector names = new Vector(50);
        try {
        	theURL =  new URL(url);
        }
        catch (Exception e) {
        	System.out.println("Bad url: "+url);
        	return;
        }
        URLConnection conn = null;
        DataInputStream data = null;
        try {
        	conn = theURL.openConnection();
            conn.connect();
           	data = new DataInputStream(new BufferedInputStream(conn.getInputStream()));
           	String line;
           	// Reading stops at the first blank line or end of stream, so later names are ignored.
           	while (true) {
           		line = data.readLine(); 
            	if (line==null || line.length()==0) break;
            	names.addElement(line);
           	}
			int count = names.size();
			// files is only replaced after a complete read, so an IO error leaves the previous
			// list in place and r is not notified.
			files = new String[count];
			for (int i=0;i<count;i++) files[i] = (String)names.elementAt(i);
			try {
				// Callback failures are swallowed so the stream is still closed.
				if (r !=null) r.dataChanged();
			}
			catch (Exception e) {}
			data.close();
        }
        catch (IOException e) {
        	System.out.println("IO error: "+e.getMessage());
        }
        finally {
        	try { if (data!=null) data.close(); } catch (IOException e) {}
        }
        // Called from run, this stops the reading thread itself.
        stop();
    }
    
    //method providing access to the names of data sets on Web    	
   String[] getFiles() {
   	return files;
   }
    
    //set the application to access the data base
   public void setApp(genApp r) {
   	this.r = r;
   }

}
