/*
 * Shows a read-only list of traffic violation records passed in through the starting Intent under
 * the key "IllegaList". onCreate reads that serializable list into datalist. initView then binds
 * the list to an MTXListView through OrderListAdapter, with pull-to-refresh and load-more turned
 * off. For each row, the adapter turns the non-empty fields of a CarIllegalInfoBean into
 * label/value InfoItem pairs. showDetailInfo then inflates one sub-view per pair into the row
 * layout.
 */
package com.sellatec.citywallet.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.CarIllegalInfoBean;
import com.sellatec.citywallet.bean.WaterbillBean;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.view.MTXListView;

import java.util.ArrayList;

public class CarIllegaListAct extends SMallAppFrameAct implements HttpCallback
{
	MTXListView electricBillList;
	OrderListAdapter adapter;
	HallHandler handler;

	/**
	 * Starts as an empty list so the adapter has something to count if reading the extra fails.
	 */
	ArrayList<CarIllegalInfoBean> datalist = new ArrayList<CarIllegalInfoBean>();
	private LayoutInflater mInflater;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// showDetailInfo uses this inflater, so it must be set before the adapter draws any row.
		mInflater = LayoutInflater.from(this);
		setContentView(R.layout.car_trade_jiao_yi_message_list_act);
		Intent intent = getIntent();
		intent.getExtras();

		handler = new HallHandler(this, this);
		intent.getStringExtra(WaterbillBean.Intent_key);
		// If the extra is not an ArrayList, the cast throws ClassCastException, which is swallowed
		// here. datalist then stays the empty list and the screen shows no rows. The element type
		// is not checked by this cast.
		try
		{
			datalist = (ArrayList<CarIllegalInfoBean>) intent.getSerializableExtra("IllegaList");
		}
		catch (Exception e)
		{

		}

