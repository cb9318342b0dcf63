/*
 * A pick-one list dialog showing either fixed bank names or identity document types, chosen by the
 * stateType given to the constructor. onCreate turns the chosen name array into UserInfoBean rows
 * and binds them to a list through an adapter that marks the selected row. Tapping a row marks
 * only that row as selected, stores its name, starts a slide-down animation, passes the name to
 * the listener and dismisses the dialog. setData and popup use views looked up in setView, so they
 * only work after the dialog has been created, usually by show().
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

public class BankListDailog extends Dialog {
	/**
	 * May stay null; a selection is then only kept in selectName.
	 */
	BankSelectorListener listener;
	// 银行
	private static int BANK = 0;
	// 证件
	private static int CRED = 1;
	Button btn_cancel;
	Button btn_confirm;
	LinearLayout selectorlayout;
	ListView list;
	TextView tv_title;
	LayoutInflater factory;
	private ArrayList<UserInfoBean> arrayList;
	private MyAdapter myAdapter;
	private String[] banks = { "招商银行", "中国建设银行", "中国交通银行", "中国银行",
			"中国工商银行", "中信银行", "广发银行", "中国民生银行", "兴业银行", "上海浦东发展银行", "中国光大银行",
			"中国农业银行", "平安银行", "深发展银行", "北京银行", "上海银行", "华夏银行", "中国邮政储蓄银行",
			"宁波银行" };
	public static final String[] credTypes = { "身份证", "护照", "其他" };

	Context context;
	// 用于保存当前选择项
	private String selectName = "";
	// 判断是处理的银行分类还是证件分类
	private int stateType = 0;

	public BankListDailog(Context context, int stateType) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
		this.stateType = stateType;
	}

	public String getSelectName() {
		return selectName;
	}

	public void setSelectName(String selectName) {
		this.selectName = selectName;
	}

	public void setListener(BankSelectorListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_bank_dialog);
		// Must run before setView, which hands arrayList to the adapter.
		arrayList = testInfo();
		setView();
	}

	public void setView() {
		ClickLister clickLister = new ClickLister();
		selectorlayout = (LinearLayout) findViewById(R.id.sort_selectorlayout);
		tv_title = (TextView) findViewById(R.id.bank_dialog_title);
		if (stateType == BANK) {
			tv_title.setText("选择发卡行");
		} else if (stateType == CRED) {
			tv_title.setText("选择证件");
		}
		list = (ListView) findViewById(R.id.sort_selectorlist);
		myAdapter = new MyAdapter(context, arrayList);
		list.setAdapter(myAdapter);
		list.setOnItemClickListener(clickLister);
	}

	// 根据需要显示的分类来初始化，不同的来源使用不同的范围值
	private ArrayList<UserInfoBean> testInfo() {
		ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
		if (stateType == BANK) {
			UserInfoBean bean;
			for (int i = 0; i < banks.length; i++) {
				bean = new UserInfoBean();
				bean.setName(banks[i]);
				mList.add(bean);
			}
			return mList;
		} else if (stateType == CRED) {
			UserInfoBean bean;
			for (int i = 0; i < credTypes.length; i++) {
				bean = new UserInfoBean();
				bean.setName(credTypes[i]);
				mList.add(bean);
			}
		}
		return mList;
	}

	/**
	 * Row taps are still looked up in arrayList by position, so a replacement adapter must list
	 * its rows in the same order as arrayList.
	 */
	public void setData(String title, BaseAdapter baseAdapter) {
		tv_title.setText(title);
		list.setAdapter(baseAdapter);
	}

	/**
	 * The dialog stays open afterwards; for example popup(height, 0) slides the layout up from one
	 * layout height below into place.
	 */
	public void popup(int starty, int endy) {
		startAnimation(starty, endy, true);
	}

	/**
	 * The y values are pixel offsets from the layout's own position; with isOpen false the dialog
	 * is cancelled when the 300 ms animation ends.
	 */
	public void startAnimation(float starty, float endy, final boolean isOpen) {
		selectorlayout.clearAnimation();
		// 结束后的动画不停留
		TranslateAnimation trans = new TranslateAnimation(0, 0, starty, endy);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				// 如果是关闭窗口，动画结束后隐藏 如果打开不会执行
				if (!isOpen) {
					BankListDailog.this.cancel();
				}
			}
		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}

	private class ClickLister implements android.view.View.OnClickListener,
			android.widget.AdapterView.OnItemClickListener {
		/**
		 * The loop leaves exactly one bean selected, the tapped one. The slide uses the layout's
		 * current height, so a 600 px tall layout moves from 0 down to 600. The listener gets the
		 * name before dismiss is called.
		 */
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// 获得当前的选择项名称
			selectName = arrayList.get(position).getName();
			for (int i = 0; i < arrayList.size(); i++) {
				if (position == i) {
					arrayList.get(position).setSelected(true);
					int ScreenHeight = BankListDailog.this.selectorlayout
							.getHeight();
					startAnimation(0, ScreenHeight, false);
					if (listener != null) {
						listener.finishwork(selectName);
					}
					dismiss();
				} else {
					arrayList.get(i).setSelected(false);
				}
			}
			// Redraws the rows so that the icons follow the new selection flags.
			myAdapter.notifyDataSetChanged();
		}

		public void onClick(View v) {
			BankListDailog.this.selectorlayout.getHeight();
			switch (v.getId()) {
			default:
				break;
			}
		}
	}

	private class MyAdapter extends BaseAdapter {
		private LayoutInflater lf;
		private ArrayList<UserInfoBean> mList;

		private ListHolder mHolder;

		private MyAdapter(Context context, ArrayList<UserInfoBean> list) {
			this.mList = list;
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

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated only when no recycled view is passed in; a recycled row gets
			// its holder back from the view tag.
			if (convertView == null) {
				convertView = lf.inflate(R.layout.hotel_bankt_item_layout, null);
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
			// The selected row shows the arrow image and every other row shows the frame image.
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

	// 回调的监听器
	public interface BankSelectorListener {
		/**
		 * Receives the name of the tapped row.
		 */
		public void finishwork(String selectItem);
	}
}
