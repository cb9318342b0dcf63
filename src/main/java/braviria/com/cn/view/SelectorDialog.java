/*
 * Shows a dialog that lists either price ranges or search radii and reports the name of the tapped
 * entry to a PriceSelectorListener, then dismisses itself. The constructor only records the type.
 * onCreate inflates the layout, builds the item list from the matching array through testInfo, and
 * setView attaches that list to MyAdapter and the item-click handler. Selection is stored as a
 * flag on each UserInfoBean, and MyAdapter reads it to choose the row icon. setData can replace
 * the title and adapter, but only after onCreate. startAnimation slides the inner layout and
 * cancels the dialog at the end of a closing slide.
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

import braviria.com.cn.act.R;
import braviria.com.cn.bean.UserInfoBean;
import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;

public class SelectorDialog extends Dialog {

	public interface PriceSelectorListener {
		public void finishwork(String result);
	}

	Context context;
	LayoutInflater factory;// 动态加载界面
	Button btn_cancel;
	Button btn_confirm;
	ListView list;
	TextView tv_title;
	/**
	 * stateType is compared with PRICE and RADIUS in testInfo and in MyAdapter.getView; any other
	 * type leaves the list empty.
	 */
	private static int PRICE = 0; // 价格范围
	private static int RADIUS = 1; // 查询半径
	private String[] price = { "价格不限", "150元以下", "150-300", "300-600", "600以上" };
	/**
	 * Radius values are stored without a unit, and getView adds "km" when stateType is RADIUS, so
	 * "5" shows as "5km" while the reported name stays "5".
	 */
	private String[] radius = { "5", "10", "15", "20" };
	private MyAdapter myAdapter;
	private ArrayList<UserInfoBean> arrayList;
	/**
	 * Holds the name of the most recently tapped item; it stays an empty string until the first
	 * click.
	 */
	private String selectName = "";
	private int stateType = 0;

	LinearLayout selectorlayout;

	PriceSelectorListener listener;

	public String getSelectName() {
		return selectName;
	}

	public void setSelectName(String selectName) {
		this.selectName = selectName;
	}

	/**
	 * type picks which array fills the list; no views exist yet, so every view field stays null
	 * until onCreate runs.
	 */
	public SelectorDialog(Context context, int type) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
		stateType = type;
	}

	public void setListener(PriceSelectorListener l) {
		listener = l;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hotel_sort_dialog);
		// The list must be built before setView, because MyAdapter keeps this same list object and
		// the click handler indexes it by position.
		arrayList = testInfo();
		setView();
	}

	public void setView() {

		// This local variable hides the listener field; only item clicks are wired to it, and no
		// button gets it.
		ClickLister listener = new ClickLister();

		selectorlayout = (LinearLayout) findViewById(R.id.sort_selectorlayout);

		tv_title = (TextView) findViewById(R.id.sort_selector_title);

		list = (ListView) findViewById(R.id.sort_selectorlist);
		myAdapter = new MyAdapter(context, arrayList);
		list.setAdapter(myAdapter);
		list.setOnItemClickListener(listener);
	}

	private class ClickLister implements View.OnClickListener, AdapterView.OnItemClickListener {
		@Override
		public void onClick(View v) {
			int viewheight = selectorlayout.getHeight();
			int id = v.getId();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Position indexes arrayList only while the default adapter is attached; an adapter
			// swapped in by setData is read through the parent instead.
			if (parent.getAdapter() != myAdapter) {
				Object item = parent.getItemAtPosition(position);
				selectName = item instanceof UserInfoBean ? ((UserInfoBean) item).getName() : String.valueOf(item);
				if (listener != null) {
					listener.finishwork(selectName);
				}
				SelectorDialog.this.dismiss();
				return;
			}
			// With the default adapter, the loop sets the flag only on the clicked bean and clears
			// every other one; the listener is notified and the dialog dismissed when i reaches
			// position. For example, tapping position 2 of the price list reports "150-300".
			selectName = arrayList.get(position).getName();
			for (int i = 0; i < arrayList.size(); i++) {
				if (position == i) {
					arrayList.get(position).setSelected(true);
					if (listener != null) {
						listener.finishwork(selectName);
					}
					SelectorDialog.this.dismiss();
				} else {
					arrayList.get(i).setSelected(false);
				}
			}
			myAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		LogUtil.e("dispatchKeyEvent", "dispatchKeyEvent");
		// The Back key reports the fixed string "9999" in place of a selection, and the event
		// still passes on to the default dialog handling.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			if (listener != null) {
				listener.finishwork("9999");
			}
		}
		return super.dispatchKeyEvent(event);
	}

	// 模拟信息
	private ArrayList<UserInfoBean> testInfo() {
		ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
		// Each run creates new UserInfoBean objects, so every selection flag starts cleared
		// whenever onCreate builds the list.
		if (stateType == PRICE) {
			for (int i = 0; i < price.length; i++) {
				UserInfoBean bean = new UserInfoBean();
				bean.setName(price[i]);
				mList.add(bean);
			}
		} else if (stateType == RADIUS) {
			for (int i = 0; i < radius.length; i++) {
				UserInfoBean bean = new UserInfoBean();
				bean.setName(radius[i]);
				mList.add(bean);
			}
		}

		return mList;
	}

	/**
	 * Must be called after onCreate, since tv_title and list are only looked up in setView;
	 * item clicks on a replaced adapter read the clicked item from that adapter.
	 */
	public void setData(String title, BaseAdapter adapter) {

		tv_title.setText(title);

		list.setAdapter(adapter);
	}

	/**
	 * Slides the layout from a y offset of 600 pixels to its resting place at 0; isOpen true keeps
	 * the dialog open when the slide ends.
	 */
	public void popup() {
		startAnimation(600, 0, true);
	}

	/*
	 * 开始动画
	 */
	public void startAnimation(float starth, float endh, final boolean isOpen) {

		selectorlayout.clearAnimation(); // 清除之前的动画
		// Only the y values change, so the layout moves vertically from starth to endh.
		TranslateAnimation trans = new TranslateAnimation(0, 0, starth, endh);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
				// Only a closing slide (isOpen false) cancels the dialog, and only after the 300
				// ms animation has finished.
				if (!isOpen) {
					SelectorDialog.this.cancel();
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

	/**
	 * The adapter reads the live list it was given, so flags changed in arrayList appear after
	 * notifyDataSetChanged.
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
			// Rows are recycled: a new row is inflated and its holder cached in the tag, while a
			// reused row gets its holder back from the tag.
			if (convertView == null) {
				convertView = lf.inflate(R.layout.hotel_app_select_item_layout,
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
			if (stateType == RADIUS) {
				mHolder.mNameTv.setText(bean.getName() + "km");
			} else {
				mHolder.mNameTv.setText(bean.getName());
			}
			// The arrow image marks the selected row and the frame image marks every other row.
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
