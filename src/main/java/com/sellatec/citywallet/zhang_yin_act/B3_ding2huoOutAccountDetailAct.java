/*
 * Lists the sub-accounts of a received account that can be moved into its demand deposit, and
 * forwards the chosen one to a password screen. The incoming PalmAccountBalance extra supplies the
 * account number and title. JsonTask then fetches one page of sub-accounts; on success
 * CardInfoTTDAdapter shows them, and ClickListener copies the tapped entry's fields back into that
 * same balance object. The activity's own intent is reused, retargeted by the entry's deposit type
 * id, and relaunched with the updated balance. A failed request hands the raw response to the
 * shared error handling in ZYActUtil.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 定期转帐,选择转出帐户
 *
 */
public final class B3_ding2huoOutAccountDetailAct extends AppFrameAct {

    private Dialog progressDialog;
    private ListView mListView;

    /**
     * Replaced wholesale by the parsed server result in doBackground. Both the adapter and the
     * click listener index into this same list, so a list position maps directly to an entry here.
     */
    private ArrayList<PalmAccountBalance> cardInfos = new ArrayList<PalmAccountBalance>();
    /**
     * Received from the launching intent, changed in place when an item is tapped, then passed on
     * as the extra for the next screen.
     */
    private PalmAccountBalance balance;
    /**
     * Sent as the page to fetch, and nothing in this class changes it, so only the first page of
     * ten entries is ever requested.
     */
    private int pagenumber = 1;

