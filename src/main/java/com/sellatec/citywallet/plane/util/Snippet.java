/*
 * Holds only an empty main method.
 */
package com.sellatec.citywallet.plane.util;

public class Snippet {

	public static void main(String []args){
	}
}
