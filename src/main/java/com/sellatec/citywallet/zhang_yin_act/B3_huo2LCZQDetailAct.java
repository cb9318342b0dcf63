/*
 * Collects the amount, term and renewal choice for moving money from a demand account into an
 * installment deposit, then forwards them to a password screen. The PalmAccountBalance extra
 * decides the layout. When isOpen() is true, a spinner of its existing sub-accounts supplies the
 * period and sub-account; otherwise renewal and period spinners built from resource arrays do.
 * JsonTask fetches the demand account's details in the background, and its first entry becomes
 * cardInfo, which submitInfo needs for currency and available balance. ClickListener handles the
 * next button and the spinners, writing selections into fields that submitInfo copies into
 * balance.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 活期转零存整取
 */
public final class B3_huo2LCZQDetailAct extends AppFrameAct {

    /**
     * balance arrives with the intent and is filled in for the next screen. cardInfo stays null
     * until JsonTask returns at least one entry.
     */
    private PalmAccountBalance balance, cardInfo;
    private TextView mAccountTv, mCurrencyTv, mBalanceTv, mTypeTv, mPeriodTV;
    private Spinner mSpinner;
    private EditText num_todeal;
    private String[] mPeriods;
    private ArrayAdapter<String> adapter;
    private Dialog progressDialog;
    /**
     * Sent as the redeposit value on submit; in this class it changes only through
     * onCheckedChanged.
     */
    private String mType = "不转存";
    private String sub_account, mPeriod;
    /**
     * In the opened-account branch this is replaced by the balance's own sub-account list, which
     * the sub-account spinner indexes by position.
     */
    private ArrayList<PalmAccountBalance> cardInfos = new ArrayList<PalmAccountBalance>();
    private ClickListener clickListener;
    private String[] xucunChilds;

