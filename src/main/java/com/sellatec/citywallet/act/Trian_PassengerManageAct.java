/*
 * Shows a list of train passengers and lets each one be edited or deleted in place. onResume
 * clears the list container and asks TrainHandler for the passengers. httpCallback parses the
 * reply into UserInfoBean objects and posts a message; mHandler then inflates one row per
 * passenger into mPassengerLayout. Each row switches between read-only text views and edit fields,
 * and a save or delete sends a request whose reply triggers a fresh fetch that rebuilds every row.
 * The papersType and papersCode arrays are shared by parsing and saving to translate between
 * server codes and spinner labels.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.TrainHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.util.StringUtils;
import com.sellatec.citywallet.plane.view.Pay_PromptDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Trian_PassengerManageAct extends AT_AppFrameAct {

	private LayoutInflater mLayoutInflater;
	private Pay_PromptDialog pay_PromptDialog;
	public static final String TITLE_NAME = "乘车人管理";

	private LinearLayout mPassengerLayout;
	private ArrayList<UserInfoBean> mPassengerManageList;
	/**
	 * Parallel to papersCode: the label at index k belongs to the code at index k. The spinner
	 * adapter is built from this array, so a spinner position is also an index into papersCode.
	 */
	private String[] papersType = new String[] { "身份证", "护照", "军官证", "港澳通行证",
			"台胞证", "回乡证", "其它" };
	private String[] papersCode = new String[] { "A", "B", "C", "D", "E", "F",
			"G" };
	private ArrayAdapter<String> adapter;

	/**
	 * Builds the rows from mPassengerManageList as httpCallback last set it. A no-argument Handler
	 * is bound to the looper of the thread that creates it, here the one constructing the
	 * activity.
	 */
	private Handler mHandler = new Handler() {
		// This field is overwritten for every row, so the click listeners take their own row's
		// holder from the view tag instead of reading it.
		PassengerManageHolder mHolder;

		public void handleMessage(Message msg) {
			for (UserInfoBean bean : mPassengerManageList) {
				final View view = mLayoutInflater.inflate(R.layout.at_passenger_manage_single, null);// 为每位乘车人加载一行布局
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
				// The spinner is set to the passenger's current type, so saving without
				// touching it keeps that type.
				mHolder.mSpinner.setAdapter(adapter);
				// Preselects the passenger's current label. For example, server code "B" was
				// mapped to papersType[1] in httpCallback, so getPosition returns 1 and a save
				// sends papersCode[1] = "B" again. If no label was set, getPosition gives -1, the
				// spinner keeps its first entry, and a save sends "A".
				int typePos = adapter.getPosition(bean.getPaperstype());
				if (typePos >= 0) {
					mHolder.mSpinner.setSelection(typePos);
				}
				mHolder.usernameTv.setText(bean.getUsername());
				mHolder.usernameEt.setText(bean.getUsername());
				mHolder.papersTypeTv.setText(bean.getPaperstype());
				mHolder.papersIdTv.setText(bean.getPapersid());
				mHolder.phoneTv.setText(bean.getPhone());
				mHolder.emailTv.setText(bean.getEmail());
				mHolder.papersIdEt.setText(bean.getPapersid());
				mHolder.phoneEt.setText(bean.getPhone());
				mHolder.emailEt.setText(bean.getEmail());

				// Enters edit mode by hiding the display texts and the edit button and showing the
				// edit fields, spinner, delete, confirm and cancel buttons.
				mHolder.editIb.setOnClickListener(new OnClickListener() {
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
				mHolder.deleteIb.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The delete request is sent only from the dialog's confirm button.
						// Closing the dialog another way leaves the passenger untouched.
						pay_PromptDialog = new Pay_PromptDialog(
								Trian_PassengerManageAct.this, 0, 0, "提示",
								"您确定要删除吗?", new OnClickListener() {
									@Override
									public void onClick(View v) {
										PassengerManageHolder mHolder = (PassengerManageHolder) view
												.getTag();
										for (UserInfoBean bean : mPassengerManageList) {
											// The row is matched to its bean by the document
											// number shown in papersIdTv. Every bean with that
											// number gets its own delete request, so duplicate
											// numbers send several.
											if (mHolder.papersIdTv.getText()
													.toString()
													.equals(bean.getPapersid())) {
												mTrainHandler
														.delPassenger(bean
																.getId());
											}
										}
										// The row is removed at once. The delete reply then
										// triggers getPassenger, which rebuilds the whole list
										// from the server.
										mPassengerLayout.removeView(view);
										pay_PromptDialog.dismiss();
									}
								});
						pay_PromptDialog.show();
					}
				});
				mHolder.rightIb.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						PassengerManageHolder mHolder = (PassengerManageHolder) view
								.getTag();
						String email = mHolder.emailEt.getText().toString();

						// Fields are checked in screen order and only the first empty one is
						// reported. The email is then checked for format only after all four
						// fields are filled.
						if (StringUtils.isEmptyEditText(mHolder.usernameEt)) {
							_setShowToast("请输入乘机人姓名！");
						} else if (StringUtils.isEmptyEditText(mHolder.papersIdEt)) {
							_setShowToast("请输入乘机人证件号码！");
						} else if (StringUtils.isEmptyEditText(mHolder.phoneEt)) {
							_setShowToast("请输入乘机人手机号！");
						} else if (StringUtils.isEmptyEditText(mHolder.emailEt)) {
							_setShowToast("请输入正确的邮箱地址！");
						} else {
							// The row goes back to display mode before the request is sent. Its
							// text views still show the old values until the modify reply triggers
							// a fetch and the rows are rebuilt.
							if (ActUtil.isEmail(email)) {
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
								// papersIdTv still holds the number from the last fetch, so an
								// edited number in papersIdEt still finds the original record. For
								// example, changing "123" to "456" matches the bean with "123" and
								// sends "456" as its new number.
								for (UserInfoBean bean : mPassengerManageList) {
									if (mHolder.papersIdTv.getText().toString()
											.equals(bean.getPapersid())) {
										mTrainHandler.modifyPassenger(bean
												.getId(), mHolder.usernameEt
												.getText().toString(),
												papersCode[mHolder.mSpinner
														.getSelectedItemPosition()],
												mHolder.papersIdEt.getText()
														.toString(),
												mHolder.phoneEt.getText()
														.toString(),
												mHolder.emailEt.getText()
														.toString());
									}
								}

							} else {
								_setShowToast("请输入正确的邮箱地址！");
							}

						}
					}
				});
				// Only visibility is restored. The edit fields keep any typed text until the list
				// is next rebuilt from the server.
				mHolder.cancelIb.setOnClickListener(new OnClickListener() {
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
				// The tag is set before the row is attached, so it is in place before any listener
				// above can run and look up its holder.
				view.setTag(mHolder);
				mPassengerLayout.addView(view);
			}
		}
	};

	private TrainHandler mTrainHandler = new TrainHandler(GLOBAL_CONTEXT, this);

	public Trian_PassengerManageAct() {
		super(1);
	}

	private Listener mListener = new Listener();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_passenger_manage_act);
		initView();
		
		_setRightHomeGone();// 隐藏首页按钮
		_setRightAdd(mListener);// 添加加号的按钮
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
		// Clears old rows before the fetch, so returning from the add screen shows a freshly
		// loaded list.
		mPassengerLayout.removeAllViews();
		mTrainHandler.getPassenger();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Only this branch builds rows. The delete and modify replies just request the list again,
		// which leads back here.
		if (Constantparams.method_train_getPassenger.equals(reqUrl)) {
			if (result != null) {
				String data = JsonUtil.getJSONData(result);
				// Rows are cleared again because a delete or modify reply can arrive while the
				// previous rows are still shown.
				mPassengerLayout.removeAllViews();
				mPassengerManageList = new ArrayList<UserInfoBean>();
				try {
					JSONArray jsonArray = new JSONArray(data);
					for (int i = 0; i < jsonArray.length(); i++) {
						UserInfoBean mPassengerManageBean = new UserInfoBean();
						mPassengerManageBean.setId(jsonArray.getJSONObject(i)
								.getString("id"));
						mPassengerManageBean.setUsername(jsonArray
								.getJSONObject(i).getString("username"));
						String orderType = jsonArray.getJSONObject(i)
								.getString("orderidtype");
						// Translates the server code into its label. A code not found in
						// papersCode leaves the paper type unset, and the spinner then starts at
						// its first entry.
						for (int k = 0; k < papersCode.length; k++) {
							if (orderType.equals(papersCode[k])) {
								mPassengerManageBean
										.setPaperstype(papersType[k]);
							}
						}
						mPassengerManageBean.setPapersid(jsonArray
								.getJSONObject(i).getString("orderid"));
						mPassengerManageBean.setPhone(jsonArray
								.getJSONObject(i).getString("phone"));
						mPassengerManageBean.setEmail(jsonArray
								.getJSONObject(i).getString("email"));
						mPassengerManageList.add(mPassengerManageBean);
					}
				} catch (JSONException e) {
				}
				// A JSONException stops parsing silently, but beans added before it stay in the
				// list and are still shown. An empty list sends no message, so the container stays
				// empty.
				if (mPassengerManageList.size() > 0) {
					mHandler.sendEmptyMessage(0);
				}
			}
		} else if (Constantparams.method_train_delPassenger.equals(reqUrl)) {
			// A successful delete or modify is not checked here. Either reply simply triggers a
			// refetch so the rows match the server.
			mTrainHandler.getPassenger();
		} else if (Constantparams.method_train_modifyPassenger.equals(reqUrl)) {
			mTrainHandler.getPassenger();
		}
	}

	/**
	 * Holds one row's views. Each row has two sets of views, text views for display mode and edit
	 * fields plus a spinner for edit mode, and the listeners switch between them.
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
		Spinner mSpinner;
		ImageButton rightIb;
		ImageButton cancelIb;
	}

	/**
	 * Handles the title-bar add button registered in onCreate, which opens the add-passenger
	 * screen, and a login button id, which opens Train_CenterAct.
	 */
	public class Listener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_login_btn_login:
				ActUtil.forwardAct(Trian_PassengerManageAct.this,
						Train_CenterAct.class);
				break;
			case R.id.app_add_imagebtn:
				ActUtil.forwardAct(Trian_PassengerManageAct.this,
						Train_PassengerManagerAddAct.class);
				break;
			}
		}

	}

}
