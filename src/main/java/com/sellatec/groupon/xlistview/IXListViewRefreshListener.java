/*
 * Declares one no-argument callback, onRefresh, that implementers must provide.
 */
package com.sellatec.groupon.xlistview;

public interface IXListViewRefreshListener {
    public void onRefresh();
}
