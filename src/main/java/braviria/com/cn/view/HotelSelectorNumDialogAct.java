/*
 * Shows a slide-up dialog that lists four fixed time-range labels and hands the tapped label back
 * through SortSelectorListener. onCreate inflates the layout, builds one UserInfoBean per entry in
 * texts and binds them to MyAdapter. The adapter and the click handler share arrayList, so
 * selection flags set in onItemClick appear once notifyDataSetChanged runs. popup slides the panel
 * in; a tap slides it out, and the dialog cancels itself when that animation ends. setListener
 * must be called before any row is tapped, and the view fields exist only after onCreate.
 */
package braviria.com.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import braviria.com.cn.act.R;
import braviria.com.cn.bean.UserInfoBean;

import java.util.ArrayList;

/**
 * 选择器dialog
 */
public class HotelSelectorNumDialogAct extends Dialog{

	Context context;
	Button btn_cancel,btn_confirm;
	TextView tv_title;
	ListView list;
	LinearLayout selectorlayout;
	private String  itemStr;
	/**
	 * Shared by MyAdapter and onItemClick; each bean's selected flag decides its row icon.
	 */
	private ArrayList<UserInfoBean> arrayList;
	private MyAdapter myAdapter;
	private UserInfoBean bean = new UserInfoBean();
	/**
	 * Row labels in display order; testInfo turns entry i into row i.
	 */
	private String[] texts = {
			"18：00之前",
			"18：00-20：00",
			"20：00-23：59",
			"次日6：00前",
	};
	
	/**
	 * Receiver of the chosen label; it is called without a null check, so it has to be set before
	 * the first tap.
	 */
	SortSelectorListener l;
	LayoutInflater factory;
	public HotelSelectorNumDialogAct(Context context) {
		super(context, R.style.hotel_dialog_selector);
		this.context=context;
	}
	public void setListener(SortSelectorListener l){
		this.l = l;
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_sort_dialog);
		// Rows are built fresh from texts here, so every selection flag starts cleared.
		arrayList = testInfo();
		setView();
	}
	
	/**
	 * 设置控件
	 */
	public void setView() {
		ClickLister l = new ClickLister();
		selectorlayout = (LinearLayout) findViewById(R.id.sort_selectorlayout);
		
		tv_title = (TextView) findViewById(R.id.sort_selector_title);
		list = (ListView) findViewById(R.id.sort_selectorlist);
		myAdapter = new MyAdapter(context, arrayList);
		list.setAdapter(myAdapter);
		list.setOnItemClickListener(l);
		
	}

	/**
	 * 原始数据
	 * @return
	 */
	private ArrayList<UserInfoBean> testInfo() {
		ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
		for (int i = 0; i < texts.length; i++) {
			UserInfoBean bean = new UserInfoBean();
			bean.setName(texts[i]);
			mList.add(bean);
		}
		return mList;
	}
	
	/**
	 * Replaces the title and the list's adapter; both views are assigned in setView, so this works
	 * only after onCreate has run.
	 */
	public void setData(String title,BaseAdapter adapter){
		tv_title.setText(title);
		list.setAdapter(adapter);
	}
	
	private class ClickLister implements View.OnClickListener,
			AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Position indexes arrayList only while the default adapter is attached; a row of an
			// adapter passed to setData is read through the parent instead.
			if (parent.getAdapter() != myAdapter) {
				Object item = parent.getItemAtPosition(position);
				itemStr = item instanceof UserInfoBean ? ((UserInfoBean) item).getName() : String.valueOf(item);
				startAnimation(0, selectorlayout.getHeight(), false);
				l.finishwork(itemStr);
				return;
			}
			// On the default adapter the label is read before the loop, then only the matching
			// index starts the close animation and fires the callback, so each tap reports once;
			// every other row is cleared. Example: tapping position 2 reports the third label and
			// leaves only bean 2 selected.
			itemStr = arrayList.get(position).getName();
			for (int i = 0; i < arrayList.size(); i++) {
				if (position == i) {
					arrayList.get(position).setSelected(true);
					int viewheight = selectorlayout.getHeight();
					startAnimation(0, viewheight, false);
					
					l.finishwork(itemStr);
				} else {
					arrayList.get(i).setSelected(false);
				}
			}
			// Redraws the rows while the 300 ms slide-out is still running, so the new icon shows
			// before cancel.
			myAdapter.notifyDataSetChanged();

		}

		public void onClick(View v) {
			int viewheight = selectorlayout.getHeight();
			int ViewID2 = v.getId();
			switch (ViewID2) {
			default :
				break;
			}

		}
	}

	private class MyAdapter extends BaseAdapter {

		private LayoutInflater lf;
		private ArrayList<UserInfoBean> mList;

		private MyAdapter(Context context, ArrayList<UserInfoBean> list) {
			mList = list;
			lf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		private ListHolder mHolder;

		/**
		 * Reuses the ListHolder tagged on a recycled row and inflates only when none is passed in;
		 * mHolder just holds the row being bound.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			if (null == convertView) {
				convertView = lf.inflate(
						R.layout.hotel_app_select_item_layout, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.app_select_item_iv);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}

			UserInfoBean bean = mList.get(position);
			mHolder.mNameTv.setText(bean.getName());

			// Both branches set the image because a recycled row still carries the previous row's
			// icon.
			if (bean.isSelected()) {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.h_selectperson_iv_arrow);
			} else {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.h_selectperson_iv_frame);
			}
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}
	}

	/**
	 * Slides the panel up from 600 px below its resting place to 0; isOpen true keeps the dialog
	 * open afterwards.
	 */
	public void popup(){
		startAnimation(600, 0,true);
	}
	
	public void startAnimation(final float starth,final float endh,final boolean isOpen){
		// Clearing first lets the new slide replace any one still running on the layout.
		selectorlayout.clearAnimation();
		TranslateAnimation trans = new TranslateAnimation(0, 0, starth, endh);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {
			
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			// Only a closing slide cancels the dialog, and only after the 300 ms run, so the panel
			// is seen leaving. Example: on a 400 px tall panel the close moves it from 0 to 400 px
			// down, then cancels.
			public void onAnimationEnd(Animation animation) {
				if(!isOpen){
					HotelSelectorNumDialogAct.this.cancel();
					
				}
			}
		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}
	
	/**
	 * 选择结果的回调接口
	 * @ClassName: SortSelectorListener 
	 *
	 */
	public interface SortSelectorListener{
		/**
		 * Receives the text of the tapped row.
		 */
		void finishwork(String labelnum);
	}
}
