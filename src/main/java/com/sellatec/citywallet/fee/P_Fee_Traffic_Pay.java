/*
 * Holds only an empty main method and has no other members.
 */
package com.sellatec.citywallet.fee;

public class P_Fee_Traffic_Pay{
	
	 public static void main(String[] args) {
		
	}

}
