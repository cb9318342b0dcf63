/*
 * Shows a hotel's comments page by page in an XListView. The hotel comes from a GetHotelDetailBean
 * in the intent. onCreate requests page 1 with pageSize 20, and each onLoadMore requests the next
 * page. httpCallback parses every reply, adopts or appends its comments into commentsList and
 * posts to mHandler, which sets a fresh CommentAdapter over that list. The isRefresh and
 * isClickMore flags and the recorded total are fields shared between these steps.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import braviria.com.cn.bean.CommentsBean;
import braviria.com.cn.bean.GetHotelCommentsBean;
import braviria.com.cn.bean.GetHotelDetailBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.HttpHotelReqAsyncTask;
import braviria.com.cn.http.JsonReq;
import com.sellatec.citywallet.view.XListView;
import braviria.com.cn.util.DrawableCache;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店的评论
 */
public class HotelDetailCommentAct extends HotelAppFrameAct implements XListView.IXListViewListener{
	private boolean isRefresh = false;
	private boolean isClickMore = false;
	private XListView lv_comment;
	private LayoutInflater inflater;
	private Intent intent;
	private GetHotelDetailBean getHotelDetailBean;
	private List<CommentsBean> commentsList;
	
	private int pageIndex = 1;
	private int pageSize = 20;
	private LayoutInflater mInflater;
	private View footView;
	private int total=0;


	private GetHotelCommentsBean bean=new GetHotelCommentsBean();

