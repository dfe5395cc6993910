/*
 * Value holder for four strings (infection, tos, duration and precaution), all set by the
 * constructor in that argument order and each read or replaced through its own getter and setter.
 */
package ravi.kumar.yadav.json;

public class IP_DATA {
	
	private String infection;
	private String tos;
	private String duration;
	private String precaution;
	
	/**
	 * All four arguments are strings, so passing them in the wrong order still compiles.
	 */
	public IP_DATA(String infection, String tos, String duration, String precaution)
	{
		this.infection = infection;
		this.tos = tos;
		this.duration = duration;
		this.precaution = precaution;
		
		
	}

	public String getInfection() {
		return infection;
	}

	public void setInfection(String infection) {
		this.infection = infection;
	}

	public String getTos() {
		return tos;
	}

	public void setTos(String tos) {
		this.tos = tos;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getPrecaution() {
		return precaution;
	}

	public void setPrecaution(String precaution) {
		this.precaution = precaution;
	}
	
	
	

}
