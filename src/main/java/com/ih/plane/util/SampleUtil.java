/*
 * Declares an empty utility class with no fields or methods.
 */
package com.ih.plane.util;

public class SampleUtil
{
}
