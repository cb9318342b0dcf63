/*
 * Extends the platform TabWidget so that each tab indicator takes its content from a layout named
 * by a "tagsLayout" XML attribute. init inflates that layout, moves its children into mTabList and
 * turns off the bottom strips through reflection. addView then fills each ViewGroup indicator with
 * the list entry at the same index and gives every tab an equal share of the width.
 */
package braviria.com.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * TabWidget控件
 * 
 * 
 */
public final class TabWidget extends android.widget.TabWidget
{
	/** tab内容列表 */
	private ArrayList<View> mTabList = new ArrayList<View>(3);

	private static final String LOG_TAG = "Glbs";

	/** 构造函数 */
	public TabWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init(attrs);
	}

	/** 构造函数 */
	public TabWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		init(attrs);
	}

	/** 从tagsLayout属性加载tab内容列表<br> 必须调用的方法 */
	private void init(AttributeSet attrs)
	{
		// A constructor call without attributes is rejected, because the content layout can only
		// come from XML.
		if (attrs == null)
		{
			throw new IllegalArgumentException("Invoke the Constructor of [" + getClass().getName()
					+ "] with invalid argument: [ attrs : null ] !");
		}

		// The attribute is read with no namespace and gives 0 when it is absent, which is also
		// rejected.
		int tagsLayoutId = attrs.getAttributeResourceValue(null, "tagsLayout", 0);
		if (tagsLayoutId == 0)
		{
			throw new IllegalArgumentException("XML Binary Error: \"tagsLayout\" !");
		}

		ViewGroup tags = (ViewGroup) LayoutInflater.from(getContext()).inflate(tagsLayoutId, null, false);
		final ArrayList<View> tabList = mTabList;
		final int len = tags.getChildCount();
		for (int i = 0; i < len; i++)
		{
			tabList.add(tags.getChildAt(i));
		}
		// The children are detached from the inflated parent so that they can be added to tab
		// indicators, since a view can have only one parent.
		tags.removeAllViewsInLayout();

		/**
		 * 移除TabWidget底部图片
		 * */
		try
		{
			// The private field is tried first and the setDrawBottomStrips method second. Failures
			// are only logged, so construction still completes if both fail.
			Field f = this.getClass().getSuperclass().getDeclaredField("mDrawBottomStrips");
			f.setAccessible(true);
			f.set(this, false);
		} catch (Exception e)
		{
			Log.e(LOG_TAG, e.getMessage());

			try
			{
				Method m = this.getClass().getSuperclass().getDeclaredMethod("setDrawBottomStrips", boolean.class);
				m.setAccessible(true);
				m.invoke(this, false);
			} catch (Exception eM)
			{
				Log.e(LOG_TAG, "", eM);
			}
		}
	}

	@Override
	public void addView(View child)
	{
		if (child instanceof ViewGroup)
		{
			// getChildCount is read before super.addView, so it equals the new tab's index: the
			// first tab gets mTabList.get(0).
			setTabContent((ViewGroup) child, getChildCount());
		}

		super.addView(child);
		// Zero width with weight 1 splits the width evenly among all tabs.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
		lp.setMargins(0, 0, 0, 0);
		child.setLayoutParams(lp);
		child.setPadding(0, 0, 0, 0);
		child.setBackgroundDrawable(null);
		child.setAnimation(null);
	}

	/** 为virtual tab绑定内容 */
	private void setTabContent(ViewGroup vg, int tabContentIndex)
	{
		vg.removeAllViewsInLayout();

		// 为Tab绑定内容
		if (mTabList.size() > tabContentIndex)
		{
			vg.addView(mTabList.get(tabContentIndex));
		}
	}
}
