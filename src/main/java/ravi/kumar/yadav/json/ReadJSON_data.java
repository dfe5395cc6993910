/*
 * Turns a stream holding a JSON array into an org.json JSONArray: getJson decodes it as UTF-8 into
 * a StringWriter, closes the stream, then parses the text, printing errors instead of throwing.
 */
package ravi.kumar.yadav.json;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import org.json.JSONArray;

// Class is used to read the data from the JSON file.

public class ReadJSON_data {
	InputStream inputStream;
	JSONArray jsonArray;
	
	public JSONArray getJson(InputStream inputStream)
	{
		this.inputStream = inputStream;
		Writer writer = new StringWriter();
		char[] buffer = new char[1024];
	    try
	    {
	    	Reader reader = new BufferedReader(new InputStreamReader(
	    			this.inputStream, "UTF-8"));
	    	int n;
	    	// read returns -1 only at end of stream; writing just n chars keeps a short final
	    	// chunk from copying stale buffer contents.
	    	while ((n = reader.read(buffer)) != -1)
	        {
	           writer.write(buffer, 0, n);
	        }      
	      } 
	      catch (Exception e) 
	      {
	        e.printStackTrace();
	      } 
	      finally 
	      {
	      
	        try {
				this.inputStream.close();
			} catch (IOException e) 
			{
			
				e.printStackTrace();
			}
	        
	      }
	    
	      try
	      {
	    	  String jsonString = writer.toString();
	    	  jsonArray = new JSONArray(jsonString);
	      } 
	      catch (Exception e) 
	      {
	        e.printStackTrace();
	      } 
		
	    
		// If parsing fails, the field's earlier value is returned, null on a fresh instance.
		return jsonArray;
	}
	
	

}
