/*
 * Checked exception with no message, signalling that an HTTP request failed.
 */
package com.sellatec.citywallet.act.core;

public final class GlbsHttpRequestFailureException extends Exception {

    private static final long serialVersionUID = 3019835842690720775L;
    
    public GlbsHttpRequestFailureException() {
        super();
    }
}