		// Runs after setContentView because initView looks up the list view by id in that layout.
		initView();
	}

	protected void onResume()
	{
		super.onResume();
	}

	private void initView()
	{
		_setHeaderTitle("违法记录");
		electricBillList = (MTXListView) findViewById(R.id.mtticketsOrderList);

		adapter = new OrderListAdapter(datalist);

		electricBillList.setAdapter(adapter);
		electricBillList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{
			}

		});

		// Both pull gestures are disabled. If either fires anyway, the listeners below only stop
		// the indicator and never reload data.
		electricBillList.setPullLoadEnable(false);
		electricBillList.setPullRefreshEnable(false);
		electricBillList.setXListViewListener(new MTXListView.IXListViewListener()
		{
			//刷新
			@Override
			public void onRefresh()
			{
				electricBillList.stopRefresh();

			}

			//加载
			@Override
			public void onLoadMore()
			{
				electricBillList.stopLoadMore();
			}
		});
	}

	@Override
	public void httpCallback(String reqUrl, final String result)
	{
	}

	@Override
	protected void onDestroy()
	{

		super.onDestroy();
	}

	/**
	 * Rebuilds lay from scratch. removeAllViews runs first so a recycled row keeps none of the
	 * previous record's lines, then one car_info_item is added per InfoItem, in list order. A
	 * color above 0 switches the value text to normal_blue, while the default -1 leaves the
	 * layout's color. The last item's divider is hidden, so with 3 items only items 0 and 1 show
	 * one. An empty list leaves lay with no children.
	 */
	private LinearLayout showDetailInfo(LinearLayout lay, ArrayList<InfoItem> data)
	{
		lay.removeAllViews();
		for (int i = 0; i < data.size(); i++)
		{
			final View subView = mInflater.inflate(R.layout.car_info_item, null);
			TextView personInfo = (TextView) subView.findViewById(R.id.infoName);
			personInfo.setText(data.get(i).getName());
			TextView trade_sn = (TextView) subView.findViewById(R.id.infoContent);
			trade_sn.setText(data.get(i).getInfo());
			if (data.get(i).getColor() > 0)
			{
				trade_sn.setTextColor(getResources().getColor(R.color.normal_blue));
			}
			if (i == (data.size() - 1))
			{
				subView.findViewById(R.id.water_detail_divilier).setVisibility(View.GONE);
			}

			lay.addView(subView);
		}
		return lay;
	}

	/**
	 * A label/value pair for one detail line. Its color starts at -1, meaning no override, unless
	 * the three-argument constructor sets a positive value.
	 */
	public class InfoItem
	{
		String name;
		String info;
		int color = -1;

		InfoItem(String name, String info)
		{
			this.name = name;
			this.info = info;
		}

		InfoItem(String name, String info, int color)
		{
			this.name = name;
			this.info = info;
			this.color = color;
		}

		public String getName()
		{
			return name;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public String getInfo()
		{
			return info;
		}

		public void setInfo(String info)
		{
			this.info = info;
		}

		public int getColor()
		{
			return color;
		}

		public void setColor(int color)
		{
			this.color = color;
		}
	}

	class OrderListAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;
		private ArrayList<CarIllegalInfoBean> datalist;

		public OrderListAdapter(ArrayList<CarIllegalInfoBean> datalist)
		{
			this.datalist = datalist;
			mInflater = LayoutInflater.from(CarIllegaListAct.this);
		}

		public int getCount()
		{
			return datalist.size();
		}

		public Object getItem(int arg0)
		{
			return arg0;
		}

		public long getItemId(int arg0)
		{
			return 0;
		}

		/**
		 * Reuses convertView when one is given, but its contents are rebuilt on every call. The
		 * inflated root of car_trade_bill_list_item must be a LinearLayout, because it is cast and
		 * filled by showDetailInfo.
		 */
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder vh;
			if (convertView == null)
			{
				convertView = mInflater.inflate(R.layout.car_trade_bill_list_item, null);
				vh = new ViewHolder();
				convertView.setTag(vh);
			}
			else
			{
				vh = (ViewHolder) convertView.getTag();
			}
			CarIllegalInfoBean bean = datalist.get(position);
			ArrayList<InfoItem> data = new ArrayList<InfoItem>();
			// For a null entry, the row is returned without being filled.
			if (bean != null)
			{
				// Each field adds a line only when non-empty, always in this fixed order. This
				// assumes every getter returns a non-null string, because length() is called on
				// each one.
				if (bean.getwfbh().length() > 0)
				{
					data.add(new InfoItem("违法编号", bean.getwfbh()));
				}
				if (bean.gethphm().length() > 0)
				{
					data.add(new InfoItem("车牌号码", bean.gethphm()));
				}
				if (bean.getwfsj().length() > 0)
				{
					data.add(new InfoItem("违法时间", bean.getwfsj()));
				}
				if (bean.getwfdz().length() > 0)
				{
					data.add(new InfoItem("违法地址", bean.getwfdz()));
				}
				if (bean.getfkje().length() > 0)
				{
					data.add(new InfoItem("罚款金额", bean.getfkje()));
				}
				if (bean.getwfnr().length() > 0)
				{
					data.add(new InfoItem("违法内容", bean.getwfnr()));
				}
				// The flag is mapped to text: "0" shows 未交 and "1" shows 已交. Any other non-empty
				// value, such as "2", adds no line at all.
				if (bean.getjkbj().length() > 0)
				{
					if ("0".equals(bean.getjkbj()))
					{
						data.add(new InfoItem("交款标记", "未交"));
					}
					else if ("1".equals(bean.getjkbj()))
					{
						data.add(new InfoItem("交款标记", "已交"));
					}

				}
				if (bean.getwfjfs().length() > 0)
				{
					data.add(new InfoItem("违法计分数", bean.getwfjfs()));
				}
				showDetailInfo((LinearLayout) convertView, data);
			}
			return convertView;
		}

		private final class ViewHolder
		{
			TextView mYear;
			TextView mDay;
			TextView mDescrip;
			TextView mSecond;
			TextView mMoney;
			TextView mBalaence;
		}
	}
}
