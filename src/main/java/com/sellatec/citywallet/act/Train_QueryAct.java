/*
 * Shows the train search results for one route as an expandable list: each group is a train and
 * its children are that train's seat classes with price and tickets left. onCreate reads the
 * request bean from the intent, then initView builds the header with a 15-day date gallery, and
 * only then is the first ticket query sent. Every successful query replaces mTicketList; exlvData
 * turns it into the groupData and childData maps that ExAdapter and the click handler read.
 * Picking another date sends a new query. Clicking a seat that still has tickets copies the train
 * and seat into the bean and opens Train_BuyTicketAct.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.impl.base.CallBack;
import com.ih.impl.call.OpenAPI;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.New12306QueryDataQueryLeftNewDTOBean;
import com.sellatec.citywallet.bean.TrainSeatBean;
import com.sellatec.citywallet.bean.TrainTicketInfoBean;
import com.sellatec.citywallet.bean.Trian_ReqOrderBean;
import com.sellatec.citywallet.plane.act.AT_AppFrameAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.view.CalendarDialog;
import com.sellatec.citywallet.plane.view.CustomGallery;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.view.Pay_DialogAct;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Train_QueryAct extends AT_AppFrameAct
{

	/** 日历画廊 */
	private CustomGallery mDateGallery;
	/** 列表画廊 */
	private ExpandableListView exlv;
	private ExAdapter adapter;

	private ImageAdapter mImageAdapter;

	/** 日期列表 */
	private ArrayList<String> dateList = new ArrayList<String>();

	/**
	 * A single Listener instance handles the header buttons, date selection in the gallery and
	 * clicks on list groups and children; initView creates it.
	 */
	private Listener listener;

	/** Y可展开列表数据 */
	private List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();

	/** Y可展开列表数据 */
	private List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();

	/**
	 * Replaced on every successful query. exlvData builds groupData (one map per train) and
	 * childData (one list of seat maps per train) from it, with a train and its seats at the same
	 * index.
	 */
	private ArrayList<TrainTicketInfoBean> mTicketList = new ArrayList<TrainTicketInfoBean>();

	/**
	 * Comes in as an intent extra and supplies the date and station codes for each query. It is
	 * then filled in with the chosen train and seat before being passed on to the buy screen.
	 */
	private Trian_ReqOrderBean mReqBean;
	/**
	 * The activity's own incoming intent, kept so it can later be pointed at the buy screen with
	 * its existing extras still attached.
	 */
	private Intent intent;

	/**
	 * Holds the dialog most recently shown, so that dialog's button handler can dismiss it.
	 */
	private Pay_DialogAct dialog;

	/**
	 * Stays false until the first date-selection event, which only sets it, so the query already
	 * sent by onCreate is not repeated.
	 */
	private boolean isInitView = false;

	private boolean isSelected = false;

	/**
	 * The gallery position last selected, written in onItemSelected.
	 */
	private int flag;

	/**
	 * Date string of the selected gallery item; used for the new query and then copied into the
	 * request bean.
	 */
	private String mDate;

	private LayoutInflater mLayoutInflater;

	public Train_QueryAct()
	{
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_query);
		_setHeaderGone();
		intent = getIntent();
		mReqBean = (Trian_ReqOrderBean) intent.getSerializableExtra("社区参数bean");
		// Runs after the bean is read, because initView builds the date list from the bean's train
		// date, and before the query, because the callbacks use exlv.
		initView();
		// Asks for tickets on the bean's date between the bean's two station codes, with passenger
		// type "ADULT"; the result comes back through the CallBack methods.
		OpenAPI.trainNewQueryTicket(GLOBAL_CONTEXT, new CallBack()
		{
			@Override
			public void onSuccess(String method, String jsonMessage)
			{
				super.onSuccess(method, jsonMessage);
				mTicketList = CityJsonUtil.getNewTrainTicketJson(jsonMessage);
				// An empty result shows a message instead of an empty list, and confirming it
				// closes the screen.
				if (mTicketList.size() > 0)
				{
					// Must run before the adapter is built, since ExAdapter reads groupData and
					// childData directly.
					exlvData();
					adapter = new ExAdapter(Train_QueryAct.this);
					exlv.setAdapter(adapter);
					// Expanding a train collapses all the others, so at most one seat list is open
					// at a time.
					exlv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
					{
						@Override
						public void onGroupExpand(int groupPosition)
						{
							for (int i = 0; i < groupData.size(); i++)
							{
								if (groupPosition != i)
								{
									exlv.collapseGroup(i);// 关闭其他分组
								}
							}
						}
					});
				}
				else
				{
					dialog = new Pay_DialogAct(GLOBAL_CONTEXT, R.style.dialog, 0, null, "您所选择的城市暂未开通或已无票", new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							dialog.dismiss();
							GLOBAL_CONTEXT.finish();
						}
					});
					dialog.show();
				}
			}

			@Override
			public void onHTTPException(String method, String jsonMessage)
			{
				super.onHTTPException(method, jsonMessage);
				// The HTTP error text is shown as it is; confirming closes the screen.
				dialog = new Pay_DialogAct(GLOBAL_CONTEXT, R.style.dialog, 0, null, jsonMessage, new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						dialog.dismiss();
						GLOBAL_CONTEXT.finish();
					}
				});
				dialog.show();
			}

			@Override
			public void onFailure(String method, String jsonMessage)
			{
				super.onFailure(method, jsonMessage);
				// For a failed request, the code and message are taken from the JSON response and
				// shown in the dialog.
				String return_code = CityJsonUtil.getJSONCode(jsonMessage);
				String msg = CityJsonUtil.getJSONMessage(jsonMessage);
				dialog = new Pay_DialogAct(GLOBAL_CONTEXT, R.style.dialog, 0, return_code, msg, new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						dialog.dismiss();
						GLOBAL_CONTEXT.finish();
					}
				});
				dialog.show();
			}
		}, mReqBean.getTrain_date(), mReqBean.getFrom_station_telecode(), mReqBean.getTo_station_telecode(), "ADULT");
	}

	private class Listener implements OnItemSelectedListener, OnClickListener, OnGroupClickListener, OnChildClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Back finishes this screen; home is handed to ActUtil.showHome.
			switch (v.getId())
			{
			case R.id.app_back_imagebtn:
				Train_QueryAct.this.finish();
				break;
			case R.id.app_back_home_imagebtn:
				ActUtil.showHome(Train_QueryAct.this);
				break;
			default:
				break;
			}
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			flag = position;
			isSelected = true;
			if (isInitView)
			{
				// Moves the highlight to the new date before the results arrive.
				mImageAdapter.setSelectItem(position);
				mDate = dateList.get(position);
				// Same query as in onCreate but for the picked date. Here an empty result is not
				// given a message; it just produces a list with no trains.
				OpenAPI.trainNewQueryTicket(GLOBAL_CONTEXT, new CallBack()
				{
					@Override
					public void onSuccess(String method, String jsonMessage)
					{
						super.onSuccess(method, jsonMessage);
						mTicketList = CityJsonUtil.getNewTrainTicketJson(jsonMessage);
						exlvData();
						adapter = new ExAdapter(Train_QueryAct.this);
						exlv.setAdapter(adapter);
						exlv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
						{
							@Override
							public void onGroupExpand(int groupPosition)
							{
								for (int i = 0; i < groupData.size(); i++)
								{
									if (groupPosition != i)
									{
										exlv.collapseGroup(i);// 关闭其他分组
									}
								}
							}
						});
					}

					@Override
					public void onHTTPException(String method, String jsonMessage)
					{
						super.onHTTPException(method, jsonMessage);
						dialog = new Pay_DialogAct(GLOBAL_CONTEXT, R.style.dialog, 0, null, jsonMessage, new OnClickListener()
						{

							@Override
							public void onClick(View v)
							{
								dialog.dismiss();
								GLOBAL_CONTEXT.finish();
							}
						});
						dialog.show();
					}

					@Override
					public void onFailure(String method, String jsonMessage)
					{
						super.onFailure(method, jsonMessage);
						String return_code = CityJsonUtil.getJSONCode(jsonMessage);
						String msg = CityJsonUtil.getJSONMessage(jsonMessage);
						dialog = new Pay_DialogAct(GLOBAL_CONTEXT, R.style.dialog, 0, return_code, msg, new OnClickListener()
						{

							@Override
							public void onClick(View v)
							{
								dialog.dismiss();
								GLOBAL_CONTEXT.finish();
							}
						});
						dialog.show();
					}
				}, mDate, mReqBean.getFrom_station_telecode(), mReqBean.getTo_station_telecode(), "ADULT");
				// Stored after the request is sent, so the bean matches the date on screen and the
				// buy screen gets that date.
				mReqBean.setTrain_date(mDate);
			}
			else
			{
				isInitView = true;
			}
		}

		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
		        long id)
		{
			// Only the exact string "0" counts as sold out; any other value lets the purchase go
			// ahead.
			String ticketNum = childData.get(groupPosition).get(childPosition).get("ticketNum").toString();
			if (!ticketNum.equals("0"))
			{
				// Copies the train's group fields and the seat's child fields into the request
				// bean, then forwards the bean under the same extra key.
				mReqBean.setStartStation(groupData.get(groupPosition).get("startStation").toString());
				mReqBean.setStartTime(groupData.get(groupPosition).get("startTime").toString());
				mReqBean.setArriveStation(groupData.get(groupPosition).get("arriveStation").toString());
				mReqBean.setEndTime(groupData.get(groupPosition).get("endTime").toString());
				mReqBean.setTrainCode(groupData.get(groupPosition).get("trainCode").toString());
				mReqBean.setTakeTime(groupData.get(groupPosition).get("TakeTime").toString());
				mReqBean.setTrainGrade(groupData.get(groupPosition).get("trainGrade").toString());
				mReqBean.setSeatType(childData.get(groupPosition).get(childPosition).get("name").toString());
				mReqBean.setTicketPrice(childData.get(groupPosition).get(childPosition).get("price").toString());
				mReqBean.setTicketNum(childData.get(groupPosition).get(childPosition).get("ticketNum").toString());
				intent.putExtra("社区参数bean", mReqBean);
				intent.setClass(Train_QueryAct.this, Train_BuyTicketAct.class);
				startActivity(intent);
			}
			else
			{
				// The sold-out dialog only closes itself, so the user stays on the list and can
				// pick another seat.
				dialog = new Pay_DialogAct(GLOBAL_CONTEXT, R.style.dialog, 0, "", "此车次已无票，请选择其他车次！",
				        new OnClickListener()
				        {

					        @Override
					        public void onClick(View v)
					        {
						        dialog.dismiss();
					        }
				        });
				dialog.show();
			}
			// Returning false reports the click as not consumed.
			return false;
		}

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
		{
			// Returning false lets the list expand or collapse the group as usual.
			return false;
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent)
		{
		}
	}

	/**
	 * 日期画廊的适配器
	 */
	public class ImageAdapter extends BaseAdapter
	{

		private Context mContext;
		private ArrayList<String> mList;
		/**
		 * Starts at 0, so the first date is highlighted until setSelectItem changes it.
		 */
		private int selectItem;

		public ImageAdapter(Context context, ArrayList<String> mList)
		{
			this.mContext = context;
			this.mList = mList;
		}

		@Override
		public int getCount()
		{
			return mList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return mList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			// Builds a new TextView on each call. The selected date is drawn in dark blue and the
			// others in grey.
			TextView textView = new TextView(mContext);
			String dateStr = mList.get(position);
			textView.setText(dateStr);
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(16);
			if (selectItem == position)
			{// 当前选中
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF,
				        0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
				scaleAnimation.setDuration(100);
				textView.setAnimation(scaleAnimation);
				textView.setTextColor(Color.rgb(0, 59, 87));
			}
			else
			{
				textView.setTextColor(Color.GRAY);
				textView.setTextColor(Color.rgb(153, 153, 153));
			}

			return textView;
		}

		public void setSelectItem(int selectItem)
		{
			// Redraws the gallery only when the selection actually changes.
			if (this.selectItem != selectItem)
			{
				this.selectItem = selectItem;
				notifyDataSetChanged();
			}
		}
	}

	class ExAdapter extends BaseExpandableListAdapter
	{
		Train_QueryAct exlistview;

		public ExAdapter(Train_QueryAct elv)
		{
			exlistview = elv;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
		        ViewGroup parent)
		{
			// Inflates a new row on every call rather than reusing convertView.
			View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
			        R.layout.train_query_list_child_item, null);
			TextView child_tv01 = (TextView) view.findViewById(R.id.train_query_list_child_tv_01);
			TextView child_tv02 = (TextView) view.findViewById(R.id.train_query_list_child_tv_02);
			TextView child_tv03 = (TextView) view.findViewById(R.id.train_query_list_child_tv_03);
			TextView child_tv04 = (TextView) view.findViewById(R.id.train_query_list_child_tv_04);
			child_tv01.setText(childData.get(groupPosition).get(childPosition).get("trainCode").toString());
			child_tv02.setText(childData.get(groupPosition).get(childPosition).get("name").toString());
			// The price is shown with a yuan sign in front.
			child_tv03.setText("￥" + childData.get(groupPosition).get(childPosition).get("price").toString());
			String tickNum = childData.get(groupPosition).get(childPosition).get("ticketNum").toString();
			// "0" shows as no tickets. Other counts get leading spaces by digit count so counts of
			// up to four digits line up: "7" becomes five spaces plus "7张", "120" becomes two
			// spaces plus "120张".
			if (tickNum.equals("0"))
            {
	            child_tv04.setText("  无票");
            }
			else if (tickNum.length() == 1)
            {
	            child_tv04.setText("     " + tickNum + "张");
            }
            else if (tickNum.length() == 2)
            {
	            child_tv04.setText("    " + tickNum + "张");
            }
            else if (tickNum.length() == 3)
            {
	            child_tv04.setText("  " + tickNum + "张");
            }
            else if (tickNum.length() == 4)
            {
	            child_tv04.setText(tickNum + "张");
            }
			return view;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition)
		{
			return childPosition;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition)
		{
			// Children are identified by seat name; getGroup returns the train code.
			return childData.get(groupPosition).get(childPosition).get("name");
		}

		@Override
		public int getChildrenCount(int groupPosition)
		{
			return childData.get(groupPosition).size();
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
		{
			View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
			        R.layout.train_query_list_group_item, null);
			ImageView trian_icon = (ImageView) view.findViewById(R.id.train_query_list_group_iv_arrow_right);
			TextView tv01 = (TextView) view.findViewById(R.id.train_query_list_group_tv_01);
			TextView tv02 = (TextView) view.findViewById(R.id.train_query_list_group_tv_02);
			TextView tv03 = (TextView) view.findViewById(R.id.train_query_list_group_tv_03);
			TextView tv04 = (TextView) view.findViewById(R.id.train_query_list_group_tv_04);
			TextView tv05 = (TextView) view.findViewById(R.id.train_query_list_group_tv_05);
			TextView tv06 = (TextView) view.findViewById(R.id.train_query_list_group_tv_06);
			TextView tv07 = (TextView) view.findViewById(R.id.train_query_list_group_tv_07);

			tv01.setText(groupData.get(groupPosition).get("trainCode").toString());
			tv02.setText(groupData.get(groupPosition).get("trainGrade").toString());
			tv03.setText(groupData.get(groupPosition).get("startStation").toString());
			tv04.setText(groupData.get(groupPosition).get("arriveStation").toString());
			tv05.setText(groupData.get(groupPosition).get("startTime").toString());
			tv06.setText(groupData.get(groupPosition).get("endTime").toString());
			tv07.setText(groupData.get(groupPosition).get("TakeTime").toString());

			// The arrow image follows the expanded state, because initView turns off the list's
			// own group indicator.
			if (!isExpanded)
			{
				trian_icon.setBackgroundResource(R.drawable.train_down_arow);
			}
			else
			{
				trian_icon.setBackgroundResource(R.drawable.train_up_arow);
			}

			return view;
		}

		@Override
		public long getGroupId(int groupPosition)
		{
			return groupPosition;
		}

		@Override
		public Object getGroup(int groupPosition)
		{
			return groupData.get(groupPosition).get("trainCode");
		}

		@Override
		public int getGroupCount()
		{
			return groupData.size();
		}

		@Override
		public boolean hasStableIds()
		{
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition)
		{
			return true;
		}
	}

	/**
	 * Clears both lists in place before refilling them; the adapter and the expand listener hold
	 * references to these same list objects.
	 */
	private void exlvData()
	{
		groupData.clear();
		childData.clear();
		for (int i = 0; i < mTicketList.size(); i++)
		{
			TrainTicketInfoBean mTicket = new TrainTicketInfoBean();
			Map<String, String> group = new HashMap<String, String>();
			TrainTicketInfoBean mBean = mTicketList.get(i);
			String trainCode = mBean.getQueryLeftNewDTO().getStation_train_code();
			// The grade comes from the first letter found, checked in the order G, C, D, T, K, Z,
			// O, using contains. So "G101" gives 高铁, while a code containing none of these letters
			// keeps whatever grade the bean already had.
			if (trainCode.contains("G"))
			{
				mBean.getQueryLeftNewDTO().setTrainGrade("高铁");
			}
			else if (trainCode.contains("C"))
			{
				mBean.getQueryLeftNewDTO().setTrainGrade("城际高速");
			}
			else if (trainCode.contains("D"))
			{
				mBean.getQueryLeftNewDTO().setTrainGrade("动车");
			}
			else if (trainCode.contains("T"))
			{
				mBean.getQueryLeftNewDTO().setTrainGrade("特快");
			}
			else if (trainCode.contains("K"))
			{
				mBean.getQueryLeftNewDTO().setTrainGrade("普快");
			}
			else if (trainCode.contains("Z"))
			{
				mBean.getQueryLeftNewDTO().setTrainGrade("直达");
			}
			else if (trainCode.contains("O"))
			{
				mBean.getQueryLeftNewDTO().setTrainGrade("其他");
			}
			group.put("trainGrade", mBean.getQueryLeftNewDTO().getTrainGrade());
			group.put("trainCode", trainCode);
			group.put("startStation", mBean.getQueryLeftNewDTO().getStart_station_name());
			group.put("arriveStation", mBean.getQueryLeftNewDTO().getEnd_station_name());
			group.put("startTime", mBean.getQueryLeftNewDTO().getStart_time());
			group.put("endTime", mBean.getQueryLeftNewDTO().getArrive_time());
			group.put("TakeTime", mBean.getQueryLeftNewDTO().getLishi());
			groupData.add(group);
		}
		// A second pass over the same list in the same order, so childData.get(i) holds the seats
		// of groupData.get(i).
		for (int i = 0; i < mTicketList.size(); i++)
		{
			List<Map<String, String>> child = new ArrayList<Map<String, String>>();
			New12306QueryDataQueryLeftNewDTOBean bean = mTicketList.get(i).getQueryLeftNewDTO();
			for (int j = 0; j < bean.getSeatBeans().size(); j++)
			{
				Map<String, String> curChildMap = new HashMap<String, String>();
				TrainSeatBean mSeatBean = bean.getSeatBeans().get(j);
				curChildMap.put("name", mSeatBean.getName());
				curChildMap.put("price", mSeatBean.getPrice());
				curChildMap.put("ticketNum", mSeatBean.getTicketNum());
				curChildMap.put("trainCode", mSeatBean.getTrainCode());
				child.add(curChildMap);
			}
			childData.add(child);
		}
	}

	/**
	 * 初始化画廊视图
	 */
	private void initView()
	{
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listener = new Listener();
		dateList = dateInfo(mReqBean.getTrain_date());
		mImageAdapter = new ImageAdapter(this, dateList);
		// The back and home buttons and the date gallery are inflated as a separate view and added
		// as the list header, so they scroll with the results.
		View view = mLayoutInflater.inflate(R.layout.train_query_item_header, null);
		view.findViewById(R.id.app_back_imagebtn).setOnClickListener(listener);
		view.findViewById(R.id.app_back_home_imagebtn).setOnClickListener(listener);
		mDateGallery = (CustomGallery) view.findViewById(R.id.at_query_gallery);
		mDateGallery.setAdapter(mImageAdapter);
		mDateGallery.setOnItemSelectedListener(listener);
		// Selects position 0, which is the request date itself.
		mDateGallery.setSelection(0);
		// The gallery does not report selections during a fling, so a new query is sent only once
		// it comes to rest.
		mDateGallery.setCallbackDuringFling(false);

		exlv = (ExpandableListView) findViewById(R.id.at_query_list);
		// The group view draws its own arrow, so the built-in indicator is removed.
		exlv.setGroupIndicator(null);
		exlv.setDivider(null);
		exlv.setOnChildClickListener(listener);
		exlv.setOnGroupClickListener(listener);
		exlv.addHeaderView(view);
	}

	/**
	 * Returns 15 consecutive days starting at the given date, for offsets 0 to 14, each formatted
	 * as yyyy-MM-dd. Gallery position n is therefore n days after the request date.
	 */
	private ArrayList<String> dateInfo(String date)
	{
		ArrayList<String> mList = new ArrayList<String>();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(CalendarDialog.strToDate(date));

		LogUtil.i("test", "date---->" + date);
		for (int i = 0; i < 15; i++)
		{
			mList.add(sdf.format(getDateAfter(CalendarDialog.strToDate(date), i)));
		}

		return mList;

	}

	/**
	 * Adds the offset to the day of the month and lets Calendar normalise the result. For example,
	 * day 28 plus 10 gives day 38, which rolls over into the following month.
	 */
	public static Date getDateAfter(Date d, int day)
	{
		Calendar now = Calendar.getInstance();
		now.setTime(d);
		now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
		return now.getTime();
	}
}