    public B3_huo2LCZQDetailAct() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lczq_palm_card_inner_account_info);

        // Order matters here. initData loads balance, and initView creates clickListener; only
        // after both can isOpen attach that listener to the spinners. Swapping the last two would
        // register null listeners.
        initData();
        initView();
        isOpen(balance);
        new JsonTask().doExecute();
    }

    /*
     * 初始化页面数据
     */
    private void initData() {
        balance = (PalmAccountBalance) getIntent().getSerializableExtra("PalmAccountBalance");
    }

    /*
     * 判断是否开通存款转存和子账号存款
     */
    private void isOpen(PalmAccountBalance balance) {
        if (balance.isOpen()) {// 开通存款转存
            findViewById(R.id.palm_card_inner_account_info_xucunchild_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.palm_card_inner_account_info_xucun_period_layout).setVisibility(View.VISIBLE);

            mPeriodTV = (TextView) findViewById(R.id.palm_card_inner_account_info_xucun_period_tv);
            cardInfos = balance.getCardInfos();
            int size = cardInfos.size();
            xucunChilds = new String[size];
            // Each label joins the sub-account and period with a slash, so sub-account "S1" with
            // period "P1" shows as "S1/P1".
            for (int i = 0; i < size; i++) {
                String xucunChild = cardInfos.get(i).getSub_account() + "/" + cardInfos.get(i).getPeriod();
                xucunChilds[i] = xucunChild;
            }
            // This defaults to the first sub-account, so this branch requires at least one entry
            // in getCardInfos().
            mPeriodTV.setText(cardInfos.get(0).getPeriod());
            sub_account = cardInfos.get(0).getSub_account();
            mPeriod = cardInfos.get(0).getPeriod();

            Spinner xucun = (Spinner) findViewById(R.id.palm_card_inner_account_info_xucunchild);
            xucun.setOnItemSelectedListener(clickListener);
            ArrayAdapter<String> xucunAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item_text, xucunChilds);
            xucunAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            xucun.setAdapter(xucunAdapter);
        } else {// 没有开通存款转存和子账号存款
            findViewById(R.id.palm_card_inner_account_info_xucun_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.palm_card_inner_account_info_xucun_layout_img).setVisibility(View.VISIBLE);
            findViewById(R.id.palm_card_inner_account_info_kaifu_period_layout).setVisibility(View.VISIBLE);

            String[] lczq_type = getResources().getStringArray(R.array.spinner_lczq_type);
            mPeriods = getResources().getStringArray(R.array.spinner_period_name_lczq);
            // Matches the spinner's initial position 0, so mPeriod has a value before any
            // selection arrives.
            mPeriod = mPeriods[0];

            Spinner xucun = (Spinner) findViewById(R.id.palm_card_inner_account_info_xucun);
            xucun.setOnItemSelectedListener(clickListener);
            ArrayAdapter<String> xucunAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lczq_type);
            xucunAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            xucun.setAdapter(xucunAdapter);

            mSpinner = (Spinner) findViewById(R.id.palm_card_inner_account_info_period);
            mSpinner.setOnItemSelectedListener(clickListener);
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mPeriods);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinner.setAdapter(adapter);
        }

        _setContentTitle(balance.getTitle());// 设置标题
    }

    /*
     * 初始化UI
     */
    private void initView() {
        clickListener = new ClickListener();
        mAccountTv = (TextView) findViewById(R.id.account_tv);
        mCurrencyTv = (TextView) findViewById(R.id.currency_tv);
        mBalanceTv = (TextView) findViewById(R.id.balance_tv);
        mTypeTv = (TextView) findViewById(R.id.type_tv);
        num_todeal = (EditText) findViewById(R.id.num_todeal);
        findViewById(R.id.palm_card_inner_account_info_next_btn).setOnClickListener(clickListener);
    }

    private final class ClickListener implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.palm_card_inner_account_info_next_btn:
                    submitInfo();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reads the checked button from the group rather than from checkedId, and its hint,
            // not its label, becomes mType.
            final int Id = group.getCheckedRadioButtonId();
            RadioButton rb = (RadioButton) findViewById(Id);
            mType = rb.getHint().toString().trim();
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // One listener serves all three spinners, and they are told apart by the view id of
            // the parent.
            if (parent.getId() == R.id.palm_card_inner_account_info_period) {
                mPeriod = mPeriods[position];
            } else if (parent.getId() == R.id.palm_card_inner_account_info_xucun) {
                // Position 0 of the renewal spinner means renewal "1" with its matching display
                // text; any other position means "0".
                if (position == 0) {
                    balance.setRenewal("1");
                    balance.setRenewalStr("自动续存");
                } else {
                    balance.setRenewal("0");
                    balance.setRenewalStr("不自动续存");
                }
            } else if (parent.getId() == R.id.palm_card_inner_account_info_xucunchild) {
                // Keeps the shown period, sub_account and mPeriod in step with the chosen position
                // in cardInfos.
                mPeriodTV.setText(cardInfos.get(position).getPeriod());
                sub_account = cardInfos.get(position).getSub_account();
                mPeriod = cardInfos.get(position).getPeriod();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public void submitInfo() {
        final String money_text = num_todeal.getText().toString().trim();

        // Validation goes ahead only when ActUtil.setNumLength returns false for the entered text.
        if (!ActUtil.setNumLength(money_text, "请输入有效金额")) {

            final double money = Double.valueOf(money_text);

            // The checks run in order, and each ends at its own toast: minimum amount, then loaded
            // account, then available balance. For example, 4.99 fails the first check, and 100
            // against an available balance of "80.00" fails the third.
            if (money < 5.00) {
                GlbsToast.toastFromUiThread("转存金额不能小于5元");
            } else if (cardInfo == null) {
                GlbsToast.toastFromUiThread("账户信息获取失败");
            } else if (money > Double.valueOf(cardInfo.getAvailable_balance())) {
                GlbsToast.toastFromUiThread("可用余额不足");
            } else {

                // Reuses the launching intent so its extras carry on, retargeted to the password
                // screen.
                final Intent intent = getIntent();
                intent.setClass(GLOBAL_CONTEXT, B3_huo2LCZQPSWAct.class);

                balance.setCurrency(cardInfo.getCurrency());// 存款币种
                balance.setRedeposit(mType);//续存
                balance.setPeriod(mPeriod);//存期
                balance.setDeposit_type("零存整取");
                balance.setZhuanChun(ZYActUtil.twoDecimal(money));//转存金额
                balance.setAvailable_balance(cardInfo.getAvailable_balance());//可用余额
                // This is null when redeposit is not open, because only that branch of isOpen sets
                // sub_account.
                balance.setSub_account(sub_account);
                intent.putExtra("PalmAccountBalance", balance);
                startActivity(intent);
            }
        }
    }

    private final class JsonTask extends GlbsTask<String, Void, Integer> {
        private String json;
        List<PalmAccountBalance> cardInfoList;

        public JsonTask() {
            super(B3_huo2LCZQDetailAct.this, TASK_TYPE_HTTP_JSON);
            progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doBackground(String... param) {
            String url = Constantparams.url_api;
            String method = Constantparams.method_account_getAccountInfo;
            HashMap<String, String> paramMap = new HashMap<String, String>();
            final String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
            paramMap.put("sessionid", sessionid);
            paramMap.put("account", balance.getAccount_number() + "");
            // Requests only deposit type "01" for this account; the first entry returned supplies
            // the currency and available balance.
            paramMap.put("deposit_type", "01");

            // 加密签名
            ZYSignatureUtil.sign(method, paramMap);
            json = getJsonFromServer(url, paramMap);

            try {
                // Request failures and parse errors all become 400, and a parsed list yields 200.
                cardInfoList = ZYJsonUtil.parseBalanceQueryJson(json, B3_huo2LCZQDetailAct.this);
                return 200;
            } catch (GlbsHttpRequestFailureException e) {
                return 400;
            } catch (GlbsServerReturnCodeFaitureError e) {
                return 400;
            } catch (GlbsServerReturnJsonError e) {
                return 400;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            progressDialog.dismiss();

            switch (result) {
                case 200:
                    // With an empty list, cardInfo stays null and the labels stay blank, so
                    // submitInfo later reports that the account info could not be loaded.
                    if (cardInfoList.size() > 0) {
                        cardInfo = cardInfoList.get(0);
                        // The account number comes from balance and is passed through
                        // ZYActUtil.getSplitCard for display, while the currency and balance come
                        // from cardInfo.
                        String account = ZYActUtil.getSplitCard(balance.getAccount_number());
                        mAccountTv.setText(account);
                        mCurrencyTv.setText(cardInfo.getCurrency());
                        mBalanceTv.setText(ZYActUtil.format(cardInfo.getAvailable_balance()) + "");
                        mTypeTv.setText("零存整取");
                    }
                    break;
                case 400:
                    final JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
                    // On failure, the saved response is logged into a JsonMessage and handed to
                    // setErrorAct with true.
                    ZYActUtil.setErrorAct(B3_huo2LCZQDetailAct.this, jsonMessage, true);
                    break;
            }
        }
    }
}
