/*
 * Lazily created single listener that GlbsActivity.onCreate registers with GlbsNet; its disconnect
 * callback has an empty body.
 */
package com.sellatec.citywallet.act.core;

import com.ih.cbswallet.act.core.GlbsNet;

public final class NetDisconnHandler implements GlbsNet.OnNetDisconnListener {

    private boolean mIsShowing;
    private static NetDisconnHandler thiz;
    
    // disable system default constructor
    private NetDisconnHandler() { }
    
    public static NetDisconnHandler getInstance() {
        if (thiz == null) {
            thiz = new NetDisconnHandler();
        }
        return thiz;
    }
    
    @Override
    public void onNetDisconnected() {

    }
}
