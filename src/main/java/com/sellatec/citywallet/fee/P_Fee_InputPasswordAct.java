/*
 * Shows the fee details passed in through the intent, takes the transaction password, sends a
 * payment request and then opens the success screen. onCreate runs initData before initView.
 * initData reads the P_PayRequiredFeeBean extra and stamps it with a new transaction id. initView
 * builds the detail rows from that bean and wires the pay button. A tap on the pay button digests
 * the password with the stored public key and picks the handler call by fee type; responses arrive
 * in httpCallback, which routes by request URL, and an SMS code response opens a dialog that the
 * same ClickListener class closes.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.KeyValue;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.P_ResRegisterBean;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.Pay_DialogAct;

import java.util.ArrayList;

/**
 * @desc 页面描述：缴费输入密码
 */
public class P_Fee_InputPasswordAct extends AT_AppFrameAct {

    /**
     * 支付按钮
     */
    private Button btn_pay;

    /**
     * 交易密码
     */
    private EditText et_pwd;

    /**
     * 支付http请求的处理类
     */
    private P_PayHandler mPayHandler;

    /**
     * 短信验证码返回的Bean
     */
    private P_ResRegisterBean resRegisterBean = new P_ResRegisterBean();

    private LayoutInflater mInflater;

    private P_PayRequiredFeeBean payRequiredFeeBean;

    private Intent intent;

    /**
     * 流水id
     */
    private String transaction_id;

    private Pay_DialogAct pay_DialogAct;

    /**
     * 缴费数据
     */
    private FeeDataBean feeDataBean;

    /**
     * 缴费类型
     */
    private String type;

    /**
     * The pay handler is built here, before onCreate, so it exists by the time the pay button can
     * be tapped.
     */
    public P_Fee_InputPasswordAct() {
        super(1);
        this.mPayHandler = new P_PayHandler(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_fee_input_password);
        mInflater = LayoutInflater.from(P_Fee_InputPasswordAct.this);
        // The inflater must be set first, because getSecondViews uses it. initData must run before
        // initView, since initView reads the type and payRequiredFeeBean that initData sets.
        initData();
        initView();
    }

    private void initData() {
        // 获取数据
        intent = getIntent();
        // The activity needs this serializable extra; if it is missing, payRequiredFeeBean is null
        // and the next line throws a NullPointerException.
        payRequiredFeeBean = (P_PayRequiredFeeBean) intent.getSerializableExtra("\u793e\u533a\u53c2\u6570bean");
        feeDataBean = payRequiredFeeBean.getBean();
        // A new transaction id is taken once per onCreate and stored on the bean. The pay request
        // and the success screen, which receives the same bean, therefore see the same id.
        transaction_id = ZYActUtil.getTransactionId();
        payRequiredFeeBean.setTransaction_id(transaction_id);
        type = feeDataBean.getTypeString();

    }

    private void initView() {
        ClickListener clickListener = new ClickListener();

        // The rows shown depend on the fee type; ActUtil.getList turns the bean into the key/value
        // pairs for that type.
        ArrayList<KeyValue> list = ActUtil.getList(type, payRequiredFeeBean);
        LinearLayout inputLayout = (LinearLayout) findViewById(R.id.p_fee_input_password_layout);
        getSecondViews(inputLayout, list);

        btn_pay = (Button) findViewById(R.id.fee_input_password_ok_btn);
        et_pwd = (EditText) findViewById(R.id.fee_input_password_et);
        btn_pay.setOnClickListener(clickListener);

        // setPadding sets all four sides, so this also sets the top, right and bottom padding to
        // zero, whatever the layout gave.
        et_pwd.setPadding(30, 0, 0, 0);
        // Only when the global keyboard flag is on is the custom number keyboard attached and the
        // field masked; otherwise the field keeps its layout settings.
        if (NumberKeyboardUtil.ISOPENKEYBOARD) {
            NumberKeyboardUtil.setPopupWindow(P_Fee_InputPasswordAct.this,
                    et_pwd, R.id.p_fee_money_left_layout, true, btn_pay);
            et_pwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }

    }

