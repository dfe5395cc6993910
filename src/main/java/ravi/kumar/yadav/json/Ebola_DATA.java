/*
 * Carries an infection string and a precaution string, both set at construction; each accessor
 * reads or replaces one field without any validation.
 */
package ravi.kumar.yadav.json;

public class Ebola_DATA {
	private String infection;
	private String precaution;
	
	public Ebola_DATA(String infection, String precaution)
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
