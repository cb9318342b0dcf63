/*
 * Collects a contact's name and phone number from two text fields and, once both are non-empty,
 * passes them to ContactHandler.add. The screen closes the next time httpCallback runs, whatever
 * request that call belongs to.
 */
package com.sellatec.citywallet.plane.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.http.ContactHandler;
import com.sellatec.citywallet.plane.util.StringUtils;

import java.util.ArrayList;

/**
 * 添加联系人
 */
public class AT_ContactAddCenterAct extends AT_AppFrameAct {

    public AT_ContactAddCenterAct() {
        super(1);
    }

    public static final String TITLE_NAME = "添加联系人";
    private EditText mUsernameEt;
    private EditText mPhoneEt;

    private ArrayList<UserInfoBean> mList;

    private ContactHandler mContactHandler = new ContactHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_contact_add_act);
        initView();
    }

    private void initView() {
        Listener listener = new Listener();
        mUsernameEt = (EditText) findViewById(R.id.at_contact_add_et_name_value);
        mPhoneEt = (EditText) findViewById(R.id.at_contact_add_et_phone_value);

        findViewById(R.id.at_contact_add_btn_add).setOnClickListener(listener);
    }

    public class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.at_contact_add_btn_add:
                    // Checks run in order, so an empty name is reported before an empty phone and
                    // only one toast shows per click. The request is sent only when both fields
                    // have text.
                    if (StringUtils.isEmptyEditText(mUsernameEt))
                        _setShowToast("请输入联系人姓名!");
                    else if (StringUtils.isEmptyEditText(mPhoneEt))
                        _setShowToast("请输入联系人手机号!");
                    else
                        mContactHandler.add(mUsernameEt.getText().toString(), mPhoneEt.getText().toString());
                    break;
            }
        }
    }

    @Override
    public void httpCallback(String reqUrl, String result) {
        // The base frame handles the response first. The screen then closes without looking at the
        // request URL or the result, so it closes whatever the response says.
        super.httpCallback(reqUrl, result);
        finish();
    }
}
