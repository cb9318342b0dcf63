/*
 * Sets up two buttons that share one click listener. The register-id button hands this activity to
 * ActUtil.Login, while the login-id button forwards to AT_CenterAct through ActUtil.forwardAct.
 */
package com.ih.plane;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellatec.citywallet.util.ActUtil;

public class AT_CardManageAct extends AT_AppFrameAct {

    private Button mRegisterBtn;
    private Button mLoginBen;

    public static final String TITLE_NAME = "\u767b\u9646";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both buttons share one Listener, which tells them apart by view id. findViewById returns
     * null until a layout holding these ids has been set, so this must run after that.
     */
    private void initView() {
        Listener listener = new Listener();

        mRegisterBtn = (Button) findViewById(R.id.at_login_btn_register);
        mRegisterBtn.setOnClickListener(listener);
        mLoginBen = (Button) findViewById(R.id.at_login_btn_login);
        mLoginBen.setOnClickListener(listener);
    }


/**------------------------------------------------------------内部类-----------------------------------------------------------------------**/
    public class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A click from any view whose id matches neither case falls through and does nothing.
            switch (v.getId()) {
                case R.id.at_login_btn_register:
                    ActUtil.Login(AT_CardManageAct.this);
                    break;
                case R.id.at_login_btn_login:
                    ActUtil.forwardAct(AT_CardManageAct.this,AT_CenterAct.class);
                    break;
            }

        }
    }
}
