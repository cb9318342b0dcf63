/*
 * Shows the user's saved passengers as inflated rows, each of which can switch between a read view
 * and an edit form with save, cancel and delete. onResume clears the rows and asks
 * PassengerHandler for the list. httpCallback parses the reply into mPassengerManageList, turning
 * each document code into its display name, and posts to mHandler, which inflates one row per
 * bean. Delete and modify requests report back through httpCallback too, which fetches the list
 * again so the rows are rebuilt from the server's data. papersType and papersCode are parallel
 * arrays and must keep the same order and length.
 */
package com.ih.plane;

import android.content.Context;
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

import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.PassengerHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.util.StringUtils;
import com.ih.plane.view.Pay_PromptDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 乘机人管理
 */
public class AT_PassengerManageAct extends AT_AppFrameAct {
	private Pay_PromptDialog pay_PromptDialog;
	public static final String TITLE_NAME = "乘机人管理";
	private LinearLayout mPassengerLayout;
	private LayoutInflater mLayoutInflater;
	private String[] papersType = { "身份证", "护照", "军官证", "港澳通行证", "台胞证", "回乡证", "其它" };
	/**
	 * Index i of papersCode is the server code for papersType[i], so "护照" at index 1 pairs with
	 * "B".
	 */
	private String[] papersCode = { "A", "B", "C", "D", "E", "F", "G" };
	/**
	 * Replaced on every list reply; the delete and save handlers search it by document number to
	 * find the bean id to send.
	 */
	private ArrayList<UserInfoBean> mPassengerManageList;
	private ArrayAdapter<String> adapter;
	/**
	 * handleMessage ignores the message and appends one row per bean to mPassengerLayout; it never
	 * clears the layout, so httpCallback clears it before posting.
	 */
	private Handler mHandler = new Handler() {
		// Overwritten for each row, so after the loop it refers to the last row only; this is why
		// every click listener reads its holder back from the row's tag instead.
		PassengerManageHolder mHolder;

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
				// All rows share the one adapter built in initView, which runs in onCreate before
				// onResume can trigger a list load.
				mHolder.mSpinner.setAdapter(adapter);
				// Matches the display name because httpCallback has already turned the code into a
				// name; with no match the spinner stays on its first item.
				for (int i = 0; i < papersType.length; i++) {
					if (papersType[i].equals(bean.getPaperstype()))
						mHolder.mSpinner.setSelection(i);
				}
				// Each value is written to both the read-only TextView and the EditText, so the
				// edit form opens with the current values.
				mHolder.usernameTv.setText(bean.getUsername());
				mHolder.usernameEt.setText(bean.getUsername());
				mHolder.papersTypeTv.setText(bean.getPaperstype());
				mHolder.papersIdTv.setText(bean.getPapersid());
				mHolder.phoneTv.setText(bean.getPhone());
				mHolder.emailTv.setText(bean.getEmail());
				mHolder.papersIdEt.setText(bean.getPapersid());
				mHolder.phoneEt.setText(bean.getPhone());
				mHolder.emailEt.setText(bean.getEmail());
				// Edit hides the read-only texts and the edit button, and shows the input fields,
				// the spinner and the delete, confirm and cancel buttons.
				mHolder.editIb
						.setOnClickListener(new android.view.View.OnClickListener() {

							public void onClick(View v) {
								// The tag is set only after all listeners are attached, which
								// works because clicks arrive later.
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
				mHolder.deleteIb
						.setOnClickListener(new android.view.View.OnClickListener() {

							public void onClick(View v) {
								// Kept in a field so the inner confirm listener can dismiss it.
								pay_PromptDialog = new Pay_PromptDialog(
										AT_PassengerManageAct.this,
										0, 0, "提示",
										"您确定要删除吗?",
										new android.view.View.OnClickListener() {

											public void onClick(View v) {
												PassengerManageHolder mHolder = (PassengerManageHolder) view
														.getTag();
												// Finds the bean by the displayed document number
												// rather than the edit field, so unsaved edits do
												// not change the match; a delete is sent for every
												// bean with an equal number.
												for (UserInfoBean bean : mPassengerManageList) {
													if (mHolder.papersIdTv
															.getText()
															.toString()
															.equals(bean
																	.getPapersid()))
														mPassengerHandler
																.delete(bean
																		.getId());
												}
												// The row is removed at once; the delete reply then
												// triggers getList, which rebuilds every row.
												mPassengerLayout
														.removeView(view);
												pay_PromptDialog.dismiss();
											}
										});
								pay_PromptDialog.show();
							}
						});
				mHolder.rightIb
						.setOnClickListener(new android.view.View.OnClickListener() {
							public void onClick(View v) {
								PassengerManageHolder mHolder = (PassengerManageHolder) view
										.getTag();
								String emailStr = mHolder.emailEt.getText()
										.toString();
								// Only name and document number are required; phone and email may
								// be empty. On failure a toast is shown and the row stays in edit
								// mode.
								if (StringUtils
										.isEmptyEditText(mHolder.usernameEt)) {
									_setShowToast("请输入乘机人姓名！");
								} else if (StringUtils
										.isEmptyEditText(mHolder.papersIdEt)) {
									_setShowToast("请输入乘机人证件号码！");
								} else {
									// Back to read mode; the TextViews still show the old values
									// until the modify reply reloads the list and rebuilds the
									// rows.
									mHolder.editIb.setVisibility(View.VISIBLE);
									mHolder.deleteIb.setVisibility(View.GONE);
									mHolder.rightIb.setVisibility(View.GONE);
									mHolder.cancelIb.setVisibility(View.GONE);
									mHolder.usernameEt.setVisibility(View.GONE);
									mHolder.papersIdEt.setVisibility(View.GONE);
									mHolder.phoneEt.setVisibility(View.GONE);
									mHolder.emailEt.setVisibility(View.GONE);

									mHolder.usernameTv
											.setVisibility(View.VISIBLE);
									mHolder.papersIdTv
											.setVisibility(View.VISIBLE);
									mHolder.phoneTv.setVisibility(View.VISIBLE);
									mHolder.emailTv.setVisibility(View.VISIBLE);

									mHolder.mSpinner.setVisibility(View.GONE);
									mHolder.papersTypeTv
											.setVisibility(View.VISIBLE);
									// papersIdTv still holds the old number, so a bean is still
									// found when the user has changed the number in the edit
									// field.
									for (UserInfoBean bean : mPassengerManageList) {
										if (mHolder.papersIdTv
												.getText()
												.toString()
												.equals(bean.getPapersid())) {
											mPassengerHandler
													.modify(bean.getId(),
															mHolder.usernameEt
																	.getText()
																	.toString(),
															papersCode[mHolder.mSpinner
																	.getSelectedItemPosition()],
															mHolder.papersIdEt
																	.getText()
																	.toString(),
															mHolder.phoneEt
																	.getText()
																	.toString(),
															mHolder.emailEt
																	.getText()
																	.toString());
										}
									}
								}
							}
						});
				// Cancel restores read mode without resetting the EditTexts, so typed text stays
				// there until the next reload rebuilds the row.
				mHolder.cancelIb
						.setOnClickListener(new android.view.View.OnClickListener() {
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
				// Storing the holder on its own row lets each listener reach that row's widgets,
				// not those of the last row built.
				view.setTag(mHolder);
				mPassengerLayout.addView(view);
			}
		};
	};
	private PassengerHandler mPassengerHandler = new PassengerHandler(this,
			this);
	// 点击事件监听类
	private Listener mListener = new Listener();

	/**
	 * initView must run here because onResume uses mPassengerLayout; _setRightAdd wires the header
	 * add button to mListener's app_add_imagebtn branch.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_passenger_manage_act);
		initView();
		_setRightHomeGone();
		_setRightAdd(mListener);
	}

	private void initView() {
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPassengerLayout = (LinearLayout) findViewById(R.id.at_passenger_manage_layout);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, papersType);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	protected void onResume() {
		super.onResume();
		// Clearing first means that coming back from the add screen does not leave duplicate rows;
		// the getList reply fills the layout again.
		mPassengerLayout.removeAllViews();
		mPassengerHandler.getList();
	}

	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Replies are told apart by request URL: list loads rebuild the rows, and deletes and
		// modifies reload the list.
		if (Constantparams.method_getPassenger.equals(reqUrl)) {
			// A null result leaves the layout as onResume cleared it.
			if (result != null) {
				String data = JsonUtil.getJSONData(result);
				// Cleared again because getList can be requested several times in a row, from
				// onResume, delete and modify.
				mPassengerLayout.removeAllViews();
				mPassengerManageList = new ArrayList<UserInfoBean>();
				// A JSONException stops parsing at the bad element; beans parsed before it stay in
				// the list and are still shown.
				try {
					JSONArray jsonArray = new JSONArray(data);
					for (int i = 0; i < jsonArray.length(); i++) {
						UserInfoBean mPassengerManageBean = new UserInfoBean();
						mPassengerManageBean.setId(jsonArray.getJSONObject(i)
								.getString("id"));
						mPassengerManageBean.setUsername(jsonArray
								.getJSONObject(i).getString("username"));
						String orderType =jsonArray
								.getJSONObject(i).getString("orderidtype");
						
						// Turns a server code back into its display name, for example "B" becomes
						// "护照". An unknown code leaves paperstype unset, and the spinner loop in
						// handleMessage then leaves the spinner on its first item.
						for(int k=0;k<papersCode.length;k++){
							if(orderType.equals(papersCode[k]))
								mPassengerManageBean.setPaperstype(
										papersType[k]);
						}
						
						mPassengerManageBean.setPapersid(jsonArray
								.getJSONObject(i).getString("orderid"));
						mPassengerManageBean.setPhone(jsonArray.getJSONObject(i).getString("phone"));
						mPassengerManageBean.setEmail(jsonArray.getJSONObject(i).getString("email"));
						mPassengerManageList.add(mPassengerManageBean);
					}
				} catch (JSONException e) {

				}
				// An empty list posts nothing, so the screen stays blank.
				if (mPassengerManageList.size() > 0) {
					mHandler.sendEmptyMessage(0);
				}
			}
		} else if (Constantparams.method_delPassenger.equals(reqUrl)) {
			mPassengerHandler.getList();
		} else if (Constantparams.method_modifyPassenger.equals(reqUrl)) {
			mPassengerHandler.getList();
		}
	}

	/**
	 * 功能描述：点击事件监听类
	 */
	public class Listener implements View.OnClickListener {

		/**
		 * In this file only the header add button is registered, so the app_add_imagebtn branch
		 * opens AT_PassengerAddAct; the other two ids open login or AT_CenterAct.
		 */
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.at_login_btn_register) {
				ActUtil.Login(getApplicationContext());
			} else if (id == R.id.at_login_btn_login) {
				ActUtil.forwardAct(AT_PassengerManageAct.this,
						AT_CenterAct.class);
			} else if (id == R.id.app_add_imagebtn) {
				ActUtil.forwardAct(AT_PassengerManageAct.this,
						AT_PassengerAddAct.class);
			}
		}
	}

	class PassengerManageHolder {
		TextView usernameTv;
		TextView papersTypeTv;
		TextView papersIdTv;
		TextView phoneTv;
		TextView emailTv;
		ImageButton editIb;
		ImageButton deleteIb;
		ImageButton rightIb;
		ImageButton cancelIb;
		EditText usernameEt;
		EditText papersIdEt;
		EditText phoneEt;
		EditText emailEt;
		Spinner mSpinner;
	}
}
