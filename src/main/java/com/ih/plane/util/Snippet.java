/*
 * Declares a class whose main entry point does nothing when run.
 */
package com.ih.plane.util;

public class Snippet
{

	public static void main(String[] args)
	{
		
	}

}
