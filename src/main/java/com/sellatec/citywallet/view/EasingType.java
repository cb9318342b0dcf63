package com.sellatec.citywallet.view;

/**
 * Integer constants for easing direction: in, out, or both.
 */
public class EasingType {

    /**
     * The IN type.
     */
    public static final int IN = 0;

    /**
     * The OUT type.
     */
    public static final int OUT = 1;

    /**
     * The INOUT type.
     */
    public static final int INOUT = 2;
}
