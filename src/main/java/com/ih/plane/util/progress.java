/*
 * Builds a CustomProgressDialog for a context and message and returns it without showing it.
 */
package com.ih.plane.util;

import android.content.Context;

import com.ih.plane.view.CustomProgressDialog;

public class progress {
	  public  static  CustomProgressDialog getProgressDialog(Context con,String msg){
		  CustomProgressDialog m_pDialog=new CustomProgressDialog(con, msg);
		  
		      return m_pDialog;
		  
		  
	   }
	

}
