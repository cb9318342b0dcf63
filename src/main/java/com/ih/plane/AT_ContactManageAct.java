/*
 * Lists the user's contacts as rows that can be edited or deleted in place. Each onResume clears
 * the rows and calls ContactHandler.getList. httpCallback parses the reply into mContactBeanList
 * and posts to mHandler, whose handleMessage inflates one row per bean. Edits go to
 * ContactHandler.modify and deletions to ContactHandler.delete. A modify reply triggers a full
 * reload, while a delete only removes the row locally. The top-right add button opens
 * AT_ContactAddCenterAct, and returning from it re-runs onResume.
 */
package com.ih.plane;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.ih.plane.http.ContactHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.util.StringUtils;
import com.ih.plane.view.Pay_PromptDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 联系人管理
 * 
 */
public class AT_ContactManageAct extends AT_AppFrameAct {

	public static final String TITLE_NAME = "联系人管理";

	private LinearLayout mContactLayout;
	private LayoutInflater mInflater;
	private Listener mListener;
	private ArrayList<AT_ContactBean> mContactBeanList;
	private Pay_PromptDialog pay_PromptDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_contact_manage_act);
		// initView must run before _setRightAdd because it creates mListener; in the reverse order
		// a null listener would be passed.
		initView();
		_setRightHomeGone();
		_setRightAdd(mListener);
	}

	private void initView() {
		mListener = new Listener();
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContactLayout = (LinearLayout) findViewById(R.id.at_contact_manage_layout);
	}

	/**
	 * 点击事件监听
	 * 
	 * 
	 */
	class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 跳转添加联系人界面
			case R.id.app_add_imagebtn:
				ActUtil.forwardAct(AT_ContactManageAct.this, AT_ContactAddCenterAct.class);
				break;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing first keeps rows from doubling, since every load appends one row per contact.
		mContactLayout.removeAllViews();
		mContactHandler.getList();
	}

	/**
	 * Created on the thread that constructs the activity, so row building runs on that thread's
	 * looper rather than on the thread that delivered the reply.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// mContactBeanList is assigned in httpCallback before this message is sent, so it is
			// non-null here.
			for (final AT_ContactBean bean : mContactBeanList) {
				final View view = mInflater.inflate(
						R.layout.at_contact_manage_single, null);
				final ContactManageHolder mHolder = new ContactManageHolder();
				mHolder.idTv = (TextView) view
						.findViewById(R.id.at_contact_manage_tv_id);
				mHolder.usernameTv = (TextView) view
						.findViewById(R.id.at_contact_manage_tv_username);
				mHolder.phoneTv = (TextView) view
						.findViewById(R.id.at_contact_manage_tv_phone);
				mHolder.usernameEt = (EditText) view
						.findViewById(R.id.at_contact_manage_et_username);
				mHolder.phoneEt = (EditText) view
						.findViewById(R.id.at_contact_manage_et_phone);
				mHolder.editIb = (ImageButton) view
						.findViewById(R.id.at_contact_manage_ib_edit);
				mHolder.deleteIb = (ImageButton) view
						.findViewById(R.id.at_contact_manage_ib_delete);
				mHolder.rightIb = (ImageButton) view
						.findViewById(R.id.at_contact_manage_ib_right);
				mHolder.cancelIb = (ImageButton) view
						.findViewById(R.id.at_contact_manage_ib_cancel);
				mHolder.usernameTv.setText(bean.getUsername());
				mHolder.usernameEt.setText(bean.getUsername());
				mHolder.phoneEt.setText(bean.getPhone());
				mHolder.phoneTv.setText(bean.getPhone());
				// The id is kept in a text view so the row's click handlers can find the matching
				// bean by comparing idTv's text with each bean id.
				mHolder.idTv.setText(bean.getId());
				// Edit mode swaps the labels for the input fields and swaps the edit button for
				// delete, confirm and cancel. The holder read back from the view's tag is the same
				// object as this row's mHolder.
				mHolder.editIb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ContactManageHolder mHolder = (ContactManageHolder) view
								.getTag();
						mHolder.usernameTv.setVisibility(View.GONE);
						mHolder.phoneTv.setVisibility(View.GONE);
						mHolder.usernameEt.setVisibility(View.VISIBLE);
						mHolder.phoneEt.setVisibility(View.VISIBLE);
						mHolder.editIb.setVisibility(View.GONE);
						mHolder.deleteIb.setVisibility(View.VISIBLE);
						mHolder.rightIb.setVisibility(View.VISIBLE);
						mHolder.cancelIb.setVisibility(View.VISIBLE);
					}
				});
				mHolder.deleteIb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						pay_PromptDialog = new Pay_PromptDialog(
								AT_ContactManageAct.this, 0, 0, "提示", "您确定要删除吗?",
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										ContactManageHolder mHolder = (ContactManageHolder) view
												.getTag();
										// Every bean whose id equals the row's id gets a delete
										// request, so duplicate ids send one request each. The row
										// is removed at once, but the bean stays in
										// mContactBeanList until the next reload.
										for (AT_ContactBean bean : mContactBeanList) {
											if (mHolder.idTv.getText()
													.toString()
													.equals(bean.getId())) {
												mContactHandler.delete(bean
														.getId());
											}

										}
										mContactLayout.removeView(view);
										pay_PromptDialog.dismiss();
									}
								});
						pay_PromptDialog.show();
					}
				});
				// 确认修改联系人
				mHolder.rightIb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ContactManageHolder mHolder = (ContactManageHolder) view
								.getTag();
						// On a failed check the row stays in edit mode.
						if (StringUtils.isEmptyEditText(mHolder.usernameEt)) {
							_setShowToast("请输入联系人姓名!");
						} else if (StringUtils.isEmptyEditText(mHolder.phoneEt)) {
							_setShowToast("请输入联系人手机号!");
						} else {
							// The labels keep their old values here; they change only when the
							// modify reply triggers the reload in httpCallback.
							mHolder.usernameTv.setVisibility(View.VISIBLE);
							mHolder.phoneTv.setVisibility(View.VISIBLE);
							mHolder.usernameEt.setVisibility(View.GONE);
							mHolder.phoneEt.setVisibility(View.GONE);
							mHolder.editIb.setVisibility(View.VISIBLE);
							mHolder.deleteIb.setVisibility(View.GONE);
							mHolder.rightIb.setVisibility(View.GONE);
							mHolder.cancelIb.setVisibility(View.GONE);
							for (AT_ContactBean bean : mContactBeanList) {
								if (mHolder.idTv.getText().toString()
										.equals(bean.getId())) {
									mContactHandler.modify(bean.getId(),
											mHolder.usernameEt.getText()
													.toString(), mHolder.phoneEt
													.getText().toString());
								}
							}
						}
					}
				});
				mHolder.cancelIb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ContactManageHolder mHolder = (ContactManageHolder) view
								.getTag();
						// Cancel only switches back to view mode. The edited text stays in the
						// input fields and reappears on the next edit until the list reloads.
						mHolder.usernameTv.setVisibility(View.VISIBLE);
						mHolder.phoneTv.setVisibility(View.VISIBLE);
						mHolder.usernameEt.setVisibility(View.GONE);
						mHolder.phoneEt.setVisibility(View.GONE);
						mHolder.editIb.setVisibility(View.VISIBLE);
						mHolder.deleteIb.setVisibility(View.GONE);
						mHolder.rightIb.setVisibility(View.GONE);
						mHolder.cancelIb.setVisibility(View.GONE);
					}
				});
				view.setTag(mHolder);
				mContactLayout.addView(view);
			}
		};
	};

	// 网络相关
	private ContactHandler mContactHandler = new ContactHandler(this, this);

	@Override
	public void httpCallback(String tag, String result) {
		super.httpCallback(tag, result);
		// Only the getContact and modifyContact tags are handled; any other reply, such as a
		// delete, changes nothing on screen.
		if (Constantparams.method_getContact.equals(tag)) {
			String data = JsonUtil.getJSONData(result);
			mContactBeanList = new ArrayList<AT_ContactBean>();
			// getString throws when a key is missing, and the empty catch ends the loop. For a
			// three-item array whose second item lacks "email", only the first contact is kept,
			// and that partial list is still shown.
			try {
				JSONArray jsonArray = new JSONArray(data);
				for (int i = 0; i < jsonArray.length(); i++) {
					AT_ContactBean mContactBean = new AT_ContactBean();
					mContactBean.setId(jsonArray.getJSONObject(i).getString(
							"id"));
					mContactBean.setUsername(jsonArray.getJSONObject(i)
							.getString("username"));
					mContactBean.setPhone(jsonArray.getJSONObject(i).getString(
							"phone"));
					mContactBean.setEmail(jsonArray.getJSONObject(i).getString(
							"email"));
					mContactBeanList.add(mContactBean);

				}
			} catch (JSONException e) {
			}
			mHandler.sendEmptyMessage(0);
		} else if (Constantparams.method_modifyContact.equals(tag)) {
			mContactLayout.removeAllViews();
			mContactHandler.getList();
		}
	}

	/**
	 * Per-row widget references, stored as the row view's tag so each button's listener can reach
	 * the row's other widgets.
	 */
	class ContactManageHolder {
		/** id */
		TextView idTv;
		/** 联系人姓名 */
		TextView usernameTv;
		/** 联系人电话 */
		TextView phoneTv;
		/** 联系人姓名编辑 */
		EditText usernameEt;
		/** 联系人电话编辑 */
		EditText phoneEt;
		/** 编辑按钮 */
		ImageButton editIb;
		/** 删除按钮 */
		ImageButton deleteIb;
		/** 确认按钮 */
		ImageButton rightIb;
		/** 取消按钮 */
		ImageButton cancelIb;
	}

}
