/*
 * Lists saved passengers as rows in a vertical layout and lets each row be edited or deleted in
 * place. onResume clears the rows and asks the PassengerHandler for the list. httpCallback parses
 * the getPassenger response into mPassengerManageList and posts to mHandler, which inflates one
 * row per bean and wires its buttons. Edits and deletions go out through the same handler, and
 * their callbacks request the list again. The document type travels as a one-letter code and is
 * shown as a label, converted through the parallel papersCode and papersType arrays.
 */
package com.sellatec.citywallet.plane.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.PassengerHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.util.StringUtils;
import com.sellatec.citywallet.plane.view.Pay_PromptDialog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Description:乘机人信息
 */
public class AT_PassengerManageAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "乘机人管理";
	private LinearLayout mPassengerLayout;
	/**
	 * Beans from the last parsed list response; replaced wholesale on each one, and searched by
	 * document number when a row is edited or deleted.
	 */
	private ArrayList<UserInfoBean> mPassengerManageList;
	/**
	 * One spinner adapter over papersType, built in initView and shared by every row's
	 * document-type spinner.
	 */
	private ArrayAdapter<String> adapter;
	private Pay_PromptDialog pay_PromptDialog;
	private LayoutInflater mLayoutInflater;
	/**
	 * Display labels for document types; index i pairs with papersCode[i], so both arrays must
	 * keep the same order and length.
	 */
	private String[] papersType = { "身份证", "护照", "军官证", "港澳通行证", "台胞证",
			"回乡证", "其它" };
	/**
	 * Codes exchanged with the server. Example: a response code "B" matches index 1 and the row
	 * shows papersType[1]; saving with spinner position 1 sends "B" back.
	 */
	private String[] papersCode = { "A", "B", "C", "D", "E", "F", "G" };

	public AT_PassengerManageAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_passenger_manage_act);
		// initView runs here so the layout, inflater and adapter exist before onResume starts the
		// first load.
		initView();
		_setRightHomeGone();
		_setRightAdd(mListener);
	}

	private void initView() {
		mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		mPassengerLayout = (LinearLayout) findViewById(R.id.at_passenger_manage_layout);

		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, papersType);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	/**
	 * Routes clicks by view id: the add button opens AT_PassengerAddAct and the login button id
	 * opens AT_CenterAct; the instance is handed to _setRightAdd.
	 */
	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_add_imagebtn:
				ActUtil.forwardAct(AT_PassengerManageAct.this,
						AT_PassengerAddAct.class);
				break;
			case R.id.at_login_btn_login:
				ActUtil.forwardAct(AT_PassengerManageAct.this,
						AT_CenterAct.class);
				break;

			}
		}

	}

	private Listener mListener = new Listener();

	@Override
	protected void onResume() {
		super.onResume();
		// Rows are cleared and the list fetched on every resume, so a passenger added on the add
		// screen shows up on return.
		mPassengerLayout.removeAllViews();
		mPassengerHandler.getList();
	}

	private PassengerHandler mPassengerHandler = new PassengerHandler(this,
			this);

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Callbacks are told apart by request URL; other URLs get only the superclass handling.
		if (Constantparams.method_getPassenger.equals(reqUrl)) {
			if (result != null) {
				// The extracted payload is parsed as a JSON array of passenger objects carrying
				// the keys read below.
				String data = JsonUtil.getJSONData(result);
				mPassengerLayout.removeAllViews();
				mPassengerManageList = new ArrayList<UserInfoBean>();
				// A missing key or bad JSON throws and ends the loop: beans parsed before the
				// failure stay in the list, the rest are dropped, and nothing is reported.
				try {
					JSONArray jsonArray = new JSONArray(data);
					for (int i = 0; i < jsonArray.length(); i++) {
						UserInfoBean mPassengerManageBean = new UserInfoBean();
						mPassengerManageBean.setId(jsonArray.getJSONObject(i)
								.getString("id"));
						mPassengerManageBean.setUsername(jsonArray.getJSONObject(i).getString("username"));
						String orderType=jsonArray.getJSONObject(i).getString("orderidtype");
						// Maps the code to its label by shared index; an unknown code leaves the
						// type unset on the bean.
						for (int k = 0; k < papersCode.length; k++) {
							if(orderType.equals(papersCode[k])){
								mPassengerManageBean.setPaperstype(papersType[k]);
							}
						}
						mPassengerManageBean.setPapersid(jsonArray.getJSONObject(i).getString("orderid"));
						mPassengerManageBean.setPhone(jsonArray.getJSONObject(i).getString("phone"));
						mPassengerManageBean.setEmail(jsonArray.getJSONObject(i).getString("email"));
						mPassengerManageList.add(mPassengerManageBean);
					}
				} catch (JSONException e) {
				}

				// Rows are drawn only when at least one passenger parsed; an empty response leaves
				// the cleared layout empty.
				if (mPassengerManageList.size() > 0) {
					// Row building is posted to mHandler; the message's what value is never read.
					mHandler.sendEmptyMessage(0);
				}

			}
		} else if (Constantparams.method_delPassenger.equals(reqUrl)) {
			// After a delete or modify, the list is requested again through getList.
			mPassengerHandler.getList();

		} else if (Constantparams.method_modifyPassenger.equals(reqUrl)) {
			mPassengerHandler.getList();
		}
	}

	/**
	 * Builds one row per bean and appends it to mPassengerLayout; each row switches between a
	 * read-only mode of TextViews and an edit mode of EditTexts plus a spinner.
	 */
	private Handler mHandler = new Handler() {
		// Reassigned for each row during the loop, so the click listeners don't read it; they
		// fetch their own row's holder from view.getTag().
		PassengerManageHolder mHolder;

		@Override
		public void handleMessage(Message msg) {

			for (final UserInfoBean bean : mPassengerManageList) {
				final View view = mLayoutInflater.inflate(
						R.layout.at_passenger_manage_single, null);
				mHolder = new PassengerManageHolder();
				mHolder.usernameTv = (TextView) view
						.findViewById(R.id.at_passenger_manage_tv_username);
				mHolder.papersTypeTv = (TextView) view
						.findViewById(R.id.at_passenger_manage_tv_papers_type);
				mHolder.papersIdTv = (TextView) view
						.findViewById(R.id.at_passenger_manage_tv_papers_num);
				mHolder.phoneTv = (TextView) view
						.findViewById(R.id.at_passenger_manage_tv_phone);
				mHolder.emailTv = (TextView) view
						.findViewById(R.id.at_passenger_manage_tv_email);
				mHolder.editIb = (ImageButton) view
						.findViewById(R.id.at_passenger_manage_ib_edit);
				mHolder.deleteIb = (ImageButton) view
						.findViewById(R.id.at_passenger_manage_ib_delete);
				mHolder.rightIb = (ImageButton) view
						.findViewById(R.id.at_passenger_manage_ib_right);
				mHolder.cancelIb = (ImageButton) view
						.findViewById(R.id.at_passenger_manage_ib_cancel);
				mHolder.usernameEt = (EditText) view
						.findViewById(R.id.at_passenger_manage_et_username);
				mHolder.papersIdEt = (EditText) view
						.findViewById(R.id.at_passenger_manage_et_papers_num);
				mHolder.phoneEt = (EditText) view
						.findViewById(R.id.at_passenger_manage_et_phone);
				mHolder.emailEt = (EditText) view
						.findViewById(R.id.at_passenger_manage_et_email);
				mHolder.mSpinner = (Spinner) view
						.findViewById(R.id.at_passenger_manage_spinner_papers_type);
				mHolder.mSpinner.setAdapter(adapter);
				// Selects the spinner entry whose label equals the bean's type. A bean whose code
				// matched nothing has a null type here and selects no entry.
				for (int i = 0; i < papersType.length; i++) {
					
					if(papersType[i].equals(bean.getPaperstype())){

						mHolder.mSpinner.setSelection(i);
					}
					
				}

				// TextViews and EditTexts are both filled up front so edit mode opens with the
				// current values.
				mHolder.usernameTv.setText(bean.getUsername());
				mHolder.usernameEt.setText(bean.getUsername());
				mHolder.papersTypeTv.setText(bean.getPaperstype());
				mHolder.papersIdTv.setText(bean.getPapersid());
				mHolder.phoneTv.setText(bean.getPhone());
				mHolder.emailTv.setText(bean.getEmail());
				mHolder.papersIdEt.setText(bean.getPapersid());
				mHolder.phoneEt.setText(bean.getPhone());
				mHolder.emailEt.setText(bean.getEmail());

				// Enters edit mode: hides the edit button, text views and type label, and shows
				// the fields, spinner and the delete, confirm and cancel buttons.
				mHolder.editIb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						PassengerManageHolder mHolder = (PassengerManageHolder) view
								.getTag();
						mHolder.editIb.setVisibility(View.GONE);

						mHolder.usernameTv.setVisibility(View.GONE);
						mHolder.papersIdTv.setVisibility(View.GONE);
						mHolder.phoneTv.setVisibility(View.GONE);
						mHolder.emailTv.setVisibility(View.GONE);

						mHolder.deleteIb.setVisibility(View.VISIBLE);
						mHolder.rightIb.setVisibility(View.VISIBLE);
						mHolder.cancelIb.setVisibility(View.VISIBLE);

						mHolder.usernameEt.setVisibility(View.VISIBLE);
						mHolder.papersIdEt.setVisibility(View.VISIBLE);
						mHolder.phoneEt.setVisibility(View.VISIBLE);
						mHolder.emailEt.setVisibility(View.VISIBLE);
						mHolder.mSpinner.setVisibility(View.VISIBLE);
						mHolder.papersTypeTv.setVisibility(View.GONE);
					}

				});
				// Deletion waits for confirmation in Pay_PromptDialog.
				mHolder.deleteIb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						pay_PromptDialog = new Pay_PromptDialog(
								AT_PassengerManageAct.this, 0, 0, "提示",
								"您确定要删除吗?", new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										PassengerManageHolder mHolder = (PassengerManageHolder) view
												.getTag();
										// The row is matched to beans by the number in papersIdTv,
										// which edits never change; every bean with that number
										// gets a delete request, so two passengers sharing a
										// number are both deleted.
										Iterator<UserInfoBean> it = mPassengerManageList.iterator();
										while(it.hasNext()){
											UserInfoBean bean = it.next();
											if (mHolder.papersIdTv.getText().toString().equals(bean.getPapersid())) {
												mPassengerHandler.delete(bean.getId());
											}
										}
										// The row is removed at once without waiting for the
										// response; the delete callback then requests the list
										// again.
										mPassengerLayout.removeView(view);
										pay_PromptDialog.dismiss();
									}
								});
						pay_PromptDialog.show();
					}
				});
				// Confirms an edit: checks name, document number, phone and email in that order
				// and toasts the first empty or invalid one, leaving edit mode open.
				mHolder.rightIb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						PassengerManageHolder mHolder = (PassengerManageHolder) view
								.getTag();
						String email = mHolder.emailEt.getText().toString();
						if (StringUtils.isEmptyEditText(mHolder.usernameEt)) {
							_setShowToast("请输入乘机人姓名！");
						} else if (StringUtils
								.isEmptyEditText(mHolder.papersIdEt)) {
							_setShowToast("请输入乘机人证件号码！");
						} else if (StringUtils.isEmptyEditText(mHolder.phoneEt)) {
							_setShowToast("请输入乘机人手机号！");
						} else if (StringUtils.isEmptyEditText(mHolder.emailEt)) {
							_setShowToast("请输入正确的邮箱地址！");
						} else if (!ActUtil.isEmail(email)) {
							_setShowToast("请输入正确的邮箱地址！");
						} else {
							// Valid input returns the row to read-only mode; the TextViews keep
							// the old values until the list is reloaded after the modify response.
							mHolder.editIb.setVisibility(View.VISIBLE);
							mHolder.deleteIb.setVisibility(View.GONE);
							mHolder.rightIb.setVisibility(View.GONE);
							mHolder.cancelIb.setVisibility(View.GONE);
							mHolder.usernameEt.setVisibility(View.GONE);
							mHolder.papersIdEt.setVisibility(View.GONE);
							mHolder.phoneEt.setVisibility(View.GONE);
							mHolder.emailEt.setVisibility(View.GONE);

							mHolder.usernameTv.setVisibility(View.VISIBLE);
							mHolder.papersIdTv.setVisibility(View.VISIBLE);
							mHolder.phoneTv.setVisibility(View.VISIBLE);
							mHolder.emailTv.setVisibility(View.VISIBLE);
							mHolder.mSpinner.setVisibility(View.GONE);
							mHolder.papersTypeTv.setVisibility(View.VISIBLE);
							Iterator<UserInfoBean> it = mPassengerManageList.iterator();
							while(it.hasNext()){
								UserInfoBean bean = it.next();
								// papersIdTv still shows the loaded number, so this finds the bean
								// even if the user changed the number in papersIdEt; the spinner
								// position is turned back into a code through papersCode.
								if (mHolder.papersIdTv.getText().toString()
										.equals(bean.getPapersid())) {
									mPassengerHandler.modify(bean.getId(),
											mHolder.usernameEt.getText()
													.toString(),
											papersCode[mHolder.mSpinner
													.getSelectedItemPosition()],
											mHolder.papersIdEt.getText()
													.toString(), mHolder.phoneEt
													.getText().toString(),
											mHolder.emailEt.getText()
													.toString());
								}
							}

						}

					}
				});
				// Leaves edit mode without sending anything; edited text stays in the EditTexts
				// and reappears if edit is pressed again.
				mHolder.cancelIb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						PassengerManageHolder mHolder = (PassengerManageHolder) view
								.getTag();
						mHolder.editIb.setVisibility(View.VISIBLE);
						mHolder.deleteIb.setVisibility(View.GONE);
						mHolder.rightIb.setVisibility(View.GONE);
						mHolder.cancelIb.setVisibility(View.GONE);
						mHolder.usernameEt.setVisibility(View.GONE);
						mHolder.papersIdEt.setVisibility(View.GONE);
						mHolder.phoneEt.setVisibility(View.GONE);
						mHolder.emailEt.setVisibility(View.GONE);

						mHolder.usernameTv.setVisibility(View.VISIBLE);
						mHolder.papersIdTv.setVisibility(View.VISIBLE);
						mHolder.phoneTv.setVisibility(View.VISIBLE);
						mHolder.emailTv.setVisibility(View.VISIBLE);
						mHolder.mSpinner.setVisibility(View.GONE);
						mHolder.papersTypeTv.setVisibility(View.VISIBLE);
					}
				});
				// The tag is set after the listeners are attached but before any click can happen,
				// so each listener's getTag() finds this row's holder.
				view.setTag(mHolder);
				mPassengerLayout.addView(view);
			}
		}

	};
	/**
	 * Caches one row's views; stored as that row's tag and read back by the row's click listeners.
	 */
	class PassengerManageHolder {
		TextView usernameTv;
		TextView papersTypeTv;
		TextView papersIdTv;
		TextView phoneTv;
		TextView emailTv;
		ImageButton editIb;
		ImageButton deleteIb;
		EditText usernameEt;
		EditText papersIdEt;
		EditText phoneEt;
		EditText emailEt;
		ImageButton rightIb;
		ImageButton cancelIb;
		Spinner mSpinner;

	}
}
