/*
 * Collects the amount, note and SMS-receipt choice for a transfer to another person, then passes
 * the transfer parameters on to the password screen. The parameter object arrives in the intent,
 * and QueryBalanceTask uses its payer account to fetch the balance in the background. The first
 * parsed balance entry is stored in payer, and the task's success path fills the payer and payee
 * views. On Next, ClickListener checks the phone and amount against payer and mRbValue, which the
 * radio listener keeps current. It then writes the inputs into the same object and forwards it.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.InMoneyPeople;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.TextWatcherListener;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;
import java.util.List;

public final class B2_rapidTransferForOtherrAct extends AppFrameAct {

    private TextView mPayerAccount, mPayerCurrey, mPayerBalance;// 付款方-帐号，付款方-币种，付款方-可用余额

    private TextView mPayeeUsername, mBranceName, mPayeeAccount;// 收款方-户名，收款方开户支行名称，收款方-收款人账号

    private EditText mTransferMoneyEt, mInputEt, mPhoneEt;// 输入金额， 输入摘要， 输入收款人的手机号

    private boolean mRbValue = false;// 短信回单单选按钮被选中的值

    /**
     * Null until QueryBalanceTask's background step parses a reply; onClick reads its available
     * balance, and it is stored in the forwarded parameters.
     */
    private PalmAccountBalance payer;// 付款方的信息

    /**
     * Comes from the intent extra under the Chinese key and is changed in place by onClick before
     * being forwarded under the same key.
     */
    private TransferHttpRequest mTransferHttpParams; //转账时，发往服务器的参数集

    private RadioGroup mGroup; // 短信提醒单选按钮组

    public B2_rapidTransferForOtherrAct() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b2_input_money_for_other);
        // initData must run first, because initView reads the payee phone from mTransferHttpParams
        // and the balance task reads the payer account from it.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        mTransferHttpParams = (TransferHttpRequest) intent.getSerializableExtra("转账时，发往服务器的参数集");
    }

    private void initView() {
        ClickListener listener = new ClickListener();
        mPayerAccount = (TextView) this.findViewById(R.id.b2_input_money_for_other_payer_account);
        mPayerCurrey = (TextView) this.findViewById(R.id.b2_input_money_for_other_payer_currey);
        mPayerBalance = (TextView) this.findViewById(R.id.b2_input_money_for_other_payer_available_balance);

        mPayeeUsername = (TextView) this.findViewById(R.id.b2_input_money_for_other_payee_name);
        mBranceName = (TextView) this.findViewById(R.id.b2_input_money_for_other_payee_open_branch_name);
        mPayeeAccount = (TextView) this.findViewById(R.id.b2_input_money_for_other_payee_account);

        LinearLayout payee_mail_LinearLayout = (LinearLayout) this
                .findViewById(R.id.b2_input_money_for_other_mail);
        // The mail row is hidden, so only the phone field is offered for the payee contact.
        payee_mail_LinearLayout.setVisibility(View.GONE);

        mTransferMoneyEt = (EditText) this.findViewById(R.id.b2_input_money_for_other_payer_money);
        mInputEt = (EditText) this.findViewById(R.id.b2_input_money_for_other_payee_input);
        mPhoneEt = (EditText) this.findViewById(R.id.b2_input_money_for_other_payee_phone);
        mGroup = (RadioGroup) this.findViewById(R.id.b2_input_money_for_other_payee_sms);

        // 显示对方手机号码
        mPhoneEt.setText(mTransferHttpParams.getInMoneyPeople().getPhone());

        // 输入汉字总数设置
        mInputEt.addTextChangedListener(new TextWatcherListener(
                getApplicationContext()));

        // 设置标题
        _setContentTitle("转账汇款");

        // 短信提醒单选按钮的监听
        mGroup.setOnCheckedChangeListener(listener);

        // 下一步
        findViewById(R.id.b2_input_money_for_other_next_btn).setOnClickListener(listener);

        // 软件盘隐藏
        InputMethodManager imm = (InputMethodManager) mPhoneEt.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window holding the phone field, so it does not open over
        // the prefilled form.
        imm.hideSoftInputFromWindow(mPhoneEt.getWindowToken(), 0);

        // Starts the balance query; the payer and payee text views stay empty until its success
        // path fills them.
        new QueryBalanceTask().doExecute();

    }

    private final class ClickListener implements
            View.OnClickListener, RadioGroup.OnCheckedChangeListener {

        @Override
        public void onClick(View v) {
            // All three inputs are trimmed before use; the phone is read even when no SMS receipt
            // is wanted, because it is stored below in both cases.
            String moneyStr = mTransferMoneyEt.getText().toString().trim();
            String mPhone = mPhoneEt.getText().toString().trim();
            String inPut = mInputEt.getText().toString().trim();

            if (mRbValue) {// 需要短信回单
                // This count uses the field's raw text, while mPhone is the trimmed value; the
                // check runs only when the SMS receipt option is on.
                if (mPhoneEt.length() != 11) {
                    GlbsToast.toastFromUiThread("请输入11位电话号码");
                    return;
                }
                // 收款人的手机号存储到参数集中
                mTransferHttpParams.getInMoneyPeople().setPhone(mPhone);
            }
            // When ActUtil.setNumLength returns true the click stops here, before moneyStr is
            // parsed.
            if (ActUtil.setNumLength(moneyStr, "请输入有效金额")) {
                return;
            }
            double money = Double.valueOf(moneyStr);
            // The balance string is parsed and compared with the amount, e.g. balance "100.00"
            // with amount 150 shows the toast and stops, while an amount of exactly 100 passes.
            if (Double.valueOf(payer.getAvailable_balance()) < money) {
                GlbsToast.toastFromUiThread("你账户上的余额不足");
                return;
            }
            // The phone is written both as payee_phone and into InMoneyPeople, which is fetched,
            // changed and set back.
            mTransferHttpParams.setPayee_phone(mPhone);
            InMoneyPeople people = mTransferHttpParams.getInMoneyPeople();
            people.setPhone(mPhone);
            mTransferHttpParams.setInMoneyPeople(people);
            mTransferHttpParams.setResume(inPut);
            mTransferHttpParams.setIs_sms_notice(mRbValue);
            // The amount goes through ZYActUtil.twoDecimal before being stored, and the queried
            // balance entry is attached as pb.
            mTransferHttpParams.setMoney(ZYActUtil.twoDecimal(money));
            mTransferHttpParams.setPb(payer);

            // Reusing the incoming intent keeps its other extras for the password screen; only the
            // parameter extra is replaced with the updated object.
            Intent intent = getIntent();
            intent.setClass(GLOBAL_CONTEXT, B2_rapidTranferPasswordforOtherAct.class);
            intent.putExtra("转账时，发往服务器的参数集", mTransferHttpParams);
            startActivity(intent);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reads the checked button from the group and decides by its hint text: "否" turns the
            // SMS receipt off, and any other hint turns it on.
            int id = group.getCheckedRadioButtonId();
            RadioButton radioBtn = (RadioButton) findViewById(id);
            String value = radioBtn.getHint().toString().trim();
            if ("否".equals(value)) {
                mRbValue = false; // 不需要短信回单
            } else {
                mRbValue = true; // 需要短信回单
            }
        }
    }

    private final class QueryBalanceTask extends GlbsTask<Void, String, Integer> {
        /**
         * Built when the task is constructed; the constructor makes it non-cancelable, so the user
         * cannot dismiss it while the request runs.
         */
        final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
        private String json;

        public QueryBalanceTask() {
            super(B2_rapidTransferForOtherrAct.this, TASK_TYPE_HTTP_JSON);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doBackground(Void... params) {
            String url = Constantparams.url_api;

            // The request map holds the session id saved in shared preferences, the payer account
            // from the parameters and a fixed deposit type; ZYSignatureUtil.sign is given the
            // method and map before the request is sent.
            String method = Constantparams.method_account_getAccountInfo;// 账户信息
            TransferHttpRequest data = mTransferHttpParams;
            HashMap<String, String> map = new HashMap<>();
            String sessionid = SharedPreferencesUtil.getData(getApplicationContext(),
                    "sessionid");
            map.put("sessionid", sessionid);
            map.put("account", data.getPayer_account());
            map.put("deposit_type", "01");

            ZYSignatureUtil.sign(method, map);

            // The raw reply is kept in a field so onPostExecute can log it and build the error
            // screen when parsing fails.
            json = getJsonFromServer(url, map);


            final int FAILURE_CODE = 400;
            final int SUCCESS_CODE = 200;
            int flag;
            try {
                List<PalmAccountBalance> mPalmAccountBalance = ZYJsonUtil.parseBalanceQueryJson(json,
                        B2_rapidTransferForOtherrAct.this);
                // Only the first balance entry is kept; it becomes the payer used for display and
                // for the balance check on Next.
                payer = mPalmAccountBalance.get(0);
                flag = SUCCESS_CODE;
            } catch (GlbsHttpRequestFailureException
                    | GlbsServerReturnCodeFaitureError
                    | GlbsServerReturnJsonError pe) {
                // Any of the three request, return-code or JSON errors maps to the failure code,
                // which onPostExecute turns into the error screen.
                flag = FAILURE_CODE;
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Integer flag) {
            progressDialog.dismiss();
            final int FAILURE_CODE = 400;
            final int SUCCESS_CODE = 200;
            // 200 fills the payer and payee views with split card numbers and the formatted
            // balance; 400 parses the logged reply and opens the error screen; any other value
            // leaves the screen unchanged.
            switch (flag) {
                case SUCCESS_CODE:
                    mPayerAccount.setText(ZYActUtil.getSplitCard(mTransferHttpParams.getPayer_account()) + "");
                    mPayerCurrey.setText(payer.getCurrency() + "");
                    mPayerBalance.setText(ZYActUtil.format(payer.getAvailable_balance()) + "");

                    mPayeeUsername.setText(mTransferHttpParams.getInMoneyPeople().getUsername() + "");
                    mBranceName.setText(mTransferHttpParams.getInMoneyPeople().getBranch_name() + "");
                    mPayeeAccount.setText(ZYActUtil.getSplitCard(mTransferHttpParams.getInMoneyPeople().getPayee_account()) + "");
                    break;
                case FAILURE_CODE:
                    final JsonMessage j = ZYJsonUtil.logJson(json);
                    ZYActUtil.setErrorAct(B2_rapidTransferForOtherrAct.this, j, true);
                    break;
                default:
                    break;
            }
        }
    }
}
