/*
 * Shows the details of one term deposit sub-account passed in through the intent, and submits its
 * conversion to a demand deposit once an SMS code and a transaction password are entered. onCreate
 * fills the balance and the labels, then clears any stored transfer_uuid. The code button runs
 * GetCodeTask, which saves the server's transfer_uuid in shared preferences and starts the resend
 * countdown. The confirm button reads that saved uuid back and passes it to JsonTask, so
 * confirming needs a successful code request made during this visit. On success the updated
 * balance is forwarded to the result screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.Ding2Huo;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.TimeCount;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

/**
 * 定期转活期 输入交易密码
 */
public final class B3_LCZQ2huoPSWAct extends AppFrameAct {
    /**
     * Input for the SMS code; confirm reads it trimmed into transfer_code.
     */
    private EditText codeET;
    private Button codeBtn;
    /**
     * Set on each confirm press and read by JsonTask on its background thread, so the request
     * carries the code that was on screen when it started.
     */
    private String transfer_code;
    /**
     * Written by GetCodeTask in the background from the server reply and then copied to shared
     * preferences; confirm reads the preference, not this field.
     */
    private String transfer_uuid = "";
    /**
     * Dialog created anew by each JsonTask; GetCodeTask shows its own dialog instead.
     */
    private Dialog progressDialog;
    private String password;
    /**
     * Account data from the previous screen; it gets a transaction id here, is sent in the
     * conversion request and, after success, carries the result on to the next screen.
     */
    private PalmAccountBalance balance;
    private EditText mPassWordEt;
    /**
     * Parsed conversion result, set in JsonTask's background step and attached to balance on
     * success.
     */
    private Ding2Huo ding2huo;

