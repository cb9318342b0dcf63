/*
 * Runs a merchant search for the "keyword" extra as soon as the screen is created, and lists the
 * results. The reply refills the shared list in place and notifies the adapter. Rows look like the
 * search screen's rows, except that the city line also shows the merchant's distance in km.
 * Tapping a row opens the merchant detail screen with the bean as "info".
 */
package com.sellatec.mtickets.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MerchantBean;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.view.MTXListView;

import java.util.ArrayList;

public class MTicket_SearchResultAct extends
		MTickets_AppFrameAct {

	MTXListView searchResultList;
	MTicketHandler handler;
	private ArrayList<MerchantBean> merchants = new ArrayList<MerchantBean>();
	private Adapter adapter;
	private ImageLoader imageDownloader;
	private DisplayImageOptions option = ImageUtil.getImageOptions();
	private boolean isloading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_search_result);
		this.handler = new MTicketHandler(this, this);
		initView();
		// Sent after initView, so the adapter exists before a reply can call notifyDataSetChanged.
		handler.getQueryMList(getIntent().getStringExtra("keyword"));
	}

	private void initView() {
		imageDownloader = ImageLoader.getInstance();
		searchResultList = (MTXListView) findViewById(R.id.searchResultList);
		searchResultList.setDividerHeight(1);

		adapter = new Adapter(merchants);
		searchResultList.setAdapter(adapter);
		searchResultList.setPullLoadEnable(false);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// Refilling the same list object keeps the adapter's reference valid. An empty result
		// shows an empty list, with no prompt.
		merchants.clear();
		merchants.addAll(MTicketJsonUtil.getSearchResult(result));
		adapter.notifyDataSetChanged();
		isloading = false;
	}

	class Adapter extends BaseAdapter {
		private ArrayList<MerchantBean> datalist;
		private LayoutInflater inflater;

		public Adapter(ArrayList<MerchantBean> datalist) {
			this.datalist = datalist;
			this.inflater = LayoutInflater.from(MTicket_SearchResultAct.this);
		}

		@Override
		public int getCount() {
			return datalist.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A fresh row is inflated each time, so settings made below never leak into another
			// row.
			View view = inflater.inflate(R.layout.mtickets_merchant_item, null);
			final ViewHolder vh = new ViewHolder();
			vh.name = (TextView) view.findViewById(R.id.merchantName);
			vh.location = (TextView) view.findViewById(R.id.merchantLocation);
			vh.provice = (TextView) view.findViewById(R.id.merchantProvice);
			vh.time = (TextView) view.findViewById(R.id.availableTime);
			vh.price = (TextView) view.findViewById(R.id.ticketPrice);
			vh.statue = (Button) view.findViewById(R.id.ticketStatus);

			vh.photo = (ImageView) view.findViewById(R.id.merchantPhoto);
			vh.merchantFavor = (ImageView) view
					.findViewById(R.id.merchantFavor);

			view.setTag(vh);

			final MerchantBean item = datalist.get(position);
			//设定是否有优惠信息
			if (item.getDiscountinfo().length() > 0) 
			{
				vh.merchantFavor.setVisibility(View.VISIBLE);
			}

			vh.name.setText(item.getSuppliername());
			vh.location.setText(item.getAddress());
			// The city is followed by two spaces, then the distance formatted by
			// ActUtil.formatDistance, then "km". For city "X" the text is "X  " plus the formatted
			// value plus "km".
			vh.provice.setText(item.getCity() + "  "
					+ ActUtil.formatDistance(item.getDistance()) + "km");
			vh.time.setText(item.getSupplierdate());
			if (item.getSupplierprice() != null) {
				vh.price.setText(item.getSupplierprice());
			}

			String picpath = "";
			if (item.getPicpath().size() > 0) 
			{
				picpath = item.getPicpath().get(0);
			}
			// The suffix is added even when there is no picture, which gives just "!infopic158";
			// otherwise only the first picture is loaded.
			imageDownloader.displayImage(picpath + "!infopic158",
					vh.photo, option);

			// Only an exact "1" selects the on-sale label, and anything else shows the other
			// label.
			if (item.getIs_enable().equals("1")) 
			{
				vh.statue.setText("售票中");
			} 
			else 
			{
				vh.statue.setText("已失效");
			}

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(MTicket_SearchResultAct.this,
							MTickets_MerchantDetailAct.class);
					intent.putExtra("info", item);
					startActivity(intent);
				}
			});
			return view;
		}

		class ViewHolder {
			TextView name;
			TextView location;
			TextView provice;
			TextView time;
			TextView price;
			Button statue;

			ImageView photo;
			ImageView merchantFavor;
		}
	}
}
