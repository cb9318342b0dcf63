/*
 * Fills a bill list in which each row shows one BillDetailBean's logo, title, creation time,
 * amount and status. setDate adds a month header above a row only when that row's create_time
 * month differs from the row before it. Rows are recycled through a Holder kept in the view tag,
 * so getView must set every field it uses on each call.
 */
package com.ih.paywallet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.bean.BillDetailBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 账单Adapter
 */
public class BillAdapter extends BaseAdapter {

	private Activity act;
	LayoutInflater inflater;
	ImageLoader imageDownloader;
	ArrayList<BillDetailBean> dataList = new ArrayList<BillDetailBean>();

	/**
	 * The caller's list is kept by reference, not copied, so later changes to it appear after
	 * notifyDataSetChanged.
	 */
	public BillAdapter(Activity con, ArrayList<BillDetailBean> datalist) {
		this.act = con;
		this.dataList = datalist;
		inflater = LayoutInflater.from(act);
		imageDownloader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A recycled view already carries the Holder stored by the else branch, so findViewById
		// runs only once per inflated row.
		if (convertView != null) {
			holder = (Holder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.my_wallet_billlist_item, null);
			holder = new Holder();
			holder.billImg = (ImageView) convertView
					.findViewById(R.id.billImg);
			holder.billName = (TextView) convertView
					.findViewById(R.id.billName);
			holder.billTime = (TextView) convertView
					.findViewById(R.id.billTime);
			holder.billAmount = (TextView) convertView.findViewById(R.id.billAmount);
			holder.billStatus = (TextView) convertView
					.findViewById(R.id.billStatus);
			holder.dateTxt= (TextView) convertView
					.findViewById(R.id.dateTxt);
			convertView.setTag(holder);
		}
		// Clears the logo to a solid color before the asynchronous load, so a recycled row does
		// not show the previous bill's image while the new one arrives.
		holder.billImg.setImageResource(R.color.whitesmoke);
		BillDetailBean bean= dataList.get(position);
		String picpath = bean.getLogo();
		imageDownloader.displayImage(picpath, holder.billImg);
		holder.billName.setText(bean.getTitle());
		holder.billTime.setText(bean.getCreate_time());
		holder.billAmount.setText(bean.getAmount());
		holder.billStatus.setText(bean.getBill_status());
		setDate(position, holder.dateTxt);
		return convertView;
	}

	class Holder {
		ImageView billImg;
		TextView billName;
		TextView billTime;
		TextView billAmount;
		TextView billStatus;
		TextView dateTxt;
	}
	/**
	 * 设置日期
	 * @param pos
	 * @param txt
	 */
	private void setDate(int pos,TextView txt)
	{
		// Takes the first seven characters of create_time, the year-month part of a
		// "yyyy-MM-dd..." value, which then becomes "yyyy年MM月". A create_time shorter than seven
		// characters throws StringIndexOutOfBoundsException.
		String currentDate= dataList.get(pos).getCreate_time().substring(0,7);
		String txthint=currentDate.replace("-", "年")+"月";
		// The header shows on the first row and wherever the month changes from the previous row,
		// so months group together only if the list is already ordered by time. Both branches must
		// set visibility because the TextView may come from a recycled row.
		if(pos==0)
		{   
			txt.setText(txthint);
			txt.setVisibility(View.VISIBLE);
			}
		else
		{
			String beforeDate=dataList.get(pos-1).getCreate_time().substring(0,7);
			if (!beforeDate.equals(currentDate)) {
				txt.setText(txthint);
				txt.setVisibility(View.VISIBLE);
			}else
				txt.setVisibility(View.GONE);
		}
	}
}