    public B3_LCZQ2huoPSWAct() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.palm_card_inner_account_info_ttd_ok);
        // initDate must run before initView, because initView reads balance for every label and
        // for the title.
        initDate();
        initView();
        // Removes any transfer_uuid left by an earlier visit, so confirm cannot send a request
        // until GetCodeTask saves a new one.
        SharedPreferencesUtil.delString(getApplicationContext(),
                "transfer_uuid");
    }

    /**
     * Stamps the account with a transaction id from ZYActUtil; JsonTask later sends it as
     * transaction_id.
     */
    private void initDate() {// 拿到从之前页面传来的账户参数
        balance = (PalmAccountBalance) getIntent().getSerializableExtra(
                "PalmAccountBalance");
        String transaction_id = ZYActUtil.getTransactionId();
        balance.setTransaction_id(transaction_id);

    }

    private void initView() {

        // An account with an empty period hides the whole ttd_children_layout block.
        if (balance.getPeriod().equals("")) {
            findViewById(R.id.ttd_children_layout).setVisibility(View.GONE);
        }
        TextView accountTv = (TextView) findViewById(R.id.ttd_account_tv);
        accountTv.setText(ZYActUtil.getSplitCard(balance.getAccount_number()));

        TextView serialNumTv = (TextView) findViewById(R.id.ttd_serialnum_tv);// 账户序号
        serialNumTv.setText(balance.getSub_account() + "");

        TextView currencyTv = (TextView) findViewById(R.id.ttd_currency_tv);// 币种
        currencyTv.setText(balance.getCurrency());

        TextView moneyTv = (TextView) findViewById(R.id.ttd_money_tv);// 现转金额
        moneyTv.setText(ZYActUtil.format(balance.getBalance()) + "");

        TextView typeTv = (TextView) findViewById(R.id.ttd_type_tv);
        typeTv.setText(balance.getDeposit_type());

        TextView openDateTv = (TextView) findViewById(R.id.ttd_opendate_tv);
        openDateTv.setText(balance.getOpen_date());

        TextView periodTv = (TextView) findViewById(R.id.ttd_period_tv);// 存期
        periodTv.setText(balance.getPeriod());

        TextView dueDateTv = (TextView) findViewById(R.id.ttd_due_date_tv);// 到期日
        dueDateTv.setText(balance.getDue_date());

        TextView interestRateTv = (TextView) findViewById(R.id.ttd_interest_rate_tv);// 利率
        interestRateTv.setText(changeField(balance));

        TextView redepositTv = (TextView) findViewById(R.id.ttd_redeposit_tv);// 到期是否自动续存
        redepositTv.setText(changeRede(balance));

        codeET = (EditText) findViewById(R.id.palm_card_inner_account_info_ttd_ok_phone_code);
        mPassWordEt = (EditText) findViewById(R.id.ttd_password_et);
        Button btn = (Button) findViewById(R.id.palm_card_inner_account_info_ttd_ok_btn);

        // When the app's own number keyboard is switched on, the password field gets that popup
        // and its input is masked.
        if (NumberKeyboardUtil.ISOPENKEYBOARD) {
            NumberKeyboardUtil.setPopupWindow(B3_LCZQ2huoPSWAct.this,
                    mPassWordEt, R.id.ttd_password_et_layout, true, btn);
            mPassWordEt
                    .setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
        }

        // One listener instance serves both buttons and branches on the view id.
        ClickListener listener = new ClickListener();
        this.findViewById(R.id.palm_card_inner_account_info_ttd_ok_btn)
                .setOnClickListener(listener);
        this.codeBtn = (Button) findViewById(R.id.palm_card_inner_account_info_ttd_ok_code_btn);
        codeBtn.setOnClickListener(listener);
        btn.setOnClickListener(listener);

        _setContentTitle(balance.getTransfar());

    }

    /**
     * Formats the rate with a percent sign. A fractional part of three or more digits is cut to
     * three, and one or two digits are padded to three. A rate with no dot gets .00, and an empty
     * rate stays empty. For example, 3.12345 gives 3.123%, 2.5 gives 2.500% and 4 gives 4.00%.
     */
    private String changeField(PalmAccountBalance balance) {

        String interest_rate = "";

        if (!"".equals(balance.getInterest_rate())) {
            if (balance.getInterest_rate().contains(".")) {

                // The dot is escaped because split takes a regular expression, in which a bare dot
                // matches any character.
                String[] inter_rates = balance.getInterest_rate().split(
                        "\\.");

                String inter_rate = inter_rates[1];
                if (inter_rate.length() >= 3) {
                    interest_rate = inter_rates[0] + "." + inter_rate.substring(0, 3) + "%";
                    LogUtil.i("DemoTest", "interest_rate----->" + interest_rate);

                } else {
                    if (inter_rate.length() == 2) {
                        interest_rate = balance.getInterest_rate() + "0%";
                    } else if (inter_rate.length() == 1) {
                        interest_rate = balance.getInterest_rate() + "00%";
                    }

                }
            } else {

                interest_rate = balance.getInterest_rate() + ".00%";

            }
        } else {
            interest_rate = "";
        }

        return interest_rate;
    }

    /**
     * Only the exact value 1 shows 是; every other redeposit value shows 否.
     */
    private String changeRede(PalmAccountBalance balance) {

        String redeposit = "";
        if (balance.getRedeposit().equals("1")) {
            redeposit = "是";
        } else {
            redeposit = "否";
        }

        return redeposit;
    }

    private final class ClickListener implements View.OnClickListener {
        public ClickListener() {

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.palm_card_inner_account_info_ttd_ok_code_btn:// 获取验证码
                    new GetCodeTask().doExecute();

                    break;
                case R.id.palm_card_inner_account_info_ttd_ok_btn:// 确认
                    password = mPassWordEt.getText().toString();
                    transfer_code = codeET.getText().toString().trim();
                    // The uuid comes from the preference that GetCodeTask writes; onCreate cleared
                    // it, so only a uuid from a code request made on this visit can be found here.
                    String uuid = SharedPreferencesUtil.getString(
                            getApplicationContext(), "transfer_uuid");

                    // The request starts only when ActUtil.setTransfer_uuid returns true, the code
                    // is non-empty and ActUtil.setPasswordNull returns true, checked in that
                    // order. If the uuid check fails, the code and password are not examined.
                    if (ActUtil.setTransfer_uuid(uuid)) {

                        if (transfer_code.length() == 0) {
                            GlbsToast.toastFromUiThread("请输入验证码");
                        } else {
                            if (ActUtil.setPasswordNull(password)) {

                                // Hides the soft keyboard of the password field before the request
                                // starts.
                                InputMethodManager imm = (InputMethodManager) mPassWordEt
                                        .getContext().getSystemService(
                                                Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(
                                        mPassWordEt.getWindowToken(), 0);
                                // The uuid is the task's single parameter and becomes the
                                // transfer_uuid request field.
                                new JsonTask().execute(uuid);

                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests an SMS code for a termToDemand transfer and keeps the transfer_uuid from the reply.
     * The values 200 and 400 are local flags for success and for any caught failure, not HTTP
     * statuses.
     */
    private final class GetCodeTask extends GlbsTask<String, Void, Integer> {

        /**
         * This field hides the activity's progressDialog; it is built with the task, so each press
         * of the code button gets a new dialog.
         */
        final Dialog progressDialog = progress.getProgressDialog(
                GLOBAL_CONTEXT, "数据努力加载中");
        private String json;

        public GetCodeTask() {
            super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();

        }

        @Override
        protected Integer doBackground(String... params) {
            String url = Constantparams.url_api;
            String methodName = Constantparams.method_getTransferSms;
            HashMap<String, String> pramMap = new HashMap<String, String>();
            String sessionid = SharedPreferencesUtil.getData(
                    getApplicationContext(), "sessionid");
            pramMap.put("sessionid", sessionid);
            pramMap.put("transfer_method", "termToDemand");// 转账方式
            // sign receives the method name and the filled map, so a parameter put after this call
            // would not be part of what it was given.
            ZYSignatureUtil.sign(methodName, pramMap);
            json = getJsonFromServer(url, pramMap);
            int resultCode;

            // Each of the three caught request or parse failures maps to 400; other exceptions are
            // not caught here.
            try {
                transfer_uuid = ZYJsonUtil.parseString(json, "transfer_uuid");
                resultCode = 200;
            } catch (GlbsHttpRequestFailureException e) {
                resultCode = 400;
            } catch (GlbsServerReturnCodeFaitureError e) {
                resultCode = 400;
            } catch (GlbsServerReturnJsonError e) {
                resultCode = 400;
            }

            return resultCode;
        }

        @Override
        protected void onPostExecute(Integer result) {
            progressDialog.dismiss();
            TimeCount time;
            switch (result) {
                // The uuid is saved so the confirm handler can read it. A TimeCount of length
                // ConstantUtil.TIMEDATA with a 1000 ms step is then started on codeBtn.
                case 200:
                    SharedPreferencesUtil.setString(getApplicationContext(),
                            "transfer_uuid", transfer_uuid);

                    time = TimeCount.getInstance(ConstantUtil.TIMEDATA,
                            1000L, codeBtn,
                            getApplicationContext());
                    time.start(); // 开始计时

                    break;
                case 400:
                    // The raw reply is turned into a JsonMessage and handed, with this activity,
                    // to ZYActUtil.setErrorAct.
                    JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
                    ZYActUtil.setErrorAct(B3_LCZQ2huoPSWAct.this, jsonMessage,
                            false);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Submits the term-to-demand conversion for the account in balance. It uses the code and uuid
     * taken at the confirm press and opens the result screen on success.
     */
    private final class JsonTask extends GlbsTask<String, Void, Integer> {

        private String json;

        public JsonTask() {
            super(B3_LCZQ2huoPSWAct.this, TASK_TYPE_HTTP_JSON);
            // Replaces the activity-level dialog, so onPostExecute dismisses whichever JsonTask
            // dialog was built last.
            progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,
                    "数据努力加载中");
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doBackground(String... params) {// 转账提交接口
            String url = Constantparams.url_api;
            String methodName = Constantparams.method_account_ding2huo;// 定活转换
            HashMap<String, String> pramMap = new HashMap<String, String>();
            String sessionid = SharedPreferencesUtil.getData(
                    getApplicationContext(), "sessionid");
            pramMap.put("sessionid", sessionid);
            // Appending an empty string turns a null getter value into the text null rather than
            // putting null into the map.
            pramMap.put("account", balance.getAccount_number() + "");
            pramMap.put("sub_account", balance.getSub_account() + "");// 账户序
            pramMap.put("transaction_id", balance.getTransaction_id() + "");// 交易流水

            pramMap.put("transfer_code", transfer_code + "");// 短信验证码
            pramMap.put("transfer_uuid", params[0] + "");// 转账验证码

            // The same fixed deposit_type 03 is sent by B3_LCZQAct's account query.
            pramMap.put("deposit_type", "03");
            InitMessage initMessage = SharedPreferencesUtil
                    .getInitMessage(getApplicationContext());
            // The password is only ever put in the map after ZYActUtil.digesTransactionPSW
            // transforms it with the stored JLBANK public key. When that key is an empty string,
            // the password field is left out of the request.
            if (!"".equals(initMessage.getJLBANK_PUBLIC_KEY())) {
                pramMap.put(
                        "password",
                        ZYActUtil.digesTransactionPSW(
                                password,
                                initMessage.getJLBANK_PUBLIC_KEY()));
            }
            ZYSignatureUtil.sign(methodName, pramMap);
            json = getJsonFromServer(url, pramMap);
            int resultCode;

            try {
                ding2huo = CityJsonUtil.parseTermToDemandjson(json);
                resultCode = 200;
            } catch (GlbsHttpRequestFailureException e) {
                resultCode = 400;
            } catch (GlbsServerReturnCodeFaitureError e) {
                resultCode = 400;
            } catch (GlbsServerReturnJsonError e) {
                resultCode = 400;
            }

            return resultCode;
        }

        @Override
        protected void onPostExecute(Integer result) {
            progressDialog.dismiss();
            switch (result) {
                case 200:
                    // The saved uuid is removed after a successful conversion, so a further
                    // confirm on this screen needs a new code request.
                    SharedPreferencesUtil.delString(getApplicationContext(),
                            "transfer_uuid");
                    balance.setDing2Huo(ding2huo);
                    balance.setResultSucces("交易成功");

                    // Reusing this screen's intent keeps its other extras for B3_LCZQResultAct,
                    // with the updated balance replacing the PalmAccountBalance extra.
                    Intent intent = getIntent();
                    intent.setClass(GLOBAL_CONTEXT,
                            B3_LCZQResultAct.class);
                    intent.putExtra("PalmAccountBalance", balance);
                    startActivity(intent);
                    break;
                case 400:

                    // Failure replies are parsed with CityJsonUtil.logJson here, while GetCodeTask
                    // uses ZYJsonUtil.logJson.
                    JsonMessage jsonMessage = CityJsonUtil.logJson(json);
                    ZYActUtil.setErrorAct(B3_LCZQ2huoPSWAct.this, jsonMessage,
                            false);

                    break;

                default:
                    break;
            }
        }

    }

}
