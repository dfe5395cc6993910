/*
 * Pairs a location string with a list of HP_DATA2 entries; the list reference passed in is stored
 * as is, so callers share it.
 */
package ravi.kumar.yadav.json;

import java.util.ArrayList;

public class HP_DATA {
	
	private String location;
	private ArrayList<HP_DATA2> data2;
	
	public HP_DATA(String location, ArrayList<HP_DATA2> data)
	{
		this.location = location;
		this.data2 = data;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public ArrayList<HP_DATA2> getData2() {
		return data2;
	}

	public void setData2(ArrayList<HP_DATA2> data2) {
		this.data2 = data2;
	}

	
}
