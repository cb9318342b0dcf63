/*
 * Lets the user pick one shipping address from a list loaded from the server, add a new one, or
 * delete one, and returns the pick to the calling screen. onCreate requests the list through
 * mShippingHandler, and the response comes back in httpCallback, which fills mShippingBeanList.
 * Each update to that list ends with a message to mHandler, which builds a new ListAdapter over
 * the current list. Row taps and clicks change which bean is selected and which one is held in
 * mShippingBean. The confirm button returns mShippingBean and the passenger list with result code
 * 2.
 */
package com.ih.plane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.ShippingHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AT_ShippingSelectAct extends AT_AppFrameAct{
	private ArrayList<UserInfoBean> mList;
	private AT_ShippingBean mShippingBean;
	private ListView mListView;
	private ListAdapter mAdapter;
	private Bundle bundle;
	private Intent intent;
	private Listener listener = new Listener();
	/**
	 * Handler() with no looper binds to the thread that builds the activity, so the rebuild runs
	 * there. The message contents are ignored. A new adapter is built each time because
	 * httpCallback replaces mShippingBeanList, and the old adapter would still point at the old
	 * list.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			mAdapter = new ListAdapter(AT_ShippingSelectAct.this, mShippingBeanList);
			mListView.setAdapter(mAdapter);
		};
	};
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_shipping_select_act);
		
		_setRightHomeGone();
		_setRightRight(listener);

		// initView sends the list request before initData reads the extras. Both run before any
		// response is handled.
		initView();
		initData();
		
	}
	private void initData() {
		intent = getIntent();
		bundle = intent.getExtras();
		if(bundle!=null){
			// mShippingBean starts as the address passed in by the caller. It is what the confirm
			// button returns if the user picks nothing else.
			mShippingBean = bundle.getParcelable("shipping");
			mList = bundle.getParcelableArrayList("passenger");
		}
	}
	private void initView() {
		mShippingHandler.getList();
		mListView = (ListView) findViewById(R.id.at_shipping_select_list);
		mListView.setOnItemClickListener(listener);
		findViewById(R.id.at_shipping_select_btn_add).setOnClickListener(listener);
	}
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 from the add screen is handled. It rebuilds a bean from the returned
		// extras, marks it as the chosen address and appends it to the list without a new request
		// to the server.
		switch(resultCode){
		case 1:
			mShippingBean = new AT_ShippingBean();
			Bundle bundle = data.getExtras();
			mShippingBean.setId(bundle.getString("id"));
			mShippingBean.setUsername(bundle.getString("username"));
			mShippingBean.setPhone(bundle.getString("phone"));
			mShippingBean.setAddress(bundle.getString("address"));
			mShippingBean.setZipcode(bundle.getString("zipcode"));
			mShippingBean.setProvince(bundle.getString("province"));
			mShippingBean.setDistrict(bundle.getString("district"));
			mShippingBean.setCity(bundle.getString("city"));
			mList = bundle.getParcelableArrayList("passenger");
			// Every existing row is cleared first, so the appended address is the only selected
			// one.
			for(int i=0;i<mShippingBeanList.size();i++){
				mShippingBeanList.get(i).setSelected(false);
			}
			mShippingBean.setSelected(true);
			mShippingBeanList.add(mShippingBean);
			// The adapter is rebuilt so the appended bean shows as the selected row.
			mHandler.sendEmptyMessage(0);
			break;
		}
	
		
	}
	/**
	 * Handles row clicks on the list, the add button and the title bar's right button, which
	 * confirms the choice.
	 */
	class Listener implements AdapterView.OnItemClickListener, View.OnClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			mShippingBean = mShippingBeanList.get(position);
			
			// Only the clicked position is marked selected, so at most one bean is selected at a
			// time.
			for(int i=0;i<mShippingBeanList.size();i++){
				if(position==i){
					mShippingBeanList.get(position).setSelected(true);
				}else{
					mShippingBeanList.get(i).setSelected(false);
				}
			}
			mAdapter.notifyDataSetChanged();
			
		}
		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if(viewId == R.id.at_shipping_select_btn_add){
				// bundle holds the caller's extras from initData. It is created here only when the
				// screen was opened without extras.
				if(bundle==null){
					bundle = new Bundle();
				}
				bundle.putParcelableArrayList("passenger", mList);
				// The activity's own incoming intent is reused for the add screen. Its extras,
				// including any "shipping" entry, go along with the passenger list.
				intent.putExtras(bundle);
				intent.setClass(AT_ShippingSelectAct.this, AT_ShippingAddAct.class);
				startActivityForResult(intent, 0);
			}else if(viewId == R.id.app_right_imagebtn){
				Intent resultIntent = new Intent();
				Bundle bundle = new Bundle();
				// With no address chosen or loaded, the screen stays open and shows a toast
				// instead of returning.
				if(mShippingBean!=null){
					bundle.putParcelable("shipping", mShippingBean);
					bundle.putParcelableArrayList("passenger", mList);
					resultIntent.putExtras(bundle);
					setResult(2, resultIntent);
					finish();
				}else{
					//提示添加联系人
					_setShowToast("请添加联系人！");
				}
			}
		}
		
	}
	/**
	 * Holds the list it was built with, not the activity field, so a new instance is needed
	 * whenever that field is replaced.
	 */
	class ListAdapter extends BaseAdapter{
		/**
		 * Touch coordinates shared by every row of this adapter. DownX is written on press and
		 * compared with UpX on release.
		 */
		protected float DownX;
		protected float UpX;
		private ArrayList<AT_ShippingBean> mList;
		private LayoutInflater mLayoutInflater;
		private ListAdapter(Context context, ArrayList<AT_ShippingBean> list) {
			mList = list;
			mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ListHolder holder = null;
			// Standard view-holder reuse: views are looked up once per inflated row and kept in
			// the tag. Recycled rows only have their data and listeners rebound.
			if(convertView==null){
				convertView = mLayoutInflater.inflate(R.layout.at_shipping_select_item, null);
				holder = new ListHolder();
				holder.mNameTv = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_name);
				holder.mPhone = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_phone);
				holder.mNumTv = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_num);
				holder.mCityTv = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_city);
				holder.mAddrTv = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_addr);
				holder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.at_addr_manage_item_cb);
				holder.btn_delete = (Button) convertView.findViewById(R.id.c_mail_address_item_btn);
				convertView.setTag(holder);
			}else{
				holder = (ListHolder)convertView.getTag();
			}
			AT_ShippingBean mPersonBean = mList.get(position);
			if(mPersonBean.isSelected()){
				holder.mIsSelectIm.setImageResource(R.drawable.at_selectperson_iv_arrow);
			}else{
				holder.mIsSelectIm.setImageResource(R.drawable.at_selectperson_iv_frame);
			}
			holder.mNameTv.setText(mPersonBean.getUsername());
			holder.mPhone.setText(mPersonBean.getPhone());
			holder.mNumTv.setText(mPersonBean.getZipcode());
			holder.mAddrTv.setText(mPersonBean.getAddress());
			// The three parts are joined with no separator, for example "A" + "B" + "C" gives
			// "ABC".
			holder.mCityTv.setText(mPersonBean.getProvince() + mPersonBean.getCity() + mPersonBean.getDistrict());
			final ListHolder holder1 = holder;
			// A new listener is set on each bind, so the captured position and holder1 always
			// match the row's current data.
			convertView.setOnTouchListener(new View.OnTouchListener() {
				
				public boolean onTouch(View v, MotionEvent event) {
					// a tap falls through to the list's item click, a swipe is consumed
					boolean handled = true;
					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						DownX = event.getX();
						break;
					case MotionEvent.ACTION_UP:
						UpX = event.getX();
						// The swiped row's own delete button decides the toggle: a shown button
						// slides out, a hidden one is shown.
						count = count +1;
						// Only horizontal travel counts. Down at x=100 and up at x=85 gives 15,
						// which is more than 10, so it is a swipe. Up at x=95 gives 5, which is
						// treated as a tap.
						if(Math.abs(UpX-DownX)>10){
							ListHolder tag = (ListHolder)v.getTag();

							
							if(holder1.btn_delete.getVisibility() == View.VISIBLE){
				    			AnimationSet animationSet = new AnimationSet(true);  
				    			// Moves the button on the x axis from its place to three times its
				    			// own width. The y position stays fixed.
				    			TranslateAnimation translateAnim =   new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF,3f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0 );  
				    			
				    			translateAnim.setDuration(300);  
				    			animationSet.addAnimation(translateAnim);
				    			animationSet.setFillAfter(true);   //不回到起始位置
				    			holder1.btn_delete.startAnimation(animationSet);  
				    			animationSet.setAnimationListener(new Animation.AnimationListener() {
									
									@Override
									public void onAnimationStart(Animation animation) {
										
									}
									
									@Override
									public void onAnimationRepeat(Animation animation) {
										
									}
									
									@Override
									public void onAnimationEnd(Animation animation) {
										// Once it has slid out, the button is hidden, so the next
										// swipe takes the else branch and shows it again.
										holder1.btn_delete.setVisibility(View.INVISIBLE);
									}
								});
				    			
								
							}else{
								holder1.btn_delete.setVisibility(View.VISIBLE);
								BtnAnimationIn(holder1.btn_delete);
							}
							
							
						}else{
							// The tap path makes the same selection as onItemClick, so a row gets
							// selected even if the item click does not fire.
							mShippingBean = mShippingBeanList.get(position);
							for(int i=0;i<mShippingBeanList.size();i++){
								if(position==i){
									mShippingBeanList.get(position).setSelected(true);
								}else{
									mShippingBeanList.get(i).setSelected(false);
								}
							}
							mAdapter.notifyDataSetChanged();
							// Returning false leaves the up event unconsumed. Swipes return true.
							handled = false;
						}
						break;
					}
					return handled;
				}

				
			});
			
			holder.btn_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//删除地址
					indexDel = position;
					mShippingHandler.delMailingAddress(mList.get(position).getId());
				}
			});
			
			return convertView;
		}
		class ListHolder{
			TextView mNameTv,mNumTv,mAddrTv,mPhone,mCityTv;
			ImageView mIsSelectIm;
			private Button btn_delete;
		}
	}
	
	private int count =1;
	private boolean isGet = false;
	/**
	 * indexDel is written by a row's delete button and read by httpCallback when the delete
	 * response arrives.
	 */
	int indexDel = 0;
	int beforeindex = 0;
	int nowindew = 0;
	
	
	/**
	 * A Parcelable holder for name, number, address and a selection flag.
	 */
	public static class ListBean implements Parcelable{
		private boolean isSelect;
		private String mName;
		private String mNum;
		private String mAddr;
		public String getmAddr() {
			return mAddr;
		}
		public void setmAddr(String mAddr) {
			this.mAddr = mAddr;
		}
		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}
		public String getmName() {
			return mName;
		}
		public void setmName(String mName) {
			this.mName = mName;
		}
		public String getmNum() {
			return mNum;
		}
		public void setmNum(String mNum) {
			this.mNum = mNum;
		}
		
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order here must match the read order in createFromParcel. isSelect is not
			// written, so a bean read back from a parcel always has it false.
			dest.writeString(mName);
			dest.writeString(mNum);
			dest.writeString(mAddr);
		}
		public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
			
			@Override
			public ListBean[] newArray(int size) {
				return new ListBean[size];
			}
			
			@Override
			public ListBean createFromParcel(Parcel source) {
				ListBean lb = new ListBean();
				lb.mName = source.readString();
				lb.mNum = source.readString();
				lb.mAddr = source.readString();
				return lb;
			}
		};
		
	}
	/**
	 * A field initializer, so it exists before onCreate and can be used in initView.
	 */
	private ShippingHandler mShippingHandler = new ShippingHandler(this, this);
	/**
	 * The single list shared by httpCallback, the listeners and, through mHandler, the adapter.
	 * Each list response replaces it with a new object.
	 */
	private ArrayList<AT_ShippingBean> mShippingBeanList = new ArrayList<AT_ShippingBean>();
	//地址列表
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// reqUrl is matched against method constants. Any other request skips both branches but
		// still reaches the adapter rebuild at the end.
		if(Constantparams.method_getMailingAddress.equals(reqUrl)){
			// Clearing empties the list the current adapter still holds before a new list takes
			// its place.
			mShippingBeanList.clear();
			String jsonData = JsonUtil.getJSONData(result);
			mShippingBeanList = new ArrayList<AT_ShippingBean>();
			
			
			JSONArray jsonArray;
			// A JSONException stops the loop. Beans added before the bad entry stay in the list,
			// and the rebuild still runs.
			try {
				jsonArray = new JSONArray(jsonData);
			
			mShippingBeanList= new ArrayList<AT_ShippingBean>();
			for(int i=0;i<jsonArray.length();i++){
				AT_ShippingBean bean = new AT_ShippingBean();
				
				bean.setId(jsonArray.getJSONObject(i).getString("id"));
				bean.setUsername(jsonArray.getJSONObject(i).getString("username"));
				bean.setZipcode(jsonArray.getJSONObject(i).getString("zipcode"));
				bean.setAddress(jsonArray.getJSONObject(i).getString("address"));
				
				
				// Province, city and district are each read as strings and passed to
				// JsonUtil.getString with the key "name". The result is what the row shows.
				String province = JsonUtil.getString(jsonArray.getJSONObject(i).getString("province"), "name");
				bean.setProvince(province);
				String cityName = JsonUtil.getString(jsonArray.getJSONObject(i).getString("city"), "name");
				bean.setCity(cityName);
				String district = JsonUtil.getString(jsonArray.getJSONObject(i).getString("district"), "name");
				bean.setDistrict(district);
				bean.setPhone(jsonArray.getJSONObject(i).getString("phone"));
				mShippingBeanList.add(bean);
				
			}
			
			} catch (JSONException e) {
			}
		}else if(Constantparams.method_delShipping.equals(reqUrl)){
			// remove returns the bean it dropped. If that is the held selection it is cleared, so
			// confirming then shows the toast. Example: with [A, B, C], B held and indexDel 1, B
			// is removed and mShippingBean becomes null.
			if(mShippingBeanList.remove(indexDel) == mShippingBean){
				mShippingBean = null;
			}
			mAdapter.notifyDataSetChanged();
			
		}
		// This runs after either branch, so the list is redrawn from whatever mShippingBeanList
		// holds now.
		mHandler.sendEmptyMessage(0);
	}

}