    public B3_ding2huoOutAccountDetailAct() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b3_ding2huo_out_account_detail);

        // initData must run first, because initView reads the title from balance and JsonTask
        // reads its account number.
        initData();
        initView();

        // Started after initView, so mListView already exists when onPostExecute fills it.
        new JsonTask().doExecute();
    }

    /*
     * 初始化页面数据
     */
    private void initData() {
        balance = (PalmAccountBalance) getIntent().getSerializableExtra("PalmAccountBalance");
    }

    private void initView() {
        _setContentTitle(balance.getTransfar());
        mListView = (ListView) findViewById(R.id.b3_ding2huo_out_account_detail_list);
        ((TextView) findViewById(R.id.b3_ding2huo_out_account_show_view_tv)).setText("温馨提示:定期转活期和增利账户转活期在此交易办理，本金和利息一起转入活期账户");
    }

    private final class JsonTask extends GlbsTask<String, Void, Integer> {

        private String json;

        public JsonTask() {
            super(B3_ding2huoOutAccountDetailAct.this, TASK_TYPE_HTTP_JSON);
            // Creating the task replaces the activity-level progressDialog; onPreExecute shows it
            // and onPostExecute dismisses it, and making it non-cancelable keeps it up until the
            // result arrives.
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
            String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
            paramMap.put("sessionid", sessionid);
            paramMap.put("account", balance.getAccount_number() + "");
            // Several deposit types are asked for at once, joined by hyphens. These are the same
            // ids that ClickListener branches on when it picks the next screen.
            paramMap.put("deposit_type", "02-03-11-12");
            paramMap.put("pagenumber", pagenumber + "");
            paramMap.put("pagesize", "10");

            //加密签名
            ZYSignatureUtil.sign(method, paramMap);


            // The response is kept on the task so onPostExecute can log it if parsing fails.
            json = getJsonFromServer(url, paramMap);

            // Any of the three request or parse exceptions yields 400, and only a successful parse
            // yields 200; onPostExecute switches on exactly these two values.
            try {
                cardInfos = ZYJsonUtil.parseBalanceQueryJson(json, B3_ding2huoOutAccountDetailAct.this);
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
                    // A successful but empty result shows a notice text instead of the list. The
                    // adapter and click listener are attached only when there are rows to tap.
                    if (cardInfos.size() > 0) {
                        mListView.setAdapter(new CardInfoTTDAdapter(cardInfos));
                        mListView.setOnItemClickListener(new ClickListener());
                    } else {
                        TextView textView = (TextView) findViewById(R.id.b3_ding2huo_out_account_detail_view_tv);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("没有获取到账户详情");
                    }
                    break;
                case 400:
                    // On failure, the raw response saved in doBackground is turned into a message
                    // and passed to the common error handling.
                    final JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
                    ZYActUtil.setErrorAct(B3_ding2huoOutAccountDetailAct.this, jsonMessage, false);
                    break;
            }
        }
    }


    private final class CardInfoTTDAdapter extends BaseAdapter {
        private List<PalmAccountBalance> mItemsInfo;

        public CardInfoTTDAdapter(List<PalmAccountBalance> itemsInfo) {
            this.mItemsInfo = itemsInfo;
        }

        @Override
        public int getCount() {
            return mItemsInfo.size() > 0 ? mItemsInfo.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mItemsInfo.get(position);
        }

        @Override
        public long getItemId(int id) {
            // The row position doubles as the item id.
            return id;
        }

        /**
         * 数据适配器
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewRef itemTag;
            // Recycled rows already carry their ViewRef in the tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView != null) {
                itemTag = (ViewRef) convertView.getTag();
            } else {
                itemTag = new ViewRef();
                // With a null root, the layout's own root layout parameters are ignored.
                convertView = LayoutInflater.from(B3_ding2huoOutAccountDetailAct.this).inflate(R.layout.palm_card_inner_account_item_ttd, null);
                itemTag.mInfoText01 = (TextView) convertView.findViewById(R.id.cardinfo_text01);
                itemTag.mInfoText02 = (TextView) convertView.findViewById(R.id.cardinfo_text02);
                itemTag.mInfoText03 = (TextView) convertView.findViewById(R.id.cardinfo_text03);
                itemTag.mInfoText04 = (TextView) convertView.findViewById(R.id.cardinfo_text04);
                convertView.setTag(itemTag);
            }

            // The columns are sub-account, balance formatted by ZYActUtil.format, deposit type and
            // period, all read from the same position.
            itemTag.mInfoText01.setText(mItemsInfo.get(position).getSub_account());
            itemTag.mInfoText02.setText(ZYActUtil.format(mItemsInfo.get(position).getBalance()));//余额，格式化金额
            itemTag.mInfoText03.setText(mItemsInfo.get(position).getDeposit_type());
            itemTag.mInfoText04.setText(mItemsInfo.get(position).getPeriod());
            return convertView;
        }

        private final class ViewRef {
            private TextView mInfoText01;
            private TextView mInfoText02;
            private TextView mInfoText03;
            private TextView mInfoText04;
            private TextView mInfoText05;
        }
    }

    private final class ClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // cardInfos is the list that was given to the adapter, so the tapped position indexes
            // the entry that is shown.
            PalmAccountBalance cardInfo = cardInfos.get(position);

            //设置转出帐户数据
            balance.setSub_account(cardInfo.getSub_account());//转出帐户
            balance.setCurrency(cardInfo.getCurrency());
            balance.setBalance(cardInfo.getBalance());
            balance.setDeposit_type(cardInfo.getDeposit_type());
            balance.setOpen_date(cardInfo.getOpen_date());
            balance.setPeriod(cardInfo.getPeriod());
            balance.setDue_date(cardInfo.getDue_date());
            balance.setRedeposit(cardInfo.getRedeposit());
            balance.setInterest_rate(cardInfo.getInterest_rate());


            // The intent that started this activity is reused, so its existing extras travel on;
            // only its target class and the balance extra change.
            final Intent intent = getIntent();
            // The target screen is chosen by deposit type id: "02" and "03" each have their own
            // screen, and "11" and "12" share one. Any other id leaves the intent's class as it
            // arrived.
            if (cardInfo.getDeposit_type_id().equals("02")) {
                intent.setClass(GLOBAL_CONTEXT, B3_ding2huoInputPasswordAct.class);


            } else if (cardInfo.getDeposit_type_id().equals("03")) {//零存整取
                intent.setClass(GLOBAL_CONTEXT, B3_LCZQ2huoPSWAct.class);


            } else if (cardInfo.getDeposit_type_id().equals("12") || cardInfo.getDeposit_type_id().equals("11")) {
                intent.setClass(GLOBAL_CONTEXT, B3_ZLZF2huoPSWAct.class);
                // Only this branch changes the all flag, setting it to false before handing over.
                balance.setAll(false);
            }

            // By now the same balance object holds the chosen sub-account's details alongside the
            // original account data.
            intent.putExtra("PalmAccountBalance", balance);
            startActivity(intent);
        }
    }
}
