/*
 * Slides a panel of three train categories up, lets the user tick one, and on confirm hands its
 * name to a listener before sliding the panel away and closing. onCreate builds the option beans
 * from the fixed name array, and the click handler and the adapter share them. An item click
 * updates their selected flags and refreshes the list. Views exist only after onCreate, which
 * Dialog runs on first show, so popup, startAnimation and setData need the dialog to have been
 * shown.
 */
package com.sellatec.citywallet.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.TrianInfoBean;
import com.sellatec.citywallet.util.ConstantUtil;

import java.util.ArrayList;

public class TrainSelectorDialog extends Dialog {
	Button btn_cancel, btn_confirm;
	LinearLayout selectorlayout;
	TextView tv_title;
	ListView list;
	LayoutInflater factory;
	Context context;
	private MyAdapter myAdapter;
	private ArrayList<TrianInfoBean> arrayList;// 筛选项
	/**
	 * Names shown as the options, one bean each, in this order.
	 */
	private String[] price =  { "高铁/动车","直快/特快","其他" };
	/**
	 * Name of the last clicked option, changed only by item clicks or setSelectName and passed to
	 * the listener on confirm.
	 */
	private String selectName = "";
	private Window window = null;
	

	public String getSelectName() {
		return selectName;
	}

	public void setSelectName(String selectName) {
		this.selectName = selectName;
	}

	/**
	 * Must be set before confirm is pressed, since onClick calls it without a null check.
	 */
	SortSelectorListener l;

	public void setListener(SortSelectorListener l) {
		this.l = l;
	}

	

	public TrainSelectorDialog(Context context) {
		super(context, R.style.dialog_selector);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.train_sort_dialog);
		arrayList = testInfo();

		setView();
		window = this.getWindow();
		// 设置宽度为屏幕宽度
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ConstantUtil.SCREEN_WIDTH;

	}

	public void setView() {
		ClickLister l = new ClickLister();

		selectorlayout = (LinearLayout) this
				.findViewById(R.id.sort_selectorlayout);

		btn_cancel = (Button) this.findViewById(R.id.sort_selector_cancel);
		btn_cancel.setOnClickListener(l);

		btn_confirm = (Button) this.findViewById(R.id.sort_selector_confirm);
		btn_confirm.setOnClickListener(l);

		tv_title = (TextView) this.findViewById(R.id.sort_selector_title);

		list = (ListView) this.findViewById(R.id.sort_selectorlist);
		myAdapter = new MyAdapter(context, arrayList);
		list.setAdapter(myAdapter);

		list.setOnItemClickListener(l);
	}

	private class ClickLister implements android.view.View.OnClickListener,
			AdapterView.OnItemClickListener {
		// 分类选择
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// After the loop only the clicked bean is selected, and the refresh redraws the rows
			// so only it shows the arrow.
			selectName = arrayList.get(position).getName();
			for (int i = 0; i < arrayList.size(); i++) {
				if (position == i) {
					arrayList.get(position).setSelected(true);
				} else {
					arrayList.get(i).setSelected(false);
				}
			}
			myAdapter.notifyDataSetChanged();

		}

		@Override
		public void onClick(View v) {
			// Both buttons slide the panel down from its place by its own height; the dialog is
			// cancelled when that slide finishes.
			int viewheight = selectorlayout.getHeight();

			switch (v.getId()) {
			case R.id.sort_selector_cancel:
				startAnimation(0, viewheight, false);
				break;
			case R.id.sort_selector_confirm:
				startAnimation(0, viewheight, false);
				// The listener is called at once, before the closing slide ends.
				l.finishwork(selectName);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Builds a fresh bean for each name in price, so every onCreate resets the choices.
	 */
	private ArrayList<TrianInfoBean> testInfo() {
		ArrayList<TrianInfoBean> mList = new ArrayList<TrianInfoBean>();
		for (int i = 0; i < price.length; i++) {
			TrianInfoBean bean = new TrianInfoBean();
			bean.setName(price[i]);
			mList.add(bean);
		}
		return mList;
	}

	private class MyAdapter extends BaseAdapter {
		private ArrayList<TrianInfoBean> mList;
		private LayoutInflater lf;

		/**
		 * One holder field is reused across calls and only points at the holder of the row being
		 * bound.
		 */
		private ListHolder mHolder;

		private MyAdapter(Context context, ArrayList<TrianInfoBean> list) {
			this.mList = list;
			lf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Views are looked up once per inflated row and kept in its tag; recycled rows
				// read them back instead of searching again.
				convertView = lf.inflate(R.layout.app_select_item_layout, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.app_select_item_iv);

				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			TrianInfoBean bean = mList.get(position);
			mHolder.mNameTv.setText(bean.getName());
			// The selected row shows the arrow image and the others show the frame image.
			if (bean.isSelected()) {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.train_selectperson_iv_arrow);
			} else {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.train_selectperson_iv_frame);
			}
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}
	}

	/**
	 * Replaces the shown adapter, but item clicks still update the built-in beans and adapter, not
	 * the new one.
	 */
	public void setData(String title, BaseAdapter adapter) {
		tv_title.setText(title);
		list.setAdapter(adapter);
	}

	/*
	 * 弹出
	 */
	public void popup() {

		// Starts 600 px below the panel's place and moves to it; isOpen true keeps the dialog open
		// when the slide ends.
		startAnimation(600, 0, true);
	}
	
	/*
	 * 开始动画效果
	 */
	public void startAnimation(float starth, float endh,final boolean isOpen){
		// Clearing first stops a running slide so two animations do not overlap on the panel.
		selectorlayout.clearAnimation();
		// 这里的值是真实高度 dp*denstiy
		TranslateAnimation trans = new TranslateAnimation(0, 0,
				starth, endh);
		// Values are pixels: Y moves from starth to endh over 300 ms.
		trans.setDuration(300);
		trans
				.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						// A closing slide cancels the dialog only when it ends, so the panel is
						// seen leaving first.
						if (!isOpen) {
							cancel();
						}
					}
				});
		selectorlayout.setAnimation(trans);
		trans.start();
	}

	/**
	 * Receives the selected name when confirm is pressed.
	 */
	public interface SortSelectorListener {
		public void finishwork(String result);
	}
}
