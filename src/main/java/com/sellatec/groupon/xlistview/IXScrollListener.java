/*
 * Declares one callback, onXScrolling, that receives a View and returns nothing.
 */
package com.sellatec.groupon.xlistview;

import android.view.View;

public interface IXScrollListener {
    public void onXScrolling(View view);
}
