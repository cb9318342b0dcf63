/*
 * Base for services holding a non-null context; a null one fails construction with
 * IllegalArgumentException.
 */
package com.sellatec.citywallet.db.service;

import android.content.Context;

public abstract class AbsService {
    protected static final String TAG = "DEMO";
    protected final Context mContext;

    public AbsService(Context context) {
        if (context == null)
        	throw new IllegalArgumentException(getClass().getName() + " 上下文不可以为空");
        mContext = context;
    }

}
