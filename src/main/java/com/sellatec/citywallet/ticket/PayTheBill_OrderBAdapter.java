/*
 * Adapter for the shopping-cart list, with one row per ticket type and plus and minus buttons for
 * the count. Each change edits the shared ticket list itself, saves it under "shopping" as JSON
 * and then reports the new list to the callback. Lowering a count to zero removes that ticket from
 * the list.
 */
package com.sellatec.citywallet.ticket;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.StringUtils;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * 购物车列表: 每行一种票, 可加减张数; 减到 0 张时从购物车移除. 每次改动都存回 "shopping" 并通知合计.
 */
public class PayTheBill_OrderBAdapter extends BaseAdapter {

	/** 购物车内容改变后回调, 交回改过的列表. */
	public interface CallBack {
		void onUpdateTotal(ArrayList<TicketBean> mDishs);
	}

	private Activity mContext;
	private CallBack mCallBack;
	private ArrayList<TicketBean> mDishs;
	private ListView mListView;
	private LayoutInflater mInflater;

	public PayTheBill_OrderBAdapter(Activity context, CallBack callBack, ArrayList<TicketBean> dishs,
			ListView listView) {
		mContext = context;
		mCallBack = callBack;
		mDishs = dishs;
		mListView = listView;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDishs.size();
	}

	@Override
	public Object getItem(int position) {
		return mDishs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so each row's click
		// listeners are bound to the ticket of that position alone.
		View view = mInflater.inflate(R.layout.paythebill_order_b_item, mListView, false);
		final TicketBean mDish = mDishs.get(position);
		((TextView) view.findViewById(R.id.paythebill_order_b_tv_name)).setText(mDish.getName());
		String describe = StringUtils.isNotNull(mDish.getExpire_time()) ? mDish.getExpire_time() : "";
		// A usage date is shown only for date_type "1"; for example, an expiry text plus " 使用日期:"
		// and the departure time.
		if ("1".equals(mDish.getDate_type()) && StringUtils.isNotNull(mDish.getDeparture_time())) {
			describe = describe + " 使用日期:" + mDish.getDeparture_time();
		}
		((TextView) view.findViewById(R.id.paythebill_order_b_tv_describe)).setText(describe);
		((TextView) view.findViewById(R.id.paythebill_order_b_tv_num)).setText(mDish.getCount());
		((TextView) view.findViewById(R.id.paythebill_order_b_tv_price)).setText("￥"
				+ ActUtil.noDecimal(mDish.getPrice(), false));
		if (StringUtils.isNotNull(mDish.getStyle_index())) {
			view.findViewById(R.id.paythebill_order_b_ll_bg).setBackgroundResource(
					SampleUtil.getTicketsSampleCResId(mDish.getStyle_index()));
		}
		view.findViewById(R.id.paythebill_order_b_ib_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is kept as a string, so it is parsed, raised by one and stored back;
				// for example, "2" becomes "3".
				mDish.setCount((Integer.parseInt(mDish.getCount()) + 1) + "");
				update();
			}
		});
		view.findViewById(R.id.paythebill_order_b_ib_reduce).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// At "1" the count drops to 0, and the ticket is removed from the list instead of
				// being stored with a zero count.
				int count = Integer.parseInt(mDish.getCount()) - 1;
				if (count <= 0) {
					// Removes the ticket from the caller's own list, not a copy, so the screen
					// that passed the list sees the removal too.
					mDishs.remove(mDish);
				} else {
					mDish.setCount(count + "");
				}
				update();
			}
		});
		return view;
	}

	/** 存回购物车并通知合计. */
	private void update() {
		try {
			// An emptied cart is saved as the marker "___no_data___" rather than as JSON; any
			// other cart is saved in full after every single change.
			SharedPreferencesUtil.setString(mContext, "shopping", mDishs.isEmpty() ? "___no_data___"
					: TicketJsonUtil.ticketBeansToString(mDishs));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
		// Called after the rows refresh, with the already changed list, so the total is worked out
		// from the current contents.
		mCallBack.onUpdateTotal(mDishs);
	}
}
