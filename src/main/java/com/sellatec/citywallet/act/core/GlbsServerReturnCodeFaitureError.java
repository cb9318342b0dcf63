/*
 * Checked exception that carries the integer return code of a failed server reply, read through
 * getReturn_code.
 */
package com.sellatec.citywallet.act.core;

public final class GlbsServerReturnCodeFaitureError extends Exception {

    private static final long serialVersionUID = 3019835842690720775L;
    
    private final int return_code;
    public GlbsServerReturnCodeFaitureError(int return_code){
        super();
        this.return_code = return_code;
    }
    public int getReturn_code() {
        return return_code;
    }
    
}
