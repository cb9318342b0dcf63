/*
 * Collects the credit card that guarantees a hotel booking and passes it on to the guest-info
 * screen. onCreate builds the views and picker dialogs, then reads the room bean, guest list and
 * time range from the launching intent and shows the guarantee amount and description. The next
 * button checks the required fields, fills a CreditCardBean, stores it and the arrival window in
 * the room bean, and reuses the same intent to start HotelUserInfoAct. Card-check replies come
 * through an AjaxCallBack, which sends successful ones to httpCallback; every reply is reported in
 * one shared Pay_DialogAct.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import braviria.com.cn.bean.CreditCardBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.RoomsBean;
import braviria.com.cn.bean.UserInfoBean;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.Pay_DialogAct;
import braviria.com.cn.view.BankListDailog;
import braviria.com.cn.view.YearMonthListDailog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class HotelVouchSetAct extends HotelAppFrameAct {
	/**
	 * bankListDialog (built with 0) fills the bank field; credListDialog (built with 1) fills the
	 * ID-type field, whose entries are looked up in BankListDailog.credTypes.
	 */
	private BankListDailog bankListDialog, credListDialog;
	private YearMonthListDailog monthYearListDialog;
	private RelativeLayout cardOwnedBank, cardValidityDate, credType;
	private TextView tv_startDate, tv_endDate, tv_money, tv_descrition, et_cardYouXiao, et_cardOwnedBank, et_credType,
			tv_isWeekeFfective;
	private EditText et_cardNum, et_cardCVV, et_cardUserName, et_cardUserID;
	private CustomProgressDialog mPrgDlg;
	private Intent intent;
	private RoomsBean roomsBean;
	private ArrayList<UserInfoBean> mList;
	private String getTime;
	private String arriveTimeEarly;
	/**
	 * The one message dialog shared by all response handlers; each handler dismisses the old one
	 * before building a new one, so only one is on screen.
	 */
	private Pay_DialogAct dialog;

	public HotelVouchSetAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_vouch_set);
		Display display = getWindowManager().getDefaultDisplay();
		screen_w = display.getWidth();
		screen_h = display.getHeight();
		// initView must run first, because initData writes into tv_money and tv_descrition, which
		// only exist after findViewById.
		initView();
		initData();
	}

	private void initData() {
		_setRightHomeGone();
		_setTitle("填写信用卡");
		intent = getIntent();
		// The same key is used to put the updated bean back into the intent before the next screen
		// starts.
		roomsBean = (RoomsBean) intent.getSerializableExtra("社区参数bean");
		mList = intent.getExtras().getParcelableArrayList("guestName");
		getTime = intent.getStringExtra("getTime");
		// The room bean and its VouchSetBean must be in the intent, or this line throws a
		// NullPointerException.
		tv_money.setText("￥" + roomsBean.getVouchSetBean().getVouchMoney());
		tv_descrition.setText(roomsBean.getVouchSetBean().getDescrition());
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private void initView() {
		ClickLister l = new ClickLister();
		findViewById(R.id.vouch_set_next_btn).setOnClickListener(l);
		tv_money = (TextView) findViewById(R.id.hotel_vouch_set_money_tv);
		tv_descrition = (TextView) findViewById(R.id.hotel_vouch_set_descrition_tv);
		et_cardNum = (EditText) findViewById(R.id.card_num_et);
		et_cardCVV = (EditText) findViewById(R.id.card_vcc_et);
		et_cardUserName = (EditText) findViewById(R.id.card_name_et);
		et_cardUserID = (EditText) findViewById(R.id.card_zhengjNo_et);
		et_cardYouXiao = (TextView) findViewById(R.id.card_youixao_et);
		et_cardOwnedBank = (TextView) findViewById(R.id.card_owner_bank_et);
		et_credType = (TextView) findViewById(R.id.card_type_et);
		cardOwnedBank = (RelativeLayout) findViewById(R.id.card_owner_bank_line);
		cardValidityDate = (RelativeLayout) findViewById(R.id.card_youxiao_line);
		credType = (RelativeLayout) findViewById(R.id.card_zhengjian_line);
		cardOwnedBank.setOnClickListener(l);
		cardValidityDate.setOnClickListener(l);
		credType.setOnClickListener(l);
		bankListDialog = new BankListDailog(this, 0);
		bankListDialog.setListener(new BankListDailog.BankSelectorListener() {
			@Override
			public void finishwork(String selectName) {
				et_cardOwnedBank.setText(selectName);
			}
		});

		monthYearListDialog = new YearMonthListDailog(this, 0);
		monthYearListDialog.setListener(new YearMonthListDailog.DateSelectorListener() {
			@Override
			public void finishwork(String year, String month) {
				// Year and month are joined with no separator; the next button later takes the
				// year from the first four characters and the month from character five onward.
				et_cardYouXiao.setText(year + month);
			}
		});

		credListDialog = new BankListDailog(this, 1);
		credListDialog.setListener(new BankListDailog.BankSelectorListener() {
			@Override
			public void finishwork(String selectName) {
				// indexOf gives -1 if the name is not in credTypes; until a type is picked,
				// cardIdType keeps its default of 0.
				et_credType.setText(selectName);
				// the type's position in the dialog's list is its ID type
				cardIdType = Arrays.asList(BankListDailog.credTypes).indexOf(selectName);
			}
		});

	}

	private class ClickLister implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.vouch_set_next_btn) {
				// The checks run in order and only the first empty field gets a toast; the CVV is
				// not checked and is copied as typed.
				if (et_cardNum.getText().toString().trim().equals("")) {
					Toast.makeText(HotelVouchSetAct.this, "请填写信用卡号", Toast.LENGTH_SHORT).show();
				} else if (et_cardUserName.getText().toString().trim().equals("")) {
					Toast.makeText(HotelVouchSetAct.this, "请填写信用卡持卡人", Toast.LENGTH_SHORT).show();
				} else if (et_cardUserID.getText().toString().trim().equals("")) {
					Toast.makeText(HotelVouchSetAct.this, "请填写证件号", Toast.LENGTH_SHORT).show();
				} else if (et_cardYouXiao.getText().toString().trim().equals("")) {
					Toast.makeText(HotelVouchSetAct.this, "请选择信用卡有效期", Toast.LENGTH_SHORT).show();
				} else if (et_credType.getText().toString().trim().equals("")) {
					Toast.makeText(HotelVouchSetAct.this, "请选择证件类型", Toast.LENGTH_SHORT).show();
				} else {
					Bundle bundle = new Bundle();
					bundle.putParcelableArrayList("guestName", mList);
					CreditCardBean card = new CreditCardBean();

					// The card object gets the number returned by ActUtil.getDESCardNo, while
					// roomsBean gets the plain trimmed number through setCardNo.
					String cardNumSined = ActUtil.getDESCardNo(et_cardNum.getText().toString().trim());
					card.setNo(cardNumSined);
					card.setcardCVV(et_cardCVV.getText().toString().trim());
					// The validity text must be at least five characters long; non-digits are
					// removed from the month part, so a tail like "07" plus any unit text becomes
					// "07".
					card.setcardYear(et_cardYouXiao.getText().toString().trim().substring(0, 4));
					card.setcardMonth(et_cardYouXiao.getText().toString().trim().substring(5).replaceAll("\\D", ""));
					card.setcardHolderName(et_cardUserName.getText().toString().trim());
					card.setcardIdNo(et_cardUserID.getText().toString().trim());
					card.setcardIdType(cardIdType + "");
					// The incoming intent is redirected rather than replaced, so its extras,
					// including guestName and getTime, travel on to HotelUserInfoAct.
					intent.setClass(HotelVouchSetAct.this, HotelUserInfoAct.class);
					intent.putExtra("社区参数bean", roomsBean);
					roomsBean.setcardObj(card);
					roomsBean.setCardNo(et_cardNum.getText().toString().trim());
					// getTime is read as a range whose first five characters are the early time
					// and whose text after character six is the late time; a value like
					// "18:00-20:00" gives "18:00" and "20:00", each after the arrive date and a
					// space.
					roomsBean.setArriveTimeEarly(
							roomsBean.getArriveDate() + " " + getTime.substring(0, 5));
					roomsBean
							.setArriveTimeLate(roomsBean.getArriveDate() + " " + getTime.substring(6, getTime.length()));
					startActivity(intent);
				}
			} else if (id == R.id.card_owner_bank_line) {
				bankListDialog.show();
				// screen_h is the height read in onCreate, passed so the picker can place itself
				// against the screen.
				bankListDialog.popup(screen_h, 0);
			} else if (id == R.id.card_youxiao_line) {
				monthYearListDialog.show();
				monthYearListDialog.popup(screen_h, 0);
			} else if (id == R.id.card_zhengjian_line) {
				credListDialog.show();
				credListDialog.popup(screen_h, 0);
			}
		}

	}

	/**
	 * Set in initData; onTouchEvent uses it to hide the soft keyboard.
	 */
	InputMethodManager manager;

	/**
	 * 按下屏幕空白处时收起键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a touch-down with a focused view that has a window token hides the keyboard; the
		// event still goes on to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}

		}
		return super.onTouchEvent(event);
	}

	/* Http请求回调函数 */
	@Override
	public void httpCallback(String reqUrl, String result) {
		// Only replies to the card-check method are handled; other methods are ignored.
		boolean isReq = reqUrl.equals(Constantparams.method_creditcard_Check);

		try {
			if (isReq) {
				JSONObject object = new JSONObject(result);
				JSONObject subObject = object.getJSONObject("Result");
				Boolean isValid = subObject.getBoolean("IsValid");
				// Stored in the field so the verify-code flag outlives this call; it stays null
				// until a card-check reply has been parsed.
				isNeedVerifyCode = subObject.getBoolean("IsNeedVerifyCode");
				if (!isValid) {
					// A missing "Result", "IsValid" or "IsNeedVerifyCode" key throws, and the
					// catch below swallows it, so no dialog is shown.
					if (dialog != null) {
						dialog.dismiss();
					}
					dialog = new Pay_DialogAct(this, 0, 0, null, "信用卡不可用，请填写正确信用卡卡号！", new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					dialog.show();
				} else if (isValid) {
					String tipMsg = "此信用卡可用！";
					if (!isNeedVerifyCode) {
						tipMsg += "不需要填写信用卡安全码";
					} else if (isNeedVerifyCode) {
						tipMsg += "需要填写信用卡安全码";
					}
					if (dialog != null) {
						dialog.dismiss();
					}
					dialog = new Pay_DialogAct(this, 0, 0, null, "此信用卡可用！", new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			}
		} catch (Exception e) {

		}

	}

	/**
	 * A Boolean, not a boolean, so null can mean no card-check reply has arrived yet.
	 */
	private Boolean isNeedVerifyCode = null;

	/*ajax请求方式回调函数*/
	private AjaxCallBack getAjaxCallBack() {
		AjaxCallBack ajax = new AjaxCallBack() {
			@Override
			public void onSuccess(Object t, String methord) {
				super.onSuccess(t, methord);
				// The payload is cast to String; JsonHotelUtil.logJson decides from the JSON and
				// method whether the reply is an error.
				String json = (String) t;
				JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json, methord);
				if (!jsonMessage.isError()) {
					// The request method name is passed as reqUrl, which is how httpCallback
					// matches it against Constantparams.method_creditcard_Check.
					httpCallback(methord, json);
				} else {
					if (dialog != null) {
						dialog.dismiss();
					}
					dialog = new Pay_DialogAct(HotelVouchSetAct.this, 0, 0, null, jsonMessage.getMessage(),
							new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
								}
							});
					dialog.show();
				}
				// The progress dialog is closed on every success path, whether or not the reply
				// carried an error.
				if (mPrgDlg != null) {
					mPrgDlg.dismiss();
				}
				System.out.println(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				if (dialog != null) {
					dialog.dismiss();
					// The field is cleared before it is reassigned, so nothing refers to the
					// dismissed dialog in between.
					dialog = null;
				}
				dialog = new Pay_DialogAct(HotelVouchSetAct.this, 0, 0, null, strMsg, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				dialog.show();
				if (mPrgDlg != null) {
					mPrgDlg.dismiss();
				}
			}

			@Override
			public void onLoading(long count, long current, Object... values) {
				super.onLoading(count, current);
			};
		};
		return ajax;
	}

	private int screen_w, screen_h;
	/**
	 * Holds the chosen ID type's index in BankListDailog.credTypes and is sent as text through
	 * setcardIdType.
	 */
	private int cardIdType = 0;
	private String oldCardNum = "---";

}
