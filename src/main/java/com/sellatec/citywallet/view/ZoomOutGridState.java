package com.sellatec.citywallet.view;

/**
 * 展开动画状态
 */
public final class ZoomOutGridState {

	/** 显示所有 **/
	public static final int STATE_SHOW_ALL = 1;
	
	/** 即将开始动画 **/
	public static final int STATE_ABOUT_TO_ANIMATE = 2;
	
	/** 展开动画中 **/
	public static final int STATE_ANIMATING_ZOOM_OUT = 3;
	
	/** 收起动画中 **/
	public static final int STATE_ANIMATING_ZOOM_IN = 4;
	
	/** 只显示一项 **/
	public static final int STATE_SHOW_ONE = 5;

	/**
	 * The state of one grid; each ZoomOutGridView holds its own, and its items read it through
	 * their gridView at the next measure, layout, draw or touch.
	 */
	public int STATE = STATE_SHOW_ALL;
	
}
