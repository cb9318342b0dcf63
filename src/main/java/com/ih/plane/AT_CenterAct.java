/*
 * Shows the personal-center screen and turns four of its rows into navigation links. onCreate
 * inflates at_center_act and then binds each row to one shared Listener. The Listener's switch
 * maps the clicked row's id to the activity launched through ActUtil.forwardAct.
 */
package com.ih.plane;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.sellatec.citywallet.util.ActUtil;
import com.ih.plane.view.AT_PromptDialog;

public class AT_CenterAct extends AT_AppFrameAct {
    public static final String TITLE_NAME = "\u4e2a\u4eba\u4e2d\u5fc3";
    private RelativeLayout mOrderRl;
    private RelativeLayout mEmbarkationRl;
    private RelativeLayout mContactRl;
    private RelativeLayout mShippingRl;
    private RelativeLayout mModifyRl;
    private RelativeLayout mCardRl;
    private RelativeLayout mServiceRl;
    private RelativeLayout mInfoRl;
    private RelativeLayout mCommentRl;
    private RelativeLayout mCommonRl;
    private RelativeLayout mFAQRl;
    private RelativeLayout mLogoutRl;
    private AT_PromptDialog mPromptDialog;
    private Button mRegisterBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, because findViewById searches the current
        // content view. If it ran earlier, each lookup would return null and the
        // setOnClickListener calls would throw.
        setContentView(R.layout.at_center_act);
        initView();
    }

    private void initView() {
        // One listener instance serves all four rows, so adding a row means wiring it here and
        // also adding a matching case in Listener.onClick.
        Listener listener = new Listener();
        mOrderRl = (RelativeLayout) findViewById(R.id.at_center_layout_order);
        mOrderRl.setOnClickListener(listener);
        mEmbarkationRl = (RelativeLayout) findViewById(R.id.at_center_layout_embarkation);
        mEmbarkationRl.setOnClickListener(listener);
        mContactRl = (RelativeLayout) findViewById(R.id.at_center_layout_contact);
        mContactRl.setOnClickListener(listener);
        mShippingRl = (RelativeLayout) findViewById(R.id.at_center_layout_shipping);
        mShippingRl.setOnClickListener(listener);
    }

    class Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each case passes this activity as the launching context. A clicked view whose id has
            // no case is ignored.
            switch (v.getId()) {
                case R.id.at_center_layout_order:
                    ActUtil.forwardAct(AT_CenterAct.this, AT_OrderListAct.class);
                    break;
                case R.id.at_center_layout_embarkation:
                    ActUtil.forwardAct(AT_CenterAct.this, AT_PassengerManageAct.class);
                    break;
                case R.id.at_center_layout_contact:
                    ActUtil.forwardAct(AT_CenterAct.this, AT_ContactManageAct.class);
                    break;
                case R.id.at_center_layout_shipping:
                    ActUtil.forwardAct(AT_CenterAct.this, AT_ShippingManageAct.class);
                    break;
            }
        }
    }
}
