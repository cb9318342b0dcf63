package com.sellatec.citywallet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list under the name the e-ticket and bill screens use; it is the same list as
 * XListView, and MTXListView.IXListViewListener is XListView.IXListViewListener.
 */
public class MTXListView extends XListView {

	/**
	 * Adds nothing of its own. Every behaviour comes from XListView, so changes belong there, and
	 * both names stay in use by the screens.
	 */
	public MTXListView(Context context) {
		super(context);
	}

	public MTXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MTXListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
