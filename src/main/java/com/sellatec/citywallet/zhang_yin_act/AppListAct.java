/*
 * Base screen that lists rows built from parallel arrays of images, target activities and labels,
 * all supplied by a subclass constructor. The constructor checks that the arrays agree in length,
 * and mFlag chooses between label-only rows with a header text and button, or image rows. Tapping
 * a row retargets this screen's own intent to the matching activity and lets onStartActivity add
 * extras before starting it; with no activity array, onListitemClick is called instead.
 * setBtnVisible must be called before onCreate runs, because mTwoBtn is read only there.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 点击分类显示的抽象Activity
 * 
 */
public abstract class AppListAct extends AppFrameAct {
	private String[] mStrs;
	private String mTitle;
	private boolean mFlag;
	private LayoutInflater mInflater;
	private ListView mListView;
	private final int[] mImageArr;
	private boolean mTwoBtn = false;
	private final Class<? extends Activity>[] mActivityArr;

	public AppListAct(int[] imgs, Class<? extends Activity>[] activitys,
			String title, Boolean flag, String[] strs) {
		super(0);
		mImageArr = imgs;
		mActivityArr = activitys;
		mTitle = title;
		// flag is unboxed here, so passing a null Boolean throws NullPointerException.
		mFlag = flag;
		mStrs = strs;

		// Any array may be null, and lengths are compared only between non-null pairs. For
		// example, 3 images with 2 activities throws, while 3 images with null activities passes.
		if (mImageArr != null && mActivityArr != null
				&& mImageArr.length != mActivityArr.length) {
			throw new IllegalArgumentException("Activity数量与图片数量不一致！");
		}
		if (mStrs != null && mActivityArr != null
				&& mStrs.length != mActivityArr.length) {
			throw new IllegalArgumentException("Activity数量与字符串数量不一致！");
		}
		// getView reads mStrs[position] unconditionally when mFlag is true, so labels are required
		// in that mode.
		if (mFlag == true && mStrs == null) {
			throw new IllegalArgumentException("mFlag为true时，mStrs不能设置为null");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_list_act);

		ClickListener listener = new ClickListener();

		TextView textView = (TextView) findViewById(R.id.app_header_title_tv);
		textView.setText(mTitle);

		TextView chooiceTv = (TextView) findViewById(R.id.app_list_act_textview);
		ImageView line = (ImageView) findViewById(R.id.app_list_act_image);

		Button main = (Button) findViewById(R.id.app_list_act_right_btn);
		main.setOnClickListener(listener);

		// Without mFlag, the header text, divider image and right button are hidden.
		if (!mFlag) {
			chooiceTv.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			main.setVisibility(View.GONE);
		}

		// mTwoBtn is read only here, so setBtnVisible has no effect after onCreate.
		if (mTwoBtn) {
			Button main1 = (Button) findViewById(R.id.app_list_act_left_btn);
			main1.setVisibility(View.VISIBLE);
			main1.setOnClickListener(listener);
		}

		mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		ListAdapter adapter = new ListAdapter();

		mListView = (ListView) findViewById(R.id.app_list_act_listview);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(adapter);
	}

	private final class ListAdapter extends BaseAdapter implements
			AdapterView.OnItemClickListener {

		@Override
		public int getCount() {
			// The count comes from the first non-null array in the order images, activities,
			// labels. For example, null images with 4 activities gives 4 rows.
			return mImageArr != null ? mImageArr.length
					: mActivityArr != null ? mActivityArr.length
							: mStrs != null ? mStrs.length : 0;
		}

		@Override
		public Object getItem(int position) {
			return mStrs != null ? mStrs[position] : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			View view = mInflater.inflate(R.layout.app_listitem_layout, null);

			// mFlag false shows an image plus a centered label and needs mImageArr to be non-null;
			// true shows only the top label.
			if (mFlag == false) {
				ImageView img = (ImageView) view
						.findViewById(R.id.app_listitem_layout_image);
				img.setVisibility(View.VISIBLE);
				img.setBackgroundResource(mImageArr[position]);

				TextView textView = (TextView) view
						.findViewById(R.id.app_listitem_center_tv);
				textView.setVisibility(View.VISIBLE);
				if (mStrs != null)
					textView.setText(mStrs[position]);
			} else {
				TextView textView = (TextView) view
						.findViewById(R.id.app_listitem_top_tv);
				textView.setVisibility(View.VISIBLE);

				textView.setText(mStrs[position]);
			}
			return view;
		}

		@Override
		public void onItemClick(final AdapterView<?> parent, final View v,
				final int position, final long id) {

			if (mActivityArr != null) {
				Class<? extends Activity> activity = mActivityArr[position];
				if (activity != null) {
					// Reuses this screen's own intent, so its extras pass on to the target. A null
					// entry in the activity array makes that row do nothing.
					Intent intent = getIntent();
					intent.setClass(getApplicationContext(), activity);
					onStartActivity(position, intent);
					startActivity(intent);
				}
			} else {
				onListitemClick(parent, v, position, id);
			}

		}
	}

	/**
	 * 每个条目点击事件
	 * 
	 * @param parent
	 * @param v
	 * @param position
	 * @param id
	 */
	protected void onListitemClick(AdapterView<?> parent, View v,
			int position, long id) {
	}

	/**
	 * 设置两个按钮
	 * 
	 * @param visible
	 *            true表示两个按钮(左：首页 右：普通按钮)，false表示一个普通按钮
	 */
	protected final void setBtnVisible(boolean visible) {
		mTwoBtn = visible;
	}

	private final class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// The left button id dispatches to onRightClick and the right button id to
			// onLeftClick, so overrides must follow this mapping.
			case R.id.app_list_act_left_btn:
				onRightClick(v);
				break;
			case R.id.app_list_act_right_btn:
				onLeftClick(v);
				break;
			}
		}

	}

	/**
	 * Intent给其他Activity传参数
	 * 
	 * @param intent
	 */
	protected void onStartActivity(int position, Intent intent) {
	}

	/**
	 * 右侧按钮点击事件
	 * 
	 * @param v
	 */
	protected void onRightClick(View v) {
	}

	/**
	 * 左侧按钮点击事件,进去首页
	 * 
	 * @param v
	 */
	protected void onLeftClick(View v) {
		// By default returns to the home screen through ZYActUtil.showHome; subclasses may
		// override this.
		ZYActUtil.showHome(this);
	}
}
