/*
 * Plain value holder pairing an infection text with its precaution text; the constructor sets
 * both, and each getter and setter reads or replaces one field.
 */
package ravi.kumar.yadav.json;

public class CH_DATA {
	
	private String infection;
	private String precaution;
	
	public CH_DATA(String infection, String precaution)
	{
		this.infection = infection;
		this.precaution = precaution;
	}

	public String getInfection() {
		return infection;
	}

	public void setInfection(String infection) {
		this.infection = infection;
	}

	public String getPrecaution() {
		return precaution;
	}

	public void setPrecaution(String precaution) {
		this.precaution = precaution;
	}

}