	public HotelDetailCommentAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_comment);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initData();
		initView();
		// initData must run first because getHotelDetailBean supplies the hotel id. If the intent
		// lacks that extra, getHotelId is called on null.
		new HttpHotelReqAsyncTask(HotelDetailCommentAct.this,
				HotelDetailCommentAct.this)
				.execute(
						Constantparams.GetHotelComments,
						JsonReq.getHotelComments(
								getHotelDetailBean.getHotelId(), pageIndex,
								pageSize));
	}
	private void initData() {
		intent=getIntent();
		getHotelDetailBean = (GetHotelDetailBean) intent.getSerializableExtra("社区参数bean");
	}
	private void initView() {
		_setTitle("酒店评论");
		lv_comment = (XListView) findViewById(R.id.hotel_detail_comments_lv);
		// A fully transparent ColorDrawable, colour 0, removes the pressed-row highlight.
		lv_comment.setSelector(new ColorDrawable(0));
		// Turns on the pull-up footer, which calls onLoadMore on the listener registered on the
		// next line.
		lv_comment.setPullLoadEnable(true);
		lv_comment.setXListViewListener(this);

	}

	
	/**
	 * 停止触发刷新时间
	 * */
	private void onLoad() {
		// Ends both the pull-down and pull-up indicators and sets the refresh-time label.
		lv_comment.stopRefresh();
		lv_comment.stopLoadMore();
		lv_comment.setRefreshTime("刚刚");
	}

	/**
	 * Created on the thread that builds the activity, so the adapter is set there. Each message
	 * replaces the adapter with a new CommentAdapter over the current commentsList; the message
	 * contents are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int size = commentsList .size();
			lv_comment.setAdapter(new CommentAdapter(commentsList));
			}
	};
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		
		// 第一页已在 onCreate 中加载，这里请求下一页
		int pageIndexNow=++pageIndex;
		isClickMore = true;
		new HttpHotelReqAsyncTask(HotelDetailCommentAct.this,
				HotelDetailCommentAct.this)
				.execute(
						Constantparams.GetHotelComments,
						JsonReq.getHotelComments(
								getHotelDetailBean.getHotelId(), pageIndexNow,
								pageSize));
		// Runs as soon as the task is started, not when its reply arrives.
		onLoad();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// A null result is ignored: no list change and no handler message.
		if (result != null) {
			try {				
				// When isRefresh is set, the list is replaced by an empty one and the flag
				// cleared, so the page parsed next becomes the whole list.
				if (isRefresh) {
					commentsList =  new ArrayList<CommentsBean>();
					isRefresh = false;
				} 
				bean=JsonHotelUtil.jsonGetHotelCommentsBean(result);				
				List<CommentsBean> combeans=new ArrayList<CommentsBean>();
				// The first reply, or any reply while the list is empty, adopts the parsed list
				// object directly. Later replies append, so page 1 with 20 comments plus page 2
				// with 20 gives 40.
				if(commentsList!=null&&commentsList.size()>0){
					combeans=bean.getComments();
					for (int i=0;i<combeans.size();i++){
						commentsList.add(combeans.get(i));
					}
					isClickMore = false;
				}else{
					commentsList=bean.getComments();
				}
				// The total is read only while the list has at most 10 entries. A non-numeric
				// total throws NumberFormatException, which none of the catches below handles.
				if(commentsList.size()<=10){
					total=Integer.parseInt(bean.getTotalCount());
					Log.i("Json", "total==>"+total);
				}
				// Posting to mHandler is what rebinds the list; without it the parsed comments
				// never reach the screen.
				mHandler.sendEmptyMessage(0);
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
		
			}
		
	
		}
	/**
	 * Holds a reference to the list it was given, not a copy. DrawableCache.getInstance is fetched
	 * for each adapter but is not used in getView.
	 */
	class CommentAdapter extends BaseAdapter{
		final List<CommentsBean> dataList;
		final DrawableCache asyncImageLoader =DrawableCache.getInstance();
		public CommentAdapter(List<CommentsBean> commentList){
			this.dataList=commentList;
		}
		@Override
		public int getCount() {
			Log.i("test", "getCount---->"+dataList.size());
			return dataList.size()>0?dataList.size():0;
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
			if(v==null){
			    v=inflater.inflate(R.layout.hotel_detail_comment_item_layout,null);
				vh=new ViewHolder();
				vh.layout_left=(LinearLayout)v.findViewById(R.id.hotel_detail_comment_item_left_layout);
				vh.tv_leftContent=(TextView)v.findViewById(R.id.hotel_detail_comment_item_left_content_tv);
				vh.tv_leftName=(TextView)v.findViewById(R.id.hotel_detail_comment_item_left_content_tv);
				vh.tv_leftData=(TextView)v.findViewById(R.id.hotel_detail_comment_item_left_content_tv);
				vh.layout_right=(LinearLayout)v.findViewById(R.id.hotel_detail_comment_item_right_layout);
				vh.tv_rightContent=(TextView)v.findViewById(R.id.hotel_detail_comment_item_right_content_tv);
				vh.tv_rightName=(TextView)v.findViewById(R.id.hotel_detail_comment_item_right_name_tv);
				vh.tv_rightData=(TextView)v.findViewById(R.id.hotel_detail_comment_item_right_data_tv);
				v.setTag(vh);
			}
			else{
				vh=(ViewHolder)v.getTag();			
			}
			// Every row shows the right-hand layout and hides the left one, so only the right-hand
			// text views are filled.
			vh.layout_right.setVisibility(View.VISIBLE);
			vh.layout_left.setVisibility(View.GONE);
			
			vh.tv_rightContent.setText(dataList.get(position).getContent());
			vh.tv_rightName.setText(dataList.get(position).getUserName());
			// StringUtils.getTime formats the raw comment time, which is logged unformatted on the
			// next line.
			vh.tv_rightData.setText(StringUtils.getTime(dataList.get(position).getCommentDateTime()));
			Log.i("test", "时间====》"+dataList.get(position).getCommentDateTime());
	
			return v;
		}
		
	
	 class ViewHolder{
		 LinearLayout layout_left;
		 TextView tv_leftContent;
		 TextView tv_leftName;
		 TextView tv_leftData;
		 LinearLayout layout_right;
		 TextView tv_rightContent;
		 TextView tv_rightName;
		 TextView tv_rightData;
		 ImageView hotel_picture;
	}
	}

}
