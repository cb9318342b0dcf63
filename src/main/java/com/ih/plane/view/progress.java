/*
 * Creates and returns a new CustomProgressDialog without showing it.
 */
package com.ih.plane.view;

import android.content.Context;

public class progress {
	  public  static  CustomProgressDialog getProgressDialog(Context con,String msg){
		  CustomProgressDialog m_pDialog=new CustomProgressDialog(con, msg);
		    return m_pDialog;
	   }
	

}
