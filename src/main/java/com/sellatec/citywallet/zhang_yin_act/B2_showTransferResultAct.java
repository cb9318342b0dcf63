/*
 * Shows the outcome of a finished transfer as a list of label and value rows, built from the
 * transfer parameters passed in the intent. The rows are added to the adapter in initData, in one
 * of three sets chosen by the transfer type. The layout is inflated and the list bound afterwards
 * in initView. The Next button forwards the same parameters to the transaction query screen. The
 * back button returns to one of two start screens, chosen by the parameters' flag.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.ArrayList;

public final class B2_showTransferResultAct extends AppFrameAct {

    private TransferHttpRequest mTransferHttpParams;

    /**
     * Filled once in initData and bound to the list view in initView, so every row exists before
     * the list first draws.
     */
    private ListAdapter mListAdapter;// 用于展示各项信息的ListView适配器

    private LayoutInflater mInflater;

    public B2_showTransferResultAct() {
        super(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before mInflater is set; this is fine because rows are only inflated in getView,
        // after the list view is bound.
        initData();
        mInflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        setContentView(R.layout.b2_show_transfer_result);
        initView();
    }

    /**
     * 获取Intent传递过来的参数
     */
    private void initData() {
        Intent intent = getIntent();
        mTransferHttpParams = (TransferHttpRequest) intent.getSerializableExtra("转账时，发往服务器的参数集");
        mListAdapter = new ListAdapter();
        refreshAdapter();
    }

    /**
     * 封装ListAdapter
     */
    private void refreshAdapter() {
        final TransferHttpRequest thp = mTransferHttpParams;
        final ListAdapter adapter = mListAdapter;

        // Phone transfers list the recipient phone and note, with a split account and formatted
        // amount. Own-account transfers list raw account and amount values, and use the payer's
        // name as recipient name. Same-bank transfers take the payee account and name from
        // InMoneyPeople.
        if (thp.isPhoneTransfer()) {
            adapter.addData("手机银行流水号", thp.getResponse().getTransaction_id() + "");
            adapter.addData("主机流水号", thp.getResponse().getHostNumber());

            String account = ZYActUtil.getSplitCard(thp.getPayer_account());
            adapter.addData("付款账户", account);
            adapter.addData("转账金额", ZYActUtil.format(thp.getMoney())
                    + "");
            adapter.addData("币种", thp.getPb().getCurrency() + "");

            adapter.addData("收款人手机号码", thp.getInMoneyPeople().getPhone() + "");
            adapter.addData("收款人户名", thp.getInMoneyPeople().getUsername() + "");

            adapter.addData("摘要", thp.getResume() + "");
            adapter.addData("交易日期", thp.getResponse().getTransaction_date() + "");
            adapter.addData("交易结果", "交易成功");

        } else if (thp.isMyselfTransfer()) {
            adapter.addData("手机银行流水号", thp.getResponse().getTransaction_id() + "");
            adapter.addData("主机流水号", thp.getResponse().getHostNumber());

            adapter.addData("付款账户", thp.getPayer_account() + "");
            adapter.addData("转账金额", thp.getMoney() + "");
            adapter.addData("币种", thp.getPb().getCurrency());

            adapter.addData("收款账户", thp.getPayee_account() + "");
            adapter.addData("收款人户名", thp.getPayer_username() + "");

            adapter.addData("交易日期", thp.getResponse().getTransaction_date() + "");
            adapter.addData("交易结果", "交易成功");

        } else if (thp.isOneBankTransfer()) {
            adapter.addData("手机银行流水号", thp.getResponse().getTransaction_id() + "");
            adapter.addData("主机流水号", thp.getResponse().getHostNumber());

            String account = ZYActUtil.getSplitCard(thp.getPayer_account());
            adapter.addData("付款账户", account);
            adapter.addData("转账金额", ZYActUtil.format(thp.getMoney()) + "");
            adapter.addData("币种", thp.getPb().getCurrency());

            adapter.addData("收款账户", thp.getInMoneyPeople().getPayee_account() + "");
            adapter.addData("收款人户名", thp.getInMoneyPeople().getUsername() + "");

            adapter.addData("交易日期", thp.getResponse().getTransaction_date() + "");
            adapter.addData("交易结果", "交易成功");
        } else {
            // Any other transfer type throws from onCreate, so the screen does not open.
            throw new IllegalArgumentException("Intent中<转帐汇款类型>参数非法！");
        }
    }

    private void initView() {
        // The header text is the transfer mode carried in the parameters.
        _setHeaderTitle(mTransferHttpParams.getMode());
        _setContentTitle("转账汇款");
        _setLeftBackGone();
        ClickListener listener = new ClickListener();
        // The left header button gets the same back handling as ClickListener below.
        _setLeftBtnListener("返    回", listener);
        ListView listView = (ListView) findViewById(R.id.app_listview);
        listView.setAdapter(mListAdapter);

        findViewById(R.id.b2_show_transfer_result_next_btn)
                .setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // 跳转到交易查询界面
                        Intent intent = getIntent();
                        // Reusing this screen's intent carries its extras on to the query screen
                        // along with the parameter object.
                        intent.setClass(GLOBAL_CONTEXT,
                                B2_TranQueryAct.class);
                        intent.putExtra("转账时，发往服务器的参数集", mTransferHttpParams);
                        startActivity(intent);

                    }
                });
    }

    /**
     * ListView的展示数据-ListView适配器
     */
    private final class ListAdapter extends BaseAdapter {
        /**
         * Rows keep the order in which refreshAdapter adds them, which is the display order.
         */
        final ArrayList<KeyValue> dataList = new ArrayList<>();

        public void addData(String k, String v) {
            dataList.add(new KeyValue(k, v));
        }

        @Override
        public int getCount() {
            return dataList.size() > 0 ? dataList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KeyValue kv = dataList.get(position);
            // A recycled row view is reused; a new one is inflated only when none is supplied.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.app_listitem04, null);
            }
            TextView txt = (TextView) convertView.findViewById(R.id.key);
            txt.setText(kv.k);

            TextView txt1 = (TextView) convertView.findViewById(R.id.value);

            // The amount row, and any "手续费" row, get a blue value. Every other row is set back to
            // black, because a recycled view keeps the color from its previous row.
            if ("转账金额".equals(kv.k) || "手续费".equals(kv.k)) {
                txt1.setTextColor(Color.rgb(0x00, 0x77, 0xDD));
                txt1.setTextSize(16);
            } else {
                txt1.setTextColor(Color.parseColor("#000000"));
                txt1.setTextSize(16);
            }

            txt1.setText(kv.v);
            return convertView;
        }

        private final class KeyValue {
            /**
             * Defaults to empty strings; the constructor overwrites both fields.
             */
            String k = "";
            String v = "";

            public KeyValue(String k, String v) {
                this.k = k;
                this.v = v;
            }
        }
    }

    /*
     * 返回按钮的方法设置
     */
    private final class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // When isFlag is true the user goes back to B2_firstAct, otherwise to B25_firstAct.
            // FLAG_ACTIVITY_CLEAR_TOP removes the screens above an existing instance of the target
            // in the task.
            if (mTransferHttpParams.isFlag()) {
                Intent intent = new Intent(GLOBAL_CONTEXT,
                        B2_firstAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(GLOBAL_CONTEXT,
                        B25_firstAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
