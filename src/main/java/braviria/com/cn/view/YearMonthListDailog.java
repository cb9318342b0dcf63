/*
 * Shows a dialog with a year list and a month list, each allowing one selected entry, plus a
 * confirm button. Tapping a row records its name and flags it as the only selected bean in that
 * list. Confirm shows a toast when a year or month is missing. Otherwise it passes both names to
 * DateSelectorListener and slides the layout down by its own height, cancelling the dialog when
 * the slide ends. selectorlayout is found in initView, so popup and startAnimation need onCreate
 * to have run.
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
import android.widget.Toast;

import braviria.com.cn.act.R;
import braviria.com.cn.bean.UserInfoBean;

import java.util.ArrayList;

/**
 * 酒店界面--年月下拉选择框
 * 
 */

public class YearMonthListDailog extends Dialog {

	public interface DateSelectorListener {
		public void finishwork(String year, String month);
	}

	Context context;
	LayoutInflater factory;// 动态加载界面
	Button btn_cancel;
	Button btn_confirm;

	ListView yearlist;
	ListView monthlist;

	/**
	 * List positions map straight to these indexes, so position 1 is "2015年".
	 */
	private String[] years = { "2014年", "2015年", "2016年", "2017年", "2018年", "2019年",
			"2020年", "2021年", "2022年", "2023年", "2024年", "2025年", "2026年", "2027年",
			"2028年", "2029年", "2030年" };

	private String[] months = { "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月",
			"10月", "11月", "12月" };

	private MyAdapter yearAdapter;
	private MyAdapter monthAdapter;

	private ArrayList<UserInfoBean> arrayYearsList;
	private ArrayList<UserInfoBean> arrayMonthsList;

	/**
	 * null means nothing has been chosen yet; the confirm button checks both fields for this.
	 */
	private String selectYear = null;
	private String selectMonth = null;

	private static int DATE = 0;

	private int stateType = 0;

	LinearLayout selectorlayout;

	DateSelectorListener listener;

	/**
	 * The dialog's views are created in onCreate, not here.
	 */
	public YearMonthListDailog(Context context, int type) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
		stateType = type;
	}

	public void setListener(DateSelectorListener l) {
		listener = l;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hotel_year_month_dialog);

		// Both lists are built before initView, because the adapters keep references to them.
		arrayYearsList = initYears();
		arrayMonthsList = initMonths();
		initView();
	}

	public void initView() {
		// One YearClickLister handles both the confirm button and the year list's item clicks.
		YearClickLister yearListener = new YearClickLister();
		selectorlayout = (LinearLayout) findViewById(R.id.sort_selectorlayout);
		btn_confirm = (Button) findViewById(R.id.date_btn_confirm);
		btn_confirm.setOnClickListener(yearListener);
		yearlist = (ListView) findViewById(R.id.date_list_year);
		yearAdapter = new MyAdapter(context, arrayYearsList);
		yearlist.setAdapter(yearAdapter);
		yearlist.setOnItemClickListener(yearListener);

		MonthClickLister monthListener = new MonthClickLister();
		monthlist = (ListView) findViewById(R.id.date_list_month);
		monthAdapter = new MyAdapter(context, arrayMonthsList);
		monthlist.setAdapter(monthAdapter);
		monthlist.setOnItemClickListener(monthListener);
	}

	private ArrayList<UserInfoBean> initYears() {
		ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
		for (int i = 0; i < years.length; i++) {
			UserInfoBean bean = new UserInfoBean();
			bean.setName(years[i]);
			mList.add(bean);
		}
		return mList;
	}

	private ArrayList<UserInfoBean> initMonths() {
		ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
		for (int i = 0; i < months.length; i++) {
			UserInfoBean bean = new UserInfoBean();
			bean.setName(months[i]);
			mList.add(bean);
		}
		return mList;
	}

	/**
	 * isOpen true keeps the dialog open after the slide; for example, popup(600, 0) moves the
	 * layout from 600 pixels below up to its resting place.
	 */
	public void popup(int start_y, int end_y) {
		startAnimation(start_y, end_y, true);
	}

	/*
	 * 开始动画
	 */
	public void startAnimation(float starty, float endy, final boolean isOpen) {

		selectorlayout.clearAnimation(); // 清除之前的动画
		TranslateAnimation trans = new TranslateAnimation(0, 0, starty, endy);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
				// Only a closing slide cancels the dialog, after 300 ms.
				if (!isOpen) {
					YearMonthListDailog.this.cancel();
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}

	private class YearClickLister implements View.OnClickListener,
			AdapterView.OnItemClickListener {
		@Override
		public void onClick(View v) {
			// The height is read at click time, and sliding to that height moves the layout down
			// by its full size.
			int viewheight = selectorlayout.getHeight();
			int id = v.getId();
			if (id == R.id.date_btn_confirm) {
				// The year is checked first, so with neither chosen only the year toast appears.
				if (selectYear == null) {
					Toast.makeText(context, "请选择年份", Toast.LENGTH_SHORT).show();
				} else if (selectMonth == null) {
					Toast.makeText(context, "请选择月份", Toast.LENGTH_SHORT).show();
				} else {
					// The listener is called before the closing slide starts and gets names such
					// as "2015年" and "3月".
					listener.finishwork(selectYear, selectMonth);
					startAnimation(0, viewheight, false);
				}
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// position indexes arrayYearsList directly because yearAdapter shows that list in the
			// same order.
			selectYear = arrayYearsList.get(position).getName();

			// Clearing every other flag keeps exactly one year selected, and notifyDataSetChanged
			// then redraws the icons.
			for (int i = 0; i < arrayYearsList.size(); i++) {
				if (position == i) {
					arrayYearsList.get(position).setSelected(true);
				} else {
					arrayYearsList.get(i).setSelected(false);
				}
			}
			yearAdapter.notifyDataSetChanged();
		}
	}

	private class MonthClickLister implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The month list follows the same rule as the year list: the tapped name is stored and
			// only that bean stays flagged.
			selectMonth = arrayMonthsList.get(position).getName();

			for (int i = 0; i < arrayMonthsList.size(); i++) {
				if (position == i) {
					arrayMonthsList.get(position).setSelected(true);
				} else {
					arrayMonthsList.get(i).setSelected(false);
				}
			}
			monthAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * One adapter class serves both lists; each instance draws whichever list it was given.
	 */
	private class MyAdapter extends BaseAdapter {

		private LayoutInflater lf;
		private ArrayList<UserInfoBean> mList;
		private ListHolder mHolder;

		private MyAdapter(Context ctx, ArrayList<UserInfoBean> list) {
			mList = list;
			lf = (LayoutInflater) ctx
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
			// A new row is inflated only when there is none to reuse, and its holder is kept in
			// the view's tag for later reuse.
			if (convertView == null) {
				convertView = lf.inflate(R.layout.hotel_bankt_item_layout,
						null);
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
			// The arrow image marks the selected row and the frame image marks the others.
			if (bean.isSelected()) {
				mHolder.mIsSelectIm.setImageResource(R.drawable.h_selectperson_iv_arrow);
			} else {
				mHolder.mIsSelectIm.setImageResource(R.drawable.h_selectperson_iv_frame);
			}
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}

	}
}
