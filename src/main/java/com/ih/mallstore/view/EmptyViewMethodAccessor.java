/*
 * Declares two setters, setEmptyView and setEmptyViewInternal, each taking a View.
 */
package com.ih.mallstore.view;

import android.view.View;

public interface EmptyViewMethodAccessor {
    public void setEmptyView(View emptyView);
    
    public void setEmptyViewInternal(View emptyView);
}
