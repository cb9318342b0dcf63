/*
 * Serializable pair of string fields for the two pay-at options, each starting as an empty string
 * so its getter returns "" until a setter replaces it.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class PayTypeBean implements Serializable{
	 public static final String Intent_Key = "社区参数bean";  
    private static final long serialVersionUID = 1L;  
    
    private  String  PayAtHotel="";
    
	private  String  PayAtElong="";
	public String getPayAtHotel() {
		return PayAtHotel;
	}
	public void setPayAtHotel(String payAtHotel) {
		PayAtHotel = payAtHotel;
	}
	public String getPayAtElong() {
		return PayAtElong;
	}
	public void setPayAtElong(String payAtElong) {
		PayAtElong = payAtElong;
	}
	
	
}
