/*
 * Declares one no-argument callback, onLoadMore, for implementers to supply.
 */
package com.sellatec.groupon.xlistview;

public interface IXListViewLoadMore {
    public void onLoadMore();
}
