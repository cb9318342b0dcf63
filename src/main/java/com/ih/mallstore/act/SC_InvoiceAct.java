/*
 * Lists the user's invoice titles held in the shared MallData.addressInvoice list and lets the
 * user add one, delete one or mark one as default. When started with a true getAddress extra, it
 * also returns a chosen title to the caller with result code 2. onResume either fetches the list
 * through mBaseHandler or rebuilds the ListView from the cached list, and doSuccess dispatches
 * each server reply on its method name. Click handlers record the affected row in indexDel or
 * nowindew, and getView records the current default row in beforeindex, so each reply can update
 * the matching row locally without refetching.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.BaseHandler;
import com.ih.mallstore.handler.MallCallBack;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.PromptUtil;

import java.util.List;

public class SC_InvoiceAct extends SMallAppFrameAct{
	private ListView lv_ordres;

	private LayoutInflater inflater;
	private ImageButton btn_add;
	private int count = 1;

	private OrderAdapter adapter;
	/**
	 * True in pick mode: tapping a row then returns that row's bean with result code 2 and
	 * finishes, instead of doing nothing.
	 */
	private boolean isGet = false;
	/**
	 * Set after the first successful fetch, so the automatic jump to the add screen on an empty
	 * list happens at most once per activity instance.
	 */
	private boolean toAdd = false;
	/**
	 * Set from the add screen's result in onActivityResult, which Android runs before onResume, so
	 * a true value makes the next onResume refetch the list.
	 */
	boolean addSuccess = false;
	/**
	 * Request code used for every launch of SC_InvoiceAddAct; onActivityResult checks it before
	 * reading the result code.
	 */
	static final int SEND_SMS_REQUEST = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Kept for OrderAdapter.getView, which inflates each row with it.
		this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.sc_app_lv_layout);
		Intent intent = getIntent();
		if (intent.hasExtra("getAddress")) {
			this.isGet = intent.getBooleanExtra("getAddress", false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// needRefresh is not declared in this class. Example: first open with an empty list and
		// needRefresh true, or a return from a successful add, issues a get request; any other
		// case just rebuilds the view from the cached list.
		if((needRefresh && MallData.addressInvoice.isEmpty())||addSuccess){
			mBaseHandler.get();
		}else{
			initView();
		}
	}


	/** 初始化相关数据: **/
	private void initView(){
		ClickLister l = new ClickLister();

		//标题与按钮
		_setHeaderTitle("发票抬头");
		btn_add = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		btn_add.setImageResource(R.drawable.app_add_selector);
		btn_add.setOnClickListener(l);
		//ListView
		findViewById(R.id.c_app_lv).setVisibility(View.GONE);
		lv_ordres = (ListView) findViewById(R.id.c_app_listview);
		lv_ordres.setVisibility(View.VISIBLE);
		lv_ordres.setOnItemClickListener(l);
		// The adapter keeps a reference to the list object current at this moment, so a new
		// adapter must be built whenever MallData.addressInvoice is reassigned.
		adapter = new OrderAdapter(MallData.addressInvoice);
		lv_ordres.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == SEND_SMS_REQUEST) {
			// SC_InvoiceAddAct returns 1 from its back button and 2 after a successful add. Any
			// other code, such as RESULT_CANCELED (0) from the system back key, leaves addSuccess
			// unchanged.
			if(resultCode == 1){
				addSuccess = false;
			}else if(resultCode == 2){
				addSuccess = true;
			}
		}
	}

	/**
	 * Row position of the pending delete request, written by the row's delete button and read when
	 * the del reply arrives.
	 */
	int indexDel =0;
	private BaseHandler mBaseHandler = new BaseHandler(this, new MallCallBack(this) {
		
		@Override
		public void doSuccess(String method, String jsonMessage) {
			if(jsonMessage!=null){
				if(Constantparams.method_get.equals(method)){
					// Replaces the shared list with the parsed reply and rebuilds the ListView, so
					// the new adapter wraps the new list.
					MallData.addressInvoice = MallStoreJsonUtil.getInvoiceJson(jsonMessage);
					initView();
					// An empty list on the first fetch sends the user straight to the add screen.
					if(MallData.addressInvoice.isEmpty()&&!toAdd){
						Intent intent = new Intent(SC_InvoiceAct.this,SC_InvoiceAddAct.class);
						startActivityForResult(intent, SEND_SMS_REQUEST);	
					}
					toAdd = true;
					
					// Example: in pick mode the list was empty, the user added one title and came
					// back with code 2; the refetch returns one entry, which is handed back at
					// once.
					if(addSuccess && (MallData.addressInvoice.size()==1) && isGet){
						Intent intent = new Intent();
						intent.putExtra("infoBean", MallData.addressInvoice.get(0));
						SC_InvoiceAct.this.setResult(2, intent);
						SC_InvoiceAct.this.finish();
					}
				}else if(Constantparams.method_del.equals(method)){
					// Mirrors the server-side delete locally, so the list does not have to be
					// fetched again.
					MallData.addressInvoice.remove(indexDel);
					adapter.notifyDataSetChanged();
				}else if(Constantparams.method_setInvoicedefault.equals(method)){
					PromptUtil.showToast(SC_InvoiceAct.this, "更改成功");
					// beforeindex is the last default row that getView drew. The bound check skips
					// it if the list has since shrunk: for example, if the default row 3 was
					// deleted and the list now has 3 entries, index 3 is out of range.
					if (beforeindex < MallData.addressInvoice.size()) {
						MallData.addressInvoice.get(beforeindex).setIsDefault("0");
					}
					MallData.addressInvoice.get(nowindew).setIsDefault("1");
					adapter.notifyDataSetChanged();
				}
			}
		}
	});
	/**
	 * Position of the row last drawn as default, and of the row whose set-default request is
	 * pending.
	 */
	int beforeindex = 0;
	int nowindew =0;
	/**
	 * Handles the header add button and ListView item clicks for the activity.
	 */
	private class ClickLister implements View.OnClickListener,
	AdapterView.OnItemClickListener  {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(SC_InvoiceAct.this,SC_InvoiceAddAct.class);
			//启动第二个Activity
			startActivityForResult(intent, SEND_SMS_REQUEST);  
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// Outside pick mode an item click does nothing.
			if (isGet) {
				Intent intent = new Intent();
				intent.putExtra("infoBean",
						MallData.addressInvoice.get(position));
				SC_InvoiceAct.this.setResult(2, intent);
				SC_InvoiceAct.this.finish();
			}
		}
	}

	private class OrderAdapter extends BaseAdapter {
		final List<InvoiceBean>  dataList;
		protected float DownX;
		protected float UpX;

		public OrderAdapter(List<InvoiceBean> ordersList) {
			this.dataList = ordersList;
		}

		@Override
		public int getCount() {
			return dataList.size() > 0 ? dataList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			LinearLayout layout;
			TextView tv_name;
			Button btn_delete;
			ImageView mIsSelectIm;
			TextView setDefautI;
			LinearLayout default_click;
		}

		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			// A new row is inflated on every call and the recycled view is ignored, so each row
			// gets fresh listeners that capture its own position and holder.
			v = inflater.inflate(R.layout.sc_invoice_item_layout, null);
			final ViewHolder vh = new ViewHolder();
			vh.layout = (LinearLayout) v.findViewById(R.id.c_invoice_item_layout);
			vh.tv_name = (TextView) v.findViewById(R.id.c_invoice_item_name_iv);
			vh.setDefautI = (TextView) v.findViewById(R.id.setDefautI);
			vh.btn_delete = (Button) v.findViewById(R.id.c_invoice_item_btn);
			vh.mIsSelectIm = (ImageView) v.findViewById(R.id.c_invoice_item_select_iv);
			vh.tv_name.setText(dataList.get(position).getContent());
			vh.default_click = (LinearLayout) v.findViewById(R.id.default_click);
			vh.default_click.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Only a row whose flag is "0" sends a set-default request, and nowindew
					// records it so doSuccess can flag that row "1".
					if(dataList.get(position).getIsDefault().equals("0")){
						mBaseHandler.setDefaultInvoice(dataList.get(position).getId());
						nowindew = position;
					}
				}
			});
			// Drawing the default row stores its position in beforeindex, which doSuccess later
			// clears to "0".
			if(dataList.get(position).getIsDefault().equals("1")){
				beforeindex = position;
				vh.mIsSelectIm.setImageResource(R.drawable.app_select_sel);
				vh.tv_name.setSelected(true);
				vh.setDefautI.setText("默认抬头");
			}else{
				vh.mIsSelectIm.setImageResource(R.drawable.app_select_unsel);
				vh.tv_name.setSelected(false);
				vh.setDefautI.setText("设为默认");
			}
			// Separates a horizontal swipe from a tap by the distance moved between down and up.
			// Returning true consumes every touch on the row layout.
			vh.layout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						LogUtil.i("Mall", "downx: " + DownX);
						DownX = event.getX();
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					case MotionEvent.ACTION_UP:
						UpX = event.getX();
						handUp();
						break;
					case MotionEvent.ACTION_CANCEL:
						LogUtil.i("Mall", "CANCEL");
						UpX = event.getX();
						// A cancelled gesture counts only as a swipe; a short cancelled touch is
						// ignored rather than treated as a tap.
						if (Math.abs(UpX - DownX) > 10) {
							handUp();
						}
						break;
					default:
						break;
					}
					return true;
				}

				public void handUp() {
					// Example: down at x=50 and up at x=70 gives 20, more than 10, so the delete
					// button is toggled. Up at x=55 gives 5, which counts as a tap and, in pick
					// mode, returns this row.
					if (Math.abs(UpX - DownX) > 10) {
						if (vh.btn_delete.isShown()) {
							AnimationSet animationSet = new AnimationSet(true);
							// Slides the visible delete button right by twice its own width over
							// 300 ms. fillAfter keeps it there until onAnimationEnd sets it to
							// GONE.
							TranslateAnimation mShowAction = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 2,
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 0);
							mShowAction.setDuration(300);
							animationSet.addAnimation(mShowAction);
							animationSet.setFillAfter(true);
							vh.btn_delete.startAnimation(animationSet);
							animationSet
							.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(
										Animation animation) {

								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {

								}

								@Override
								public void onAnimationEnd(
										Animation animation) {
									vh.btn_delete
									.setVisibility(View.GONE);
								}
							});
						} else {
							// Made visible first so the entry animation runs on a shown view.
							vh.btn_delete.setVisibility(View.VISIBLE);
							BtnAnimationIn(vh.btn_delete);
						}

					} else {
						if (isGet) {
							Intent intent = new Intent();
							intent.putExtra("infoBean", dataList.get(position));
							SC_InvoiceAct.this.setResult(2, intent);
							SC_InvoiceAct.this.finish();
						}
					}
				}
			});
			vh.btn_delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Sends the delete request for this row's id and records its position for the
					// del reply.
					mBaseHandler.del(dataList.get(position).getId());
					indexDel = position;
				}
			});
			return v;
		}
	}



}
