/*
 * Checked exception with no message, for errors in the server's JSON reply.
 */
package com.sellatec.citywallet.act.core;

public final class GlbsServerReturnJsonError extends Exception {

    private static final long serialVersionUID = 3019835842690720775L;
    
    public GlbsServerReturnJsonError() {
        super();
    }
}
