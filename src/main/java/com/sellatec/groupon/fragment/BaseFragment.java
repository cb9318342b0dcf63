/*
 * Logs each Fragment lifecycle callback through LogUtils and then hands it to the support Fragment
 * implementation unchanged, so any fragment extending this class gets a lifecycle trace without
 * changed behaviour. The messages carry only the callback name, not the subclass, so traces from
 * several fragments look alike.
 */
package com.sellatec.groupon.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.util.LogUtils;

/**
 * 基类
 *
 */
public class BaseFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		LogUtils.i("Fragment onCreateView");
		// The support Fragment default returns null here, so a subclass that shows a view must
		// override this and supply one.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		LogUtils.i("Fragment onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity)
	{
		// Logged before super, so the attach message comes ahead of onCreate and every later
		// callback in the trace.
		LogUtils.i("Fragment onAttach");
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		LogUtils.i("Fragment onCreate");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy()
	{
		LogUtils.i("Fragment onDestroy");
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		LogUtils.i("Fragment onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onDetach()
	{
		LogUtils.i("Fragment onDetach");
		super.onDetach();
	}

	@Override
	public void onPause()
	{
		LogUtils.i("Fragment onPause");
		super.onPause();
	}

	@Override
	public void onResume()
	{
		LogUtils.i("Fragment onResume");
		super.onResume();
	}

	@Override
	public void onStart()
	{
		LogUtils.i("Fragment onStart");
		super.onStart();
	}

	@Override
	public void onStop()
	{
		LogUtils.i("Fragment onStop");
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		LogUtils.i("Fragment onViewCreated");
		super.onViewCreated(view, savedInstanceState);
	}

}