    private void getSecondViews(LinearLayout feeLayout, ArrayList<KeyValue> list) {
        // Clearing first keeps rows from doubling if this runs again. Each entry adds two
        // children, the row and a 1-pixel grey divider, so a list of 3 entries yields 6 children.
        feeLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view1 = mInflater.inflate(R.layout.p_fee_input_password_item,
                    null);
            TextView textLeft = (TextView) view1
                    .findViewById(R.id.fee_input_password_item_left);
            TextView textRight = (TextView) view1
                    .findViewById(R.id.fee_input_password_item_right);

            feeLayout.addView(view1);
            // 每一项后面添加一条细分隔线
            View v = new View(getApplicationContext()); // 线对象
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1); // 新的布局参数
            v.setLayoutParams(lp);
            v.setBackgroundColor(Color.parseColor("#bfbfbf"));
            feeLayout.addView(v);

            textLeft.setText(list.get(i).getLift());
            textRight.setText(list.get(i).getRight());
            // Only entries flagged by isColor get the blue right-hand text; the others keep the
            // layout's colour.
            if (list.get(i).isColor()) {
                textRight.setTextColor(Color.parseColor("#0077ad"));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first time, and passes the password
        // field to ActUtil.
        ActUtil.setSessionCode(this, et_pwd);

    }

    /**
     * @desc 处理这一类的按钮点击事件
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                // 弹框
                case R.id.pay_dialog_button_ok:
                    // pay_DialogAct is assigned only when an SMS code response arrives, and a
                    // ClickListener is the listener handed to that dialog.
                    pay_DialogAct.dismiss();
                    break;
                case R.id.fee_input_password_ok_btn:

                    String transactionPsw = "";
                    transactionPsw = et_pwd.getText().toString().trim();
                    // Nothing is sent unless ActUtil.setPasswordNull accepts the trimmed input.
                    if (ActUtil.setPasswordNull(transactionPsw)) {

                        InitMessage initMessage = SharedPreferencesUtil.getInitMessage(getApplicationContext());
                        // With a non-empty public key the password is digested with it before
                        // sending; with an empty key nothing is sent.
                        if (!"".equals(initMessage.getJLBANK_PUBLIC_KEY())) {
                            // The check above uses the trimmed text, while the digest is made from
                            // the field's text as typed.
                            transactionPsw = ZYActUtil.digesTransactionPSW(
                                    et_pwd.getText().toString(),
                                    initMessage.getJLBANK_PUBLIC_KEY());
                        } else {
                            return;
                        }

                        // Only types 013 and 014 send a request; for any other type the password
                        // is digested and nothing more happens.
                        if ("013".equals(type)) {
                            mPayHandler.payRequiredFeeYBao(payRequiredFeeBean,
                                    transactionPsw, type, transaction_id);

                        } else if ("014".equals(type)) {
                            mPayHandler.jcpayFee(transactionPsw,
                                    payRequiredFeeBean);
                        }

                    }
                default:
                    break;
            }
        }
    }

    @Override
    public void httpCallback(String url, String result) {

        // Both payment URLs lead to the same success screen; the result text is not examined on
        // this path.
        if (url.equals(Constantparams.method_jcpayFee) || url.equals(Constantparams.method_payFee)) {
            // 跳转支付成功页
            intent.setClass(P_Fee_InputPasswordAct.this,
                    P_Fee_PaySucceedAct.class);
            // The incoming intent is reused with a new target class, so its existing extras travel
            // along. The bean is put again because it now carries the transaction id set in
            // initData.
            intent.putExtra("\u793e\u533a\u53c2\u6570bean", payRequiredFeeBean);
            startActivity(intent);

            // 获取到手机验证码
        } else if (url.equals(Constantparams.method_getSmsAuthCode)) {
            // With a null result, no dialog is shown.
            if (result != null) {
                try {
                    // The parsed captcha is shown in a dialog whose OK button closes it through
                    // ClickListener. The three parse exceptions are only printed, so if parsing
                    // fails no dialog appears.
                    P_ResRegisterBean registerBean = CityJsonUtil.getSmsAuthCode(result,
                            resRegisterBean);
                    String string = "" + registerBean.getCaptcha();
                    String code = "激活码为：" + string;
                    pay_DialogAct = new Pay_DialogAct(
                            P_Fee_InputPasswordAct.this,
                            R.style.p_at_prompt_dialog, 0,
                            "提示", code, new ClickListener());
                    pay_DialogAct.show();
                } catch (GlbsHttpRequestFailureException e) {
                    e.printStackTrace();
                } catch (GlbsServerReturnCodeFaitureError e) {
                    e.printStackTrace();
                } catch (GlbsServerReturnJsonError e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
