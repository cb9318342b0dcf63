/*
 * Shows a sort-order picker with five fixed options and reports the tapped option's index to
 * SortSelectorListener, closing the dialog at once. onCreate inflates the layout, builds one
 * UserInfoBean per label and binds them through MyAdapter, which shares arrayList with the click
 * handler. A back-key event reports 9999 instead of an index. popup and startAnimation slide the
 * panel in and out, and a closing slide cancels the dialog when it ends.
 */
package braviria.com.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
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

import braviria.com.cn.act.HotelFristAct;
import braviria.com.cn.act.R;
import braviria.com.cn.bean.UserInfoBean;
import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;

/**
 * 选择器dialog
 */
public class HotelSortDialogAct extends Dialog{

	Context context;
	Button btn_cancel,btn_confirm;
	TextView tv_title;
	ListView list;
	LinearLayout selectorlayout;
	/**
	 * Index of the last tapped row, matching texts: 0 default order, 1 price ascending, 2 price
	 * descending, 3 distance, 4 star rating descending.
	 */
	private int sortType;
	private ArrayList<UserInfoBean> arrayList;
	private MyAdapter myAdapter;
	private UserInfoBean bean = new UserInfoBean();
	private String[] texts = {
			"默认排序",
			"价格 低-高",
			"价格 高-低",
			"距离 近-远",
			"星级 高-低"
	};
	
	SortSelectorListener l;
	LayoutInflater factory;
	public HotelSortDialogAct(Context context) {
		super(context, R.style.hotel_dialog_selector);
		this.context=context;
		LogUtil.e("HotelSortDialogAct", "构造函数");
	}
	public void setListener(SortSelectorListener l){
		this.l = l;
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.e("HotelSortDialogAct", "onCreate");
		setContentView(R.layout.hotel_sort_dialog);
		arrayList = testInfo();
		setView();
	}
	/**
	 * 设置控件
	 */
	public void setView() {
		ClickLister l = new ClickLister();
		selectorlayout = (LinearLayout) findViewById(R.id.sort_selectorlayout);
		// The minimum width is read from a static field of HotelFristAct each time the view is
		// built.
		selectorlayout.setMinimumWidth(HotelFristAct.w);
		tv_title = (TextView) findViewById(R.id.sort_selector_title);
		list = (ListView) findViewById(R.id.sort_selectorlist);
		myAdapter = new MyAdapter(context, arrayList);
		list.setAdapter(myAdapter);
		list.setOnItemClickListener(l);
	}
	/**
	 * Reports 9999, outside the index range 0 to 4, when back arrives, then passes the key on to
	 * Dialog's usual handling. The key action is not checked, so the listener is called for every
	 * back event delivered, press and release alike.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		LogUtil.e("dispatchKeyEvent", "dispatchKeyEvent");
		if(KeyEvent.KEYCODE_BACK == e.getKeyCode()){
			if(l!=null){
				l.finishwork(9999);
			}
		}
		return super.dispatchKeyEvent(e);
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
	 * Replaces the title and adapter; tv_title and list are set in setView, so this works only
	 * after onCreate.
	 */
	public void setData(String title,BaseAdapter adapter){
		tv_title.setText(title);
		list.setAdapter(adapter);
	}
	
	private class ClickLister implements View.OnClickListener,
			AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			  // The row position itself is the reported sort type, so reordering texts changes
			  // what each value means.
			  sortType = position;
			UserInfoBean bean = arrayList.get(position);
			// Only the matching index fires the callback and dismisses, so each tap reports once;
			// other rows are cleared. Example: tapping row 1 sends 1 and leaves only bean 1
			// selected.
			for (int i = 0; i < arrayList.size(); i++) {
				if (position == i) {
					arrayList.get(position).setSelected(true);
					if(l!=null){
						l.finishwork(sortType);
					}
					// Closes at once rather than through the slide-out animation.
					dismiss();
					LogUtil.e("SortDialog", "执行 dismiss() 方法");
				} else {
					arrayList.get(i).setSelected(false);
				}
			}
			// Runs after dismiss; the flags stay in arrayList and show on the rows for as long as
			// that list is kept.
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
		 * Reuses the holder tagged on convertView and inflates only when no recycled row is passed
		 * in.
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

			// Both branches set the icon because a recycled row still carries the previous row's
			// image.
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
	 * Slides the panel up from 600 px below its resting place; the dialog stays open.
	 */
	public void popup(){
		startAnimation(600, 0,true);
	}
	
	public void startAnimation(final float starth,final float endh,final boolean isOpen){
		selectorlayout.clearAnimation();
		TranslateAnimation trans = new TranslateAnimation(0, 0, starth, endh);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {
			
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			// A closing slide cancels the dialog only after its 300 ms run finishes.
			public void onAnimationEnd(Animation animation) {
				if(!isOpen){
					HotelSortDialogAct.this.cancel();
					
				}
			}
		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}
	
	/**
	 * 排序类型的回调接口
	 * @ClassName: SortSelectorListener 
	 *
	 */
	public interface SortSelectorListener{
		/**
		 * Receives a row index from 0 to 4, or 9999 from the back key.
		 */
		void finishwork(int sortType);
	}
}
