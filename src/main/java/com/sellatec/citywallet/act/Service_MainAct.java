/*
 * Shows the service center: a paged list of system notices requested through P_PayHandler, plus a
 * call button. onCreate requests page 1; pull-to-refresh resets to page 1 and load-more increments
 * page. httpCallback parses each reply, replaces the accumulated list cloneSysNoticeBeans on page
 * 1 or appends to it on later pages, and rebuilds the adapter. Tapping a row opens
 * Service_ContentAct with that notice's title and content taken from cloneSysNoticeBeans. Failed
 * requests for later pages step page back, so the next load-more asks for the same page again.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.SysNoticeBean;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务中心
 *
 */
public class Service_MainAct extends AT_AppFrameAct{
	
	/** listviewbean */
	private ArrayList<SysNoticeBean> sysNotice = new ArrayList<SysNoticeBean>();
	/** listview */
	private XListView mInfoLv;
	private InfoLvAdapter mInfoLvAdapter;
	/** view */
	private LayoutInflater inflater;
	
	private int page = 1;
	/**
	 * Evaluated once at construction, so it is 5 and does not follow later changes to page.
	 */
	private int count = page * 5;
	
	/**
	 * Results for requests made here are handled by httpCallback below.
	 */
	private P_PayHandler payHandler = new P_PayHandler(this, this);
	
	/**
	 * The notices accumulated across pages; row clicks read from it, so it must already be filled
	 * when a row is tapped.
	 */
	private ArrayList<SysNoticeBean> cloneSysNoticeBeans;
	
	public Service_MainAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_main_act);
		payHandler.sysNotice(page);
		initView();
	}
	
	/**
	 * 初始化页面
	 *
	 */
	private void initView(){
		inflater = LayoutInflater.from(this);
		findViewById(R.id.app_heder_layout).setVisibility(View.GONE);
		mInfoLv = (XListView) findViewById(R.id.service_first_lv_info);
		mInfoLv.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				page = 1;
				payHandler.sysNotice(page);
			}
			
			@Override
			public void onLoadMore() {
				page += 1;
				// sysNotice holds only the most recent reply, so an empty last reply skips the
				// request, though page has already been incremented.
				if(sysNotice.size() != 0){
					payHandler.sysNotice(page);
				}
			}	
		});
		
		mInfoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(Service_MainAct.this, Service_ContentAct.class);
				// The list counts one row before the notices, so position 1 maps to index 0.
				intent.putExtra("title", cloneSysNoticeBeans.get(position-1).getTitle());
				intent.putExtra("content", cloneSysNoticeBeans.get(position-1).getContent());
				startActivity(intent);
			}
		});
		
		//拨打电话
		findViewById(R.id.service_first_btn_call).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String phone = ActUtil.getPhone(Service_MainAct.this);
				// A VIEW intent with a tel: URI opens the dialer with the number filled in rather
				// than placing the call.
				Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri.parse("tel:" + phone));
				startActivity(phoneIntent);
			}
		});
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		if(result != null){
		try {
			sysNotice = CityJsonUtil.sysNoticeBeanJson(result);
			// A full page holds 5 notices; any other count is treated as the last page and turns
			// load-more off.
			if(sysNotice.size() == 5){
				mInfoLv.setPullLoadEnable(true);
			}else {
				mInfoLv.setPullLoadEnable(false);
			}
			if(sysNotice.size() > 0){
				// Later pages are appended and a new adapter is built over the whole list; the
				// selection jumps back five rows, e.g. 10 items after page 2 puts row 5 at the
				// top.
				if(page != 1){
					for (SysNoticeBean detail : sysNotice) {
						cloneSysNoticeBeans.add(detail);
					}
					mInfoLv.setAdapter(new InfoLvAdapter(cloneSysNoticeBeans));
					mInfoLv.setSelection(cloneSysNoticeBeans.size() - 5);
				}else {
					// Page 1 keeps a separate copy for accumulation and clicks, while the adapter
					// shows the freshly parsed list.
					cloneSysNoticeBeans = (ArrayList<SysNoticeBean>) sysNotice.clone();
					mInfoLv.setAdapter(new InfoLvAdapter(sysNotice));
				}
			}else {
				// An empty page 1 still resets both lists so the screen shows nothing; an empty
				// later page leaves the shown list unchanged.
				if(page == 1){
					cloneSysNoticeBeans = (ArrayList<SysNoticeBean>) sysNotice.clone();
					mInfoLv.setAdapter(new InfoLvAdapter(sysNotice));
				}
			}
		} catch (GlbsHttpRequestFailureException e) {
			// Page 1 is never decremented, so refresh always asks for the first page.
			if(page > 1){
				page -= 1;
			}
		} catch (GlbsServerReturnCodeFaitureError e) {
			if(page > 1){
				page -= 1;
			}
		} catch (GlbsServerReturnJsonError e) {
			if(page > 1){
				page -= 1;
			}
		}
		}
		// Runs for every reply, including a null result or a parse failure, so the header and
		// footer loading indicators stop.
		mInfoLv.stopLoadMore();
		mInfoLv.stopRefresh();
	}
	
	class InfoLvAdapter extends BaseAdapter{
		final List<SysNoticeBean> dataList;
		
		public InfoLvAdapter(List<SysNoticeBean> cardList) {
			this.dataList = cardList;
		}

		@Override
		public int getCount() {
			
			// Equals size() for any list, since a size is never negative.
			return dataList.size()> 0 ? dataList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			if (v == null) {
				v = inflater.inflate(R.layout.service_main_item, null);
				vh = new ViewHolder();
				vh.mDateTv = (TextView) v.findViewById(R.id.service_first_item_tv_date);
				vh.mContentTv = (TextView) v.findViewById(R.id.service_first_item_tv_content);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}
			
			vh.mDateTv.setText(dataList.get(position).getDate());
			vh.mContentTv.setText(dataList.get(position).getTitle());
			
			return v;
		}
		
		class ViewHolder{
			TextView mDateTv;
			TextView mContentTv;
		}
	}

}
