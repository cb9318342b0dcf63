/*
 * Collects the transaction password and SMS code for an in-bank transfer whose parameters arrive
 * as a serialized TransferHttpRequest, then submits it. onCreate stamps a fresh transaction id on
 * the request and clears any stored "transfer_uuid". GetCodeTask asks the server for a code and
 * saves the returned uuid in shared preferences, and the next button reads that uuid back before
 * anything is sent. TransferTask first records the request, keyed by transaction id, in a stored
 * request list. It then sends the request and, depending on the reply, prunes that list and opens
 * the result page, the query page or an error page.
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
import com.sellatec.citywallet.bean.CBTransferfee;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.bean.TransferHttpResponse;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.TimeCount;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 本行转账 > 输入交易密码、短信验证码页面
 */
public final class B2_inputPasswordforMyselfAct extends AppFrameAct {
    private EditText mPasswordEt;
    private EditText codeET;
    private Button button, codeBtn;
    /**
     * json is written by TransferTask on its background thread and read again in its
     * onPostExecute; transfer_uuid is written by GetCodeTask in the background and saved in its
     * onPostExecute.
     */
    private String json, transfer_uuid = "";
    private TransferHttpRequest mParam;
    private CBTransferfee cbTransferfee;

    /**
     * requests is replaced by the stored list in transferTask, and list is replaced in
     * TransferTask.onPostExecute; neither keeps its initial empty list once a transfer has
     * started.
     */
    private List<TransferHttpRequest> requests = new ArrayList<TransferHttpRequest>();
    private List<TransferHttpRequest> list = new ArrayList<TransferHttpRequest>();

