/*
 * A row of equal-width toggle tabs, each tied to a content view shown in a drop-down PopupWindow
 * below the row. setValue builds the tabs. A tap calls onPressToggle, which either closes the open
 * popup or swaps it for the tapped tab's view. onDismiss unchecks the active tab and clears the
 * selection. The popup is not focusable, so the hosting screen must call onPressBack from its own
 * back handling to close it.
 */
package com.sellatec.groupon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.sellatec.groupon.R;

import java.util.ArrayList;

/**
 * 筛选栏：一排标签（分类、全城、排序），点一个标签在它下面弹出对应的选择视图，再点或返回键收起。
 */
public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

	private final ArrayList<ToggleButton> mToggleButtons = new ArrayList<ToggleButton>();
	private final ArrayList<View> mViewArray = new ArrayList<View>();
	private ToggleButton mSelectedButton;
	private PopupWindow mPopupWindow;
	/**
	 * Index of the tab whose popup is showing, or -1 when none is.
	 */
	private int mSelectPosition = -1;

	public ExpandTabView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * 设置标签文字和每个标签弹出的视图（两个表一一对应）
	 */
	public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
		removeAllViews();
		mToggleButtons.clear();
		mViewArray.clear();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The tab count follows viewArray. A shorter textArray leaves the extra tabs with empty
		// text, and surplus texts are ignored.
		for (int i = 0; i < viewArray.size(); i++) {
			final ToggleButton tButton = (ToggleButton) inflater.inflate(R.layout.toggle_button, this, false);
			// Width 0 with weight 1 gives every tab an equal share of the row.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			addView(tButton, lp);
			String text = i < textArray.size() ? textArray.get(i) : "";
			tButton.setText(text);
			// Setting the on and off texts as well keeps the label from changing when the toggle
			// flips.
			tButton.setTextOn(text);
			tButton.setTextOff(text);
			final int position = i;
			tButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onPressToggle(tButton, position);
				}
			});
			mToggleButtons.add(tButton);
			mViewArray.add(viewArray.get(i));
		}
	}

	/**
	 * 设置第 position 个标签的文字
	 */
	public void setTitle(String title, int position) {
		// Only the upper bound is checked: a negative position throws, and a null or empty title
		// is ignored.
		if (position < mToggleButtons.size() && title != null && title.length() > 0) {
			ToggleButton tButton = mToggleButtons.get(position);
			tButton.setText(title);
			tButton.setTextOn(title);
			tButton.setTextOff(title);
		}
	}

	/**
	 * 第 position 个标签的文字
	 */
	public String getTitle(int position) {
		if (position < mToggleButtons.size()) {
			return mToggleButtons.get(position).getText().toString();
		}
		return "";
	}

	/**
	 * 收起弹出的视图；有弹出的视图时返回 true
	 */
	public boolean onPressBack() {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
			return true;
		}
		return false;
	}

	private void onPressToggle(ToggleButton button, int position) {
		// Tapping the tab whose popup is open just closes it. onDismiss then unchecks that tab.
		if (mPopupWindow != null && mPopupWindow.isShowing() && mSelectPosition == position) {
			mPopupWindow.dismiss();
			return;
		}
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			// The listener is removed before dismissing. That stops onDismiss from unchecking the
			// new button and resetting mSelectPosition after they are set below, so the old button
			// is unchecked here instead.
			mPopupWindow.setOnDismissListener(null);
			mPopupWindow.dismiss();
			if (mSelectedButton != null) {
				mSelectedButton.setChecked(false);
			}
		}
		mSelectPosition = position;
		mSelectedButton = button;
		button.setChecked(true);
		View content = mViewArray.get(position);
		// A view can have only one parent. The content is detached from the previous popup's
		// container before it is wrapped again.
		if (content.getParent() instanceof ViewGroup) {
			((ViewGroup) content.getParent()).removeView(content);
		}
		// Uses the row's measured width, or MATCH_PARENT if it has not been laid out yet.
		mPopupWindow = new PopupWindow(content, getWidth() > 0 ? getWidth() : LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mPopupWindow.setFocusable(false);
		// A touch outside dismisses the popup, which triggers onDismiss and unchecks the tab.
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setOnDismissListener(this);
		mPopupWindow.showAsDropDown(this, 0, 0);
	}

	@Override
	public void onDismiss() {
		if (mSelectedButton != null) {
			mSelectedButton.setChecked(false);
		}
		// Cleared so the next tap on any tab opens its popup rather than closing one.
		mSelectPosition = -1;
	}
}
