/*
 * Serializable holder of a longitude, latitude and integer radius, all zero until set.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class Position implements Serializable{

	private double Longitude;
	private double Latitude;
	private int Radius;
	public void setLongitude(double Longitude) {
		this.Longitude = Longitude;
	}
	public double getLongitude() {
		return Longitude;
	}
	
	public void setLatitude(double Latitude) {
		this.Latitude = Latitude;
	}
	public double getLatitude() {
		return Latitude;
	}
	
	public void setRadius(int Radius) {
		this.Radius = Radius;
	}
	/**
	 * Widens the stored int to double, so a radius of 500 reads back as 500.0.
	 */
	public double getRadius() {
		return Radius;
	}
}