    public B2_inputPasswordforMyselfAct() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b2_input_password_for_myself);
        // initData must run before initView because initView reads mParam. The stored uuid is
        // cleared afterwards, so the next button only finds a uuid that GetCodeTask fetched on
        // this screen.
        initData();
        initView();
        //事先删除sp中保存的transfer_uuid
        SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");

    }

    /**
     * The intent must carry the request under this key, or mParam is null and the setter below
     * throws. Each onCreate generates a new transaction id, so a recreated activity does not match
     * entries stored under an earlier id.
     */
    private void initData() {
        Intent intent = getIntent();
        mParam = (TransferHttpRequest) intent
                .getSerializableExtra("转账时，发往服务器的参数集");
        //生成交易号
        String transaction_id = ZYActUtil.getTransactionId();
        mParam.setTransaction_id(transaction_id);
    }

    private void initView() {
        // Views and listeners are bound only when a money string is present; otherwise only a
        // toast is shown. Double.valueOf throws NumberFormatException on a non-numeric string. The
        // two-decimal string replaces the money in mParam, so both the display and the request use
        // it.
        if (mParam.getMoney() != null && !"".equals(mParam.getMoney())) {
            Double money = Double.valueOf(mParam.getMoney());
            String Str_money = ZYActUtil.twoDecimal(money);
            mParam.setMoney(Str_money);
            _setContentTitle("转账汇款");
            //点击事件
            ClickListener clickListener = new ClickListener();

            TextView payerAccount = (TextView) findViewById(R.id.b2_input_password_for_myself_payer_account);    //付款账户
            TextView payerMoney = (TextView) findViewById(R.id.b2_input_password_for_myself_payer_money);    //付款金额
            TextView payerCurry = (TextView) findViewById(R.id.b2_input_password_for_myself_payer_currey);    //币种

            //收款人信息一栏
            TextView payeeNum = (TextView) findViewById(R.id.b2_input_password_for_myself_payee_account);    //账号
            TextView payeeName = (TextView) findViewById(R.id.b2_input_password_for_myself_payee_name);    //收款人姓名

            TextView inPutTv = (TextView) findViewById(R.id.b2_input_password_for_myself_input);    //留言

            mPasswordEt = (EditText) findViewById(R.id.b2_input_password_for_myself_password);//转账密码
            codeET = (EditText) findViewById(R.id.b2_input_password_for_myself_code);//短信验证码
            button = (Button) findViewById(R.id.b2_input_password_for_myself_next_btn);//下一步
            codeBtn = (Button) findViewById(R.id.b2_input_password_for_myself_code_btn);//获取验证码
            //卡号加*后显示
            String account = ZYActUtil.getSplitCard(mParam.getPayer_account());
            payerAccount.setText(account);
            payerMoney.setText(ZYActUtil.format(Str_money));
            payerCurry.setText(mParam.getPb().getCurrency());
            payeeNum.setText(ZYActUtil.getSplitCard(mParam.getInMoneyPeople().getPayee_account()));
            // Appending "" turns the value into a string, so a null username would show as the
            // text null.
            payeeName.setText(mParam.getInMoneyPeople().getUsername() + "");
            inPutTv.setText(mParam.getResume() + "");

            button.setOnClickListener(clickListener);
            codeBtn.setOnClickListener(clickListener);

            // When the custom keyboard flag is on, the password field gets a popup number keyboard
            // bound to this layout and the next button, and its input is masked.
            if (NumberKeyboardUtil.ISOPENKEYBOARD) {
                NumberKeyboardUtil.setPopupWindow(B2_inputPasswordforMyselfAct.this,
                        mPasswordEt,
                        R.id.b2_input_password_for_myself_layout,
                        true,
                        button);
                mPasswordEt
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
            }

        } else {
            GlbsToast.toastFromUiThread("转账金额有误");
        }

    }

    /**
     * One listener serves both buttons and dispatches on the clicked view's id.
     */
    private final class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //获取短信验证码
                case R.id.b2_input_password_for_myself_code_btn:
                    new GetCodeTask().doExecute();
                    break;
                //下一步
                case R.id.b2_input_password_for_myself_next_btn:
                    String password = mPasswordEt.getText().toString().trim();//转账密码
                    String transfer_code = codeET.getText().toString().trim();//短信验证码

                    // The uuid is read from shared preferences rather than from the field, so it
                    // is the one GetCodeTask persisted on success.
                    String uuid = SharedPreferencesUtil.getString(getApplicationContext(), "transfer_uuid");
                    // The checks run in order (uuid, then the code, then the password), and the
                    // first one that fails ends the click without sending.
                    if (ActUtil.setTransfer_uuid(uuid)) {
                        if (transfer_code.length() == 0) {
                            GlbsToast.toastFromUiThread("请输入验证码");
                        } else {
                            if (ActUtil.setPasswordNull(password)) {
                                //把获取到的交易密码加密
                                InitMessage initMessage = SharedPreferencesUtil.getInitMessage(getApplicationContext());
                                // The password is encrypted only when the stored public key is
                                // non-empty. With an empty key, mParam's password is left as it
                                // was and the transfer is still sent.
                                if (!"".equals(initMessage.getJLBANK_PUBLIC_KEY())) {
                                    mParam.setPassword(ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY()));
                                }
                                //设置uuid
                                mParam.setTransfer_uuid(uuid);
                                //手续费
                                if (cbTransferfee != null) {
                                    mParam.setCbTransferfee(cbTransferfee);
                                }
                                //短信验证码
                                mParam.setTransfer_code(transfer_code);

                                //关闭输入法键盘
                                InputMethodManager imm = (InputMethodManager) mPasswordEt.getContext().
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                                // The soft keyboard is hidden before the blocking progress dialog
                                // appears.
                                imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
                                new TransferTask().doExecute();
                            }

                        }
                    }
                    break;
            }
        }
    }

    /**
     * 获取短信验证码
     */
    private final class GetCodeTask extends GlbsTask<String, Void, Integer> {

        private String json;

        /**
         * Each task builds its own non-cancelable dialog, so the user cannot dismiss it while the
         * request runs.
         */
        final Dialog progressDialog = progress.getProgressDialog(
                GLOBAL_CONTEXT, "数据努力加载中");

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
            //获取短信验证码接口
            String method = Constantparams.method_getTransferSms;
            HashMap<String, String> paramMap = new HashMap<String, String>();
            //获取sessionid
            String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
            //参数sessionid，是一个String类型的参数，用于判断登录状态
            paramMap.put("sessionid", sessionid);
            //参数transfer_method，转帐方式，本行转帐传interBankTransfer
            paramMap.put("transfer_method", "interBankTransfer");
            //签名
            ZYSignatureUtil.sign(method, paramMap);
            //请求后返回的json字符串
            json = getJsonFromServer(url, paramMap);
            //解析服务器返回的uuid
            int resultCode = 400;
            // resultCode starts at 400, and any of the three parse exceptions keeps it there. Only
            // a reply containing a readable transfer_uuid gives 200.
            try {
                transfer_uuid = ZYJsonUtil.parseString(json, "transfer_uuid");
                resultCode = 200;
            } catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
                resultCode = 400;
            }
            return resultCode;
        }

        @Override
        protected void onPostExecute(Integer result) {
            progressDialog.dismiss();
            switch (result) {
                case 200:
                    // Only on success is the uuid persisted and the countdown started on codeBtn,
                    // ticking every 1000 ms.
                    SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", transfer_uuid);
                    //启动定时器
                    TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA, 1000, codeBtn, getApplicationContext());
                    time.start();
                    break;
                case 400:
                    // On failure the raw reply kept in json is parsed into the message shown on
                    // the error page.
                    JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
                    //显示错误
                    ZYActUtil.setErrorAct(B2_inputPasswordforMyselfAct.this, jsonMessage, false);
                    break;
            }
        }
    }

    /**
     * 转账任务实现
     */
    private final class TransferTask extends GlbsTask<Void, Void, TransferHttpResponse> {

        final Dialog progressDialog = progress.getProgressDialog(
                GLOBAL_CONTEXT, "数据努力加载中");

        public TransferTask() {
            // This task uses the activity itself as its context, while GetCodeTask uses
            // GLOBAL_CONTEXT.
            super(B2_inputPasswordforMyselfAct.this, TASK_TYPE_HTTP_JSON);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
            // transferTask runs on the UI thread before the request goes out, so the request and
            // its start time are stored even if no reply arrives.
            transferTask();
        }

        @Override
        protected TransferHttpResponse doBackground(Void... params) {
            TransferHttpResponse response;
            String url = Constantparams.url_api;
            HashMap<String, String> paramMap = mParam
                    .generateParamMap(getApplicationContext());
            //获取sessionid
            String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
            //参数sessionid，是一个String类型的参数，用于判断登录状态
            paramMap.put("sessionid", sessionid);
            String method = mParam.getMethod();
            // Signing comes after sessionid is added, so the signed map includes it.
            ZYSignatureUtil.sign(method, paramMap);
            json = getJsonFromServer(url, paramMap);
            try {
                response = CityJsonUtil
                        .parseTransferResponseJson(json);
            } catch (GlbsHttpRequestFailureException
                    | GlbsServerReturnCodeFaitureError
                    | GlbsServerReturnJsonError e) {
                // A reply that fails to parse gives null, which onPostExecute treats as a failed
                // transfer.
                response = null;
            }
            return response;
        }

        @Override
        protected void onPostExecute(TransferHttpResponse response) {
            progressDialog.dismiss();
            // The stored list is reloaded, and list is the same object. Removing through list
            // shrinks requests too, which is why the loops walk backward from a size taken before
            // any removal.
            List<TransferHttpRequest> requests = SharedPreferencesUtil.getTransferHttpRequest(
                    getApplicationContext());
            int requestsSize = requests.size();
            list = requests;
            // The message is parsed before the branches because the failure branch reads its code
            // in several places.
            JsonMessage jsonMessage = CityJsonUtil.logJson(json);

            if (response != null) {
                //交易成功后，根据交易流水号，将sp中的交易删除（倒序遍历，因list与requests为同一列表）
                for (int i = requestsSize - 1; i >= 0; i--) {
                    // Every entry with the current transaction id is removed. For stored ids [A,
                    // B, A] and current A: i=2 removes the last A, i=1 keeps B, and i=0 removes
                    // the first A, leaving [B].
                    if (requests.get(i).getTransaction_id().equals(mParam.getTransaction_id())) {
                        list.remove(i);
                    }
                }
                //交易成功，删除sp中保存的uuid
                SharedPreferencesUtil.delString(
                        getApplicationContext(), "transfer_uuid");

                SharedPreferencesUtil.addTransferHttpRequest(
                        getApplicationContext(), list);
                //跳转到转账结果页面
                Intent intent = getIntent();
                // The incoming intent is reused so that its other extras carry over. The parameter
                // extra is overwritten with mParam, which now holds the response.
                intent.setClass(GLOBAL_CONTEXT,
                        B2_showTransferResultAct.class);
                mParam.setResponse(response);
                intent.putExtra("转账时，发往服务器的参数集", mParam);
                startActivity(intent);
            } else {
                //转账失败，按错误码处理
                if ("-292034".equals(jsonMessage.getCode())
                        || "-292035".equals(jsonMessage.getCode())) {
                    // These two codes are answered with Transfer_Mode[2] as the edit code and true
                    // as the last argument of setErrorAct; all other non-prompt codes pass false.
                    jsonMessage.setEditCode(TransferHttpRequest.Transfer_Mode[2]);
                    ZYActUtil.setErrorAct(B2_inputPasswordforMyselfAct.this, jsonMessage, true);

                } else if (jsonMessage.getCode().equals("交易提示")) {//跳转到查询结果页面
                    Intent intent = getIntent();
                    intent.setClass(GLOBAL_CONTEXT, QueryResultForBankAct.class);
                    intent.putExtra("转账时，发往服务器的参数集", mParam);
                    startActivity(intent);

                } else {
                    //显示错误
                    ZYActUtil.setErrorAct(B2_inputPasswordforMyselfAct.this, jsonMessage, false);
                }
                //除了交易提示以外的错误，从sp中删除该交易
                for (int i = requestsSize - 1; i >= 0; i--) {
                    // The code check is repeated inside the loop, so for "交易提示" nothing is
                    // removed. Every other failure drops this transfer from the stored list before
                    // the list is written back and the code is saved as SESSION_CODE.
                    if (requests.get(i).getTransaction_id().equals(mParam.getTransaction_id()) && !jsonMessage.getCode().equals("交易提示")) {
                        list.remove(i);
                    }
                }
                //sp中的交易状态，更新最新的数值
                SharedPreferencesUtil.addTransferHttpRequest(getApplicationContext(), list);
                //保存返回码
                SharedPreferencesUtil.addData(B2_inputPasswordforMyselfAct.this, "SESSION_CODE", jsonMessage.getCode());
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        ActUtil.setSessionCode(B2_inputPasswordforMyselfAct.this, mPasswordEt);
    }

    //sp中没有该条交易的信息时，插入交易信息
    private void transferTask() {
        // The request is appended, stamped with the current local time in yyyy-MM-dd HH:mm:ss,
        // only when no stored entry has its transaction id. The list is written back in both
        // cases. Appending goes through the requests field, which now holds the stored list.
        boolean flag = true;
        //查询sp中是否已有该交易的记录
        requests = SharedPreferencesUtil.getTransferHttpRequest(getApplicationContext());
        for (TransferHttpRequest res : requests) {
            if (res.getTransaction_id().equals(mParam.getTransaction_id())) {
                flag = false;
            }
        }
        //记录交易发起时间并插入
        if (flag) {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sDateFormat.format(new Date());
            mParam.setTime(date);
            requests.add(mParam);
        }
        SharedPreferencesUtil.addTransferHttpRequest(getApplicationContext(), requests);
    }

}
