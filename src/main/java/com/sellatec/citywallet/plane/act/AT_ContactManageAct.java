/*
 * Shows the user's contacts as one inflated row each, and lets a row switch between a read-only
 * view and an edit mode with delete, confirm and cancel buttons. onResume clears the rows and
 * calls ContactHandler.getList. httpCallback parses the contact-list response into
 * mContactBeanList and posts a message to mHandler, which builds the rows. A confirmed edit calls
 * ContactHandler.modify, and its response triggers the same clear-and-reload, while a delete
 * removes its row at once. The title-bar add button opens AT_ContactAddCenterAct, and coming back
 * runs onResume again, so the list reloads.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.sellatec.citywallet.http.ContactHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.util.StringUtils;
import com.sellatec.citywallet.plane.view.Pay_PromptDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 联系人管理
 */
public class AT_ContactManageAct extends AT_AppFrameAct {

    public AT_ContactManageAct() {
        super(1);
    }

    public static final String TITLE_NAME = "联系人管理";

    private Pay_PromptDialog pay_PromptDialog;
    private ArrayList<AT_ContactBean> mContactBeanList;

    private LinearLayout mContactLayout;
    private LayoutInflater mInflater;
    private Listener mListener;

    /**
     * Created with the no-argument constructor during construction, so it runs on the activity's
     * thread. The message code is ignored. Each message appends one row per bean in
     * mContactBeanList, so httpCallback must fill that list first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            for (AT_ContactBean mContactBean : mContactBeanList) {
                final View view = mInflater.inflate(R.layout.at_contact_manage_single,
                        null);
                final ContactManageHolder mHolder = new ContactManageHolder();
                mHolder.idTv = (TextView) view.findViewById(R.id.at_contact_manage_tv_id);
                mHolder.usernameTv = (TextView) view.findViewById(R.id.at_contact_manage_tv_username);
                mHolder.phoneTv = (TextView) view.findViewById(R.id.at_contact_manage_tv_phone);
                mHolder.usernameEt = (EditText) view.findViewById(R.id.at_contact_manage_et_username);
                mHolder.phoneEt = (EditText) view.findViewById(R.id.at_contact_manage_et_phone);
                mHolder.editIb = (ImageButton) view.findViewById(R.id.at_contact_manage_ib_edit);
                mHolder.deleteIb = (ImageButton) view.findViewById(R.id.at_contact_manage_ib_delete);
                mHolder.rightIb = (ImageButton) view.findViewById(R.id.at_contact_manage_ib_right);
                mHolder.cancelIb = (ImageButton) view.findViewById(R.id.at_contact_manage_ib_cancel);

                mHolder.usernameTv.setText(mContactBean.getUsername());
                mHolder.usernameEt.setText(mContactBean.getUsername());
                mHolder.phoneEt.setText(mContactBean.getPhone());
                mHolder.phoneTv.setText(mContactBean.getPhone());
                mHolder.idTv.setText(mContactBean.getId());

                // Each click listener reads the holder back through view.getTag() rather than
                // using the loop variable. The tag is set below before the row is added, so it is
                // in place before any click can happen.
                mHolder.editIb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactManageHolder mHolder = (ContactManageHolder) view.getTag();
                        // Edit mode swaps the labels for editable fields and replaces the edit
                        // button with the delete, confirm and cancel buttons.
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
                        // Deletion asks for confirmation first; the dialog's button listener does
                        // the work and then dismisses the dialog.
                        pay_PromptDialog = new Pay_PromptDialog(AT_ContactManageAct.this, 0, 0, "提示",
                                "您确定要删除吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ContactManageHolder mHolder = (ContactManageHolder) view.getTag();
                                // The row's hidden id label is matched against every bean, so a
                                // delete request goes out for each bean with that id. The row is
                                // removed locally without waiting for a response, and httpCallback
                                // does not reload on a delete response.
                                for (AT_ContactBean mContactBean : mContactBeanList) {
                                    if (mHolder.idTv.getText().toString().equals(mContactBean.getId())) {
                                        mContactHandler.delete(mContactBean.getId());
                                    }
                                }
                                mContactLayout.removeView(view);
                                pay_PromptDialog.dismiss();
                            }
                        });
                        pay_PromptDialog.show();
                    }
                });
                mHolder.rightIb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactManageHolder mHolder = (ContactManageHolder) view.getTag();
                        // Validates the name before the phone, showing one toast and staying in
                        // edit mode on failure; on success the row returns to view mode.
                        if (StringUtils.isEmptyEditText(mHolder.usernameEt))
                            _setShowToast("请输入联系人姓名!");
                        else if (StringUtils.isEmptyEditText(mHolder.phoneEt))
                            _setShowToast("请输入联系人手机号!");
                        else {

                            mHolder.usernameTv.setVisibility(View.VISIBLE);
                            mHolder.phoneTv.setVisibility(View.VISIBLE);
                            mHolder.usernameEt.setVisibility(View.GONE);
                            mHolder.phoneEt.setVisibility(View.GONE);
                            mHolder.editIb.setVisibility(View.VISIBLE);
                            mHolder.deleteIb.setVisibility(View.GONE);
                            mHolder.rightIb.setVisibility(View.GONE);
                            mHolder.cancelIb.setVisibility(View.GONE);
                            // The labels are not updated here. They keep the old values until the
                            // modify response reaches httpCallback, which clears the layout and
                            // reloads the whole list.
                            for (AT_ContactBean mContactBean : mContactBeanList) {
                                if (mHolder.idTv.getText().toString().equals(mContactBean.getId())) {
                                    mContactHandler.modify(mContactBean.getId(), mHolder.usernameEt.getText().toString(),
                                            mHolder.phoneEt.getText().toString());
                                }
                            }
                        }
                    }
                });
                mHolder.cancelIb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactManageHolder mHolder = (ContactManageHolder) view.getTag();
                        // Returns to view mode without sending anything. Text typed into the
                        // fields stays there and shows again on the next edit.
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
        }
    };
    /**
     * The row listeners use this only when clicked, so declaring it after mHandler does not
     * matter.
     */
    private ContactHandler mContactHandler = new ContactHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_contact_manage_act);
        // initView must run before _setRightAdd because it creates mListener, which would
        // otherwise be passed as null.
        initView();
        _setRightHomeGone();
        _setRightAdd(mListener);
    }

    private void initView() {
        mListener = new Listener();
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContactLayout = (LinearLayout) findViewById(R.id.at_contact_manage_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the existing rows before requesting the list, because the handler only appends.
        // Without this, returning from the add screen would duplicate every row.
        mContactLayout.removeAllViews();
        mContactHandler.getList();
    }

    @Override
    public void httpCallback(String reqUrl, String result) {
        super.httpCallback(reqUrl, result);
        // Only the contact-list and modify responses are handled here; others, such as delete,
        // stop after the base class has seen them.
        if (Constantparams.method_getContact.equals(reqUrl)) {
            String data = JsonUtil.getJSONData(result);
            // Each response replaces the list with a new one. If the data is not a JSON array, the
            // exception is swallowed, the list stays empty and no rows are built. A failure
            // partway through still shows the beans parsed before it.
            mContactBeanList = new ArrayList<AT_ContactBean>();
            try {
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    AT_ContactBean mContactBean = new AT_ContactBean();
                    mContactBean.setId(jsonArray.getJSONObject(i)
                            .getString("id"));
                    mContactBean.setUsername(jsonArray.getJSONObject(i).getString(
                            "username"));
                    mContactBean.setPhone(jsonArray.getJSONObject(i).getString(
                            "phone"));
                    mContactBean.setEmail(jsonArray.getJSONObject(i).getString(
                            "email"));
                    mContactBeanList.add(mContactBean);
                }
            } catch (JSONException e) {

            }
            mHandler.sendEmptyMessage(0x00);
        } else if (Constantparams.method_modifyContact.equals(reqUrl)) {
            // Any modify response triggers a full reload from the server, which is what refreshes
            // the edited row's labels.
            mContactLayout.removeAllViews();
            mContactHandler.getList();
        }

    }

    /**
     * Holds a row's views and is stored as that row's tag, so the listeners can reach the sibling
     * views of the row that was clicked.
     */
    class ContactManageHolder {
        TextView idTv;
        TextView usernameTv;
        EditText usernameEt;
        TextView phoneTv;
        EditText phoneEt;
        ImageButton editIb;
        ImageButton deleteIb;
        ImageButton rightIb;
        ImageButton cancelIb;
    }

    /**
     * Handles only the title-bar add button; the new contact appears when onResume reloads the
     * list on return.
     */
    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_add_imagebtn :
                    ActUtil.forwardAct(AT_ContactManageAct.this, AT_ContactAddCenterAct.class);
                    break;
            }
        }
    }
}
