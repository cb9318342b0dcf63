/*
 * Collects passengers and a contact for a train ticket order, then submits the order and moves to
 * the order-detail screen. The trip details arrive as a serialized request bean in the launching
 * intent. onCreate reads the bean, and initView fills the trip fields and wires one shared click
 * listener. Tapping the passenger area opens a selection screen with the current list, and
 * onActivityResult rebuilds the passenger rows and total price from the list it returns; it also
 * fills the contact name and phone from a contact chosen in the system picker. The pay button
 * validates the input, encodes the passengers into a delimited string and calls the train handler,
 * and httpCallback stores the returned id on the same bean and forwards it.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.Train_PassengerBean;
import com.sellatec.citywallet.bean.Trian_ReqOrderBean;
import com.sellatec.citywallet.plane.act.AT_AppFrameAct;
import com.sellatec.citywallet.plane.http.TrainHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Train_BuyTicketAct extends AT_AppFrameAct {
	/**
	 * Request code for the contacts picker; the requestCode switch in onActivityResult matches
	 * this same value 2.
	 */
	private static final int PICK_CONTACT_SUBACTIVITY = 2;
	/**
	 * Counts taps on the expand row: an odd count shows the notice and an even count hides it, so
	 * the first tap opens it.
	 */
	private int count = 0;
	private LayoutInflater inflater;
	/**
	 * The launching intent is kept and reused in httpCallback to start the order-detail screen, so
	 * its extras travel on with it.
	 */
	private Intent intent;
	private RelativeLayout mZhanKaiLayout;
	private ImageView mArrow;
	private RelativeLayout mPassengerInfoLayout;
	private LinearLayout mNoticeLayout;
	private Button mSubmitOrder;
	/**
	 * Trip details from the previous screen; read by initView and the pay button, and given the
	 * order id before being forwarded.
	 */
	private Trian_ReqOrderBean mQeqOrderBean;
	private TextView mDate;
	private TextView mPrice;
	private TextView mTime;
	private TextView mTrainNum;
	private TextView mDeparture;
	private TextView mDestination;
	private TextView mDepartTime;
	private TextView mArriveTime;
	private EditText mContactName;
	private EditText mContactPhone;
	private RelativeLayout mContactLayout;
	private LinearLayout mPassengerLayout;
	private Train_PassengerBean mPassengerBean;
	private PassengerHolder mPassengerHolder;
	/**
	 * Replaced with a fresh Bundle each time the passenger selection screen is opened.
	 */
	private Bundle bundle = new Bundle();
	private String contactName;//获取到的联系人名字
    private String contactPhone;//获取到联系人的电话
    private TextView mSeatName,mSeatPirce;
    private String id;
    /**
     * Sends the order request; its response comes back through httpCallback together with the
     * request URL.
     */
    private TrainHandler mTrainHandler = new TrainHandler(GLOBAL_CONTEXT, this);
    /**
     * Current passengers; replaced as a whole by the list the selection screen returns, and its
     * size drives the total price and the validation.
     */
    private ArrayList<Train_PassengerBean> mPassengerList = new ArrayList<Train_PassengerBean>();
    
    public Train_BuyTicketAct() {
    	super(1);
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_buy_ticket);
		intent = getIntent();
		// initView calls getters on this bean without a null check, so the caller must supply the
		// extra under exactly this key.
		mQeqOrderBean = (Trian_ReqOrderBean) intent.getSerializableExtra("社区参数bean");
		initView();
	}

	
    private void initView() {
    	ClickLister mClickLister = new ClickLister();
		mNoticeLayout = (LinearLayout) findViewById(R.id.train_buy_ticket_layout_notice);
    	mZhanKaiLayout = (RelativeLayout) findViewById(R.id.train_buy_ticket_layout_tankai);
    	mZhanKaiLayout.setOnClickListener(mClickLister);
    	mArrow = (ImageView) findViewById(R.id.train_buy_ticket_iv_tankai);
    	mArrow.setImageResource(R.drawable.train_down_arow);
    	mPassengerInfoLayout = (RelativeLayout) findViewById(R.id.train_buy_ticket_iv_passenger_info_layout);
    	mPassengerInfoLayout.setOnClickListener(mClickLister);
    	
    	mSubmitOrder = (Button) findViewById(R.id.train_buy_ticket_btn_pay);
    	mSubmitOrder.setOnClickListener(mClickLister);
    	mDate = (TextView) findViewById(R.id.train_buy_ticket_tv_date);
    	mPrice = (TextView) findViewById(R.id.train_buy_ticket_tv_price);
    	mTime = (TextView) findViewById(R.id.train_buy_ticket_tv_time);
    	mTrainNum = (TextView) findViewById(R.id.train_buy_ticket_tv_number);
    	mDeparture = (TextView) findViewById(R.id.train_buy_ticket_tv_departure);
    	mDestination = (TextView) findViewById(R.id.train_buy_ticket_tv_destination);
    	mDepartTime = (TextView) findViewById(R.id.train_buy_ticket_tv_depart_time);
    	mArriveTime = (TextView) findViewById(R.id.train_buy_ticket_tv_arrive_time);
    	mSeatName = (TextView) findViewById(R.id.train_buy_ticket_passenger_tv_seat_name);
    	mSeatPirce = (TextView) findViewById(R.id.train_buy_ticket_passenger_tv_seat_price);
    	mContactLayout = (RelativeLayout) findViewById(R.id.train_buy_ticket_layout_contact);
    	mContactLayout.setOnClickListener(mClickLister);
    	mContactName = (EditText) findViewById(R.id.train_buy_ticket_tv_contact_name);
    	mContactPhone = (EditText) findViewById(R.id.train_buy_ticket_tv_contact_phone);
    	mPassengerLayout = (LinearLayout) findViewById(R.id.train_buy_ticket_passenger_layout);
    	Float fprice = Float.valueOf(mQeqOrderBean.getTicketPrice());
    	Float ffprice = Float.valueOf(String.valueOf(mPassengerList.size()));
    	mPassengerHolder = new PassengerHolder();
    	String trainDate = mQeqOrderBean.getTrain_date();
        // yyyy-MM-dd -> yyyy年MM月dd日
        String date = trainDate.substring(0, 4) + "年" + trainDate.subSequence(5, 7) + "月" + trainDate.substring(8, trainDate.length()) + "日";
        mDate.setText(date);
    	mTime.setText(mQeqOrderBean.getTakeTime());
    	mTrainNum.setText(mQeqOrderBean.getTrainCode());
    	mDeparture.setText(mQeqOrderBean.getStartStation());
    	mDestination.setText(mQeqOrderBean.getArriveStation());
    	mDepartTime.setText(mQeqOrderBean.getStartTime());
    	mArriveTime.setText(mQeqOrderBean.getEndTime());
    	mSeatName.setText(mQeqOrderBean.getSeatType());
    	// Shows the price of one ticket; the total in mPrice is only set once passengers come back
    	// from the selection screen.
    	mSeatPirce.setText("￥"+mQeqOrderBean.getTicketPrice());
		}

	
    private String order_code;
    
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Only the order-add response is handled here; any other URL gets just the base-class
		// handling.
		if(Constantparams.method_train_orderAdd.equals(reqUrl)){
			String data = JsonUtil.getJSONData(result);
			// If the response has no parsable id, the exception is printed, id keeps its earlier
			// value (null on the first order), and the flow still continues to the detail screen.
			try {
				id = new JSONObject(data).getString("id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			 intent.setClass(Train_BuyTicketAct.this, Train_OrderDetailAAct.class);
		     intent.putExtra("社区参数bean", mQeqOrderBean);
		     mQeqOrderBean.setOrder_code(order_code);
		     mQeqOrderBean.setId(id);
		     mQeqOrderBean.setOrderList(false);
	         startActivity(intent);
	         // Finishing removes this form from the back stack, so going back from the detail
	         // screen does not return to it.
	         finish();
		}
	}
    
    
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data); 
        // A result without an intent, such as a cancelled picker, skips both switches.
        if(data != null){
            // The passenger screen is started with request code 0, so its return is recognised by
            // resultCode 2 instead.
            switch (resultCode) {
	            case 2:      
	                mPassengerList.clear();
	                // Removing the old rows first keeps the views in step with the new list
	                // instead of appending duplicates.
	                mPassengerLayout.removeAllViews();
	                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                // The returned list replaces the field, so the next tap passes this list back
	                // to the selection screen.
	                mPassengerList = data.getExtras().getParcelableArrayList("passenger");
	                for(Train_PassengerBean bean:mPassengerList){
		                View passengerView = inflater.inflate(R.layout.train_buy_ticket_passenger_item, null);
		                PassengerHolder mHolder = new PassengerHolder();
		        	    mHolder.mPersonelName = (TextView) passengerView.findViewById(R.id.train_buy_ticket_a_passenger_tv_personel_name);
		        	    mHolder.mPersonelNumber = (TextView) passengerView.findViewById(R.id.train_buy_ticket_a_passenger_tv_personel_number);
		            	mHolder.mPersonelName.setText(bean.getUsername());
		            	mHolder.mPersonelNumber.setText(bean.getOrderid());
		            	mPassengerLayout.addView(passengerView);
		            	passengerView.setTag(mHolder);
		                // The total is recomputed on each pass using the full list size, so the
		                // final text is price × count; for example, price "55.5" with 3 passengers
		                // gives ￥166.5. An empty list never enters the loop and leaves mPrice
		                // unchanged.
		                Float fprice = Float.valueOf(mQeqOrderBean.getTicketPrice());
		            	Float ffprice = Float.valueOf(String.valueOf(mPassengerList.size()));
		            	Float price=fprice*ffprice;
		                mPrice.setText("￥"+price);
	                }
	                break;  
	            default:  
	                break;
            } 
        
            // This switch runs after the resultCode switch on every result; only requestCode 2
            // (the contacts picker) does any work here.
            switch (requestCode) {
		        case 2:  
		            // The URI of the chosen contact, which is queried for its name and id.
		            Uri uriRet = data.getData();      
		            if (uriRet != null) {      
		                try {      
		                    // managedQuery lets the activity manage this cursor's lifecycle; only
		                    // its first row is read.
		                    Cursor c = managedQuery(uriRet, null, null, null, null);      
		                    if (c != null) {      
		                        c.moveToFirst();      
		                         contactName = c        
		                                .getString(c      
		                                        .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));      
		                                // The contact id selects the rows of the phone table that
		                                // belong to this contact.
		                                int contactId = c        
		                                .getInt(c      
		                                        .getColumnIndex(ContactsContract.Contacts._ID));      
		                          
		                        Cursor phones = getContentResolver().query(      
		                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,      
		                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "      
		                                        + contactId, null, null);      
		                        StringBuffer sb = new StringBuffer();      
		                        
		                        mContactName.setText(contactName);
		                        
		                        // Only the first phone row is used; with no rows the phone field
		                        // keeps whatever it held.
		                        if (phones.getCount() > 0) {      
		                            phones.moveToFirst();      
		                            int typePhone = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));  
		                            contactPhone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));      
		                            // Maps the phone type code to the string resource for its
		                            // label.
		                            int resType = ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(typePhone);  
		                            sb.append(getString(resType)+": " + contactPhone + "\n");
		                            mContactPhone.setText(contactPhone);
		                        }else{      
		                            sb.append("no Phone number found");      
		                        }      
		                    }      
		                } catch (Exception e) {      
		                	// Any failure during the lookup writes the exception text into the
		                	// phone field.
		                	mContactPhone.setText(e.toString());
		                    e.printStackTrace();      
		                }            
		            }  
		        break;  
		        default:    
		        break;  
            } 
        }
    } 
    
    /**
     * A single listener is shared by the expand row, contact row, passenger row and pay button,
     * and dispatches on the view id.
     */
    private class ClickLister implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.train_buy_ticket_layout_tankai:
				count += 1;
				if(count%2 == 1){
		        	mNoticeLayout.setVisibility(View.VISIBLE);
        		    mArrow.setImageResource(R.drawable.train_up_arow);
		        }else{
		        	mNoticeLayout.setVisibility(View.GONE);
		        	mArrow.setImageResource(R.drawable.train_down_arow);
		        }
				break;
			case R.id.train_buy_ticket_layout_contact:
				 // The system contact picker; its pick comes back in onActivityResult under
				 // PICK_CONTACT_SUBACTIVITY.
				 Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);    
				 startActivityForResult(pickIntent, PICK_CONTACT_SUBACTIVITY); 
				break;
			case R.id.train_buy_ticket_iv_passenger_info_layout:
				// The selection screen opens only when the login check passes; otherwise the tap
				// does nothing here.
				if (ActUtil.isLoginAutoLogin(Train_BuyTicketAct.this)) {
					Intent intent = new Intent();
				    intent.setClass(Train_BuyTicketAct.this, Train_PassengerSelectAct.class);
				    bundle = new Bundle();
				    // Passes the current list under the same "passenger" key that onActivityResult
				    // reads back.
				    bundle.putParcelableArrayList("passenger", mPassengerList);
				    intent.putExtras(bundle);
				    startActivityForResult(intent, 0);
				}
				break;
			case R.id.train_buy_ticket_btn_pay:
				StringBuffer sb = new StringBuffer();
                // Each passenger becomes name|ADT|idType|idNumber|ticketPrice, and entries are
                // joined by ";" with none after the last one. For example, two passengers give
                // "A|ADT|1|X|55.5;B|ADT|1|Y|55.5".
                for(int i=0;i<mPassengerList.size();i++){
                    Train_PassengerBean mPassengerBean = mPassengerList.get(i);
                    sb.append(mPassengerBean.getUsername());
                    sb.append("|");
                    sb.append("ADT");
                    sb.append("|");
                    sb.append(mPassengerBean.getOrderidtype());
                    sb.append("|");
                    sb.append(mPassengerBean.getOrderid());
                    sb.append("|");
                    sb.append(mQeqOrderBean.getTicketPrice());
                    if(i != mPassengerList.size()-1){
                        sb.append(";");
                    }
                 }
                LogUtil.i("test", sb.toString());
				String train_date = mQeqOrderBean.getTrain_date();
				String train_time = mQeqOrderBean.getStartTime();
				String during_time = mQeqOrderBean.getTakeTime();
				String arrive_time = mQeqOrderBean.getEndTime();
				String from_station = mQeqOrderBean.getStartStation();
				String to_station = mQeqOrderBean.getArriveStation();
				String train_code = mQeqOrderBean.getTrainCode();
				String passengers = sb.toString();
				String contact_name = mContactName.getText().toString();
				String contact_phone = mContactPhone.getText().toString();
				String seat = mQeqOrderBean.getSeatType();
				// The total sent with the order is the ticket price × passenger count, converted
				// with String.valueOf.
				Float fprice = Float.valueOf(mQeqOrderBean.getTicketPrice());
            	Float ffprice = Float.valueOf(String.valueOf(mPassengerList.size()));
            	Float price=fprice*ffprice;
				// The checks run in order and only the first failing one shows a toast; only empty
				// strings count as missing, so a field holding just spaces passes.
				if(mPassengerList.size() == 0){
					  Train_BuyTicketAct.this._setShowToast("请填写乘车人信息!");
				}else if(contact_name.equals("")){
					  Train_BuyTicketAct.this._setShowToast("请填写联系人姓名!");
				}else if(contact_phone.equals("")){
					  Train_BuyTicketAct.this._setShowToast("请填写联系人手机号!");
				}else if(mPassengerList.size() == 0 || contact_name.equals("") || contact_phone.equals("")){
					  Train_BuyTicketAct.this._setShowToast("请填写乘车人信息和联系人信息!");
				}else{
				// Runs only once there is at least one passenger and both contact fields are
				// non-empty; the response arrives in httpCallback.
				Train_BuyTicketAct.this.mTrainHandler.orderAdd(train_date, train_time,during_time,arrive_time, from_station,to_station, 
						train_code, passengers, contact_name, contact_phone, seat, String.valueOf(price), "1000");
				}
				break;
			default:
				break;
			}
		}
    }
    
    
    /**
     * Holds the name and id-number views of one inflated passenger row.
     */
    private class PassengerHolder{
    	TextView mPersonelName;
    	TextView mPersonelNumber;
    }
}
