package analysis;

import RVLS.message;

import java.awt.Dimension;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

//GUI: class which loads a description text via the browser connection

public class descReader implements Runnable {
	
	URL theURL;
	Thread gd;
	String url;
	analysis an;
	int code;
	Dimension d;
	
	public descReader(analysis an) {
		this.an = an;
	}
	
	
	/**
	 * code is returned unchanged with the text, so the caller can tell requests apart.
	 */
	public void getData(String dsn, int code) {    // get the text described by the URL
        this.code = code;
        url = dsn;
        start();
    }
    
    public void start() {    // start the reading thread
		gd = new Thread(this); 
		gd.start();
    }
    
    public void stop() {
    	if (gd!=null) {
        	gd.stop();
    		gd = null;
    	}
    }
    	
    // Read the text to the end of the file. Then pass it to the application.
    	
	public void run() {
		StringBuffer sb = new StringBuffer();
        try {
        	theURL =  new URL(url);
        }
        catch (Exception e) {
        	new message("Bad url: "+url).show();
        	return;
        }
        URLConnection conn = null;
        DataInputStream data = null;
        try {
        	conn = theURL.openConnection();
            conn.connect();
           	data = new DataInputStream(new BufferedInputStream(conn.getInputStream()));
           	String line;
           	while (true) {
           		line = data.readLine(); 
            	if (line==null) break;
            	// readLine strips the line terminators, so every line, including the last, gets a
            	// "\n".
            	sb.append(line+"\n");
           	}
			// description runs on the reading thread, not the AWT event thread.
			an.description(sb.toString(),code);
        }
        catch (IOException e) {
        	message m;
        	// Every IOException is reported as "File not found.", and description is not called.
        	m = new message("File not found."); m.show();
        }
        finally {
        	try { if (data!=null) data.close(); } catch (IOException e) {}
        }
    }
}
