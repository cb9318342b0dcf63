/*
 * Base fragment that keeps a header title and forwards title, title-button, navigation and home
 * requests to its host activity, casting it to WalletAppFrameAct on each call. The stored title is
 * sent to the activity header in onResume, so subclasses call _setTitle while they create their
 * view.
 */
package com.ih.paywallet.frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sellatec.citywallet.util.LogUtil;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.sellatec.citywallet.util.ActUtil;

public class FragmentBase extends Fragment
{	
	/**
	 * Starts empty, so a subclass that never calls _setTitle shows an empty header.
	 */
	private String	title	= "";

	protected void _setTitle(String txt)
	{
		title = txt;
	}
	protected void _setTitleButton(boolean leftVisible, boolean rightVisible)
	{
		((WalletAppFrameAct) getActivity()).setTitleButton(leftVisible, rightVisible);
	}

	protected void _setHeadTitle(String title)
	{
		((WalletAppFrameAct) getActivity())._setHeaderTitle(title);
	}

	protected void _toNextFragement(Fragment frg, Bundle bundle)
	{
		((WalletAppFrameAct) getActivity()).toNextFragement(frg, bundle);
	}
	public void addNextPage(Fragment frg, Bundle bundle)
	{
		((WalletAppFrameAct) getActivity()).addNextPage(frg, bundle);
	}
	protected void _showHome()
	{
		((WalletAppFrameAct) getActivity()).showHome();
	}
	@Override
	public void onResume()
	{
		super.onResume();
		ActUtil.initImageLoader(getActivity());
		LogUtil.i("DEMO", "title: " + title);
		_setHeadTitle(title);
	}
}
