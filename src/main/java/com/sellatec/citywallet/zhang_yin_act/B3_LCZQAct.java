/*
 * Offers two choices for moving demand funds into a 零存整取 deposit, opening a new one or adding to
 * an existing one, as rows built from mBankQuerys. Each row's view id is its array index, which
 * the click listener uses to branch. Opening goes straight to B3_huo2LCZQDetailAct with
 * setOpen(false). Adding first runs JsonTask to fetch existing deposit accounts, and moves on with
 * setOpen(true) and the fetched list only when that list is non-empty. Both paths reuse the
 * incoming intent and its PalmAccountBalance.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * 活期转零存整取：选择开户或续存
 */
public final class B3_LCZQAct extends AppFrameAct {

    private Dialog progressDialog;
    private PalmAccountBalance balance;
    /**
     * The incoming intent, kept so that both paths forward its extras with the updated balance to
     * the detail screen.
     */
    private Intent intent;
    /**
     * Starts empty and is replaced only when the account query parses successfully.
     */
    private ArrayList<PalmAccountBalance> cardInfos = new ArrayList<PalmAccountBalance>();
    private LayoutInflater mInflater;
    /**
     * Order matters: index 0 is the open row and index 1 the continue row, matching the ids set in
     * getSecondViews and the branches in onClick.
     */
    private static final String[] mBankQuerys = {"开户", "续存"};

    public B3_LCZQAct() {
        super(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _setContentTitle("活期转零存整取");
        setContentView(R.layout.new_app_list_act);
        intent = getIntent();

        balance = (PalmAccountBalance) intent
                .getSerializableExtra("PalmAccountBalance");
        mInflater = LayoutInflater.from(this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.new_app_list_act);
        getSecondViews(layout);
    }

    private void getSecondViews(LinearLayout parent) {
        // Cleared first so that a second call does not duplicate the rows.
        parent.removeAllViews();
        TextView first_left;
        View line;
        View view;

        for (int i = 0; i < mBankQuerys.length; i++) {
            view = mInflater.inflate(R.layout.app_listitem_layout, null);
            first_left = (TextView) view
                    .findViewById(R.id.app_listitem_center_tv);

            parent.addView(view);

            // Each row is followed by a grey divider 1 pixel high that spans the parent's width.
            line = new View(getApplicationContext());
            line.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));

            line.setBackgroundResource(R.drawable.greyline);
            parent.addView(line);

            first_left.setText(mBankQuerys[i]);
            first_left.setVisibility(View.VISIBLE);

            // The index doubles as the view id; onClick only tests for 0, so any other id is
            // handled as the continue row.
            view.setId(i);
            view.setOnClickListener(new ClickListener());

        }

    }

    private final class ClickListener implements View.OnClickListener {
        public ClickListener() {

        }

        @Override
        public void onClick(View v) {

            if (v.getId() == 0) {// 点击开户时，不需要发送请求
                balance.setOpen(false);

                balance.setTitle(mBankQuerys[0]);
                intent.putExtra("PalmAccountBalance", balance);
                intent.setClass(getApplicationContext(),
                        B3_huo2LCZQDetailAct.class);
                startActivity(intent);

            } else {

                // The title is set before the request, so it is already on balance when
                // onPostExecute forwards it.
                balance.setTitle(mBankQuerys[1]);
                new JsonTask().execute();
            }

        }
    }

    /**
     * Queries the accounts under balance's account number with deposit_type 03 and blank paging
     * fields, then forwards to the detail screen only if at least one record comes back.
     */
    private final class JsonTask extends GlbsTask<String, Void, Integer> {

        private String json;

        public JsonTask() {
            super(B3_LCZQAct.this, TASK_TYPE_HTTP_JSON);
            progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,
                    "数据努力加载中");
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doBackground(String... arg0) {
            String url = Constantparams.url_api;
            String methodName = Constantparams.method_account_getAccountInfo;
            HashMap<String, String> pramMap = new HashMap<String, String>();
            String sessionid = SharedPreferencesUtil.getData(
                    getApplicationContext(), "sessionid");
            pramMap.put("sessionid", sessionid);
            pramMap.put("account", balance.getAccount_number() + "");
            pramMap.put("deposit_type", "03");
            pramMap.put("pagenumber", "");
            pramMap.put("pagesize", "");
            ZYSignatureUtil.sign(methodName, pramMap);
            json = getJsonFromServer(url, pramMap);
            int resultCode;

            try {

                // Assigned only when parsing succeeds; after a caught failure cardInfos keeps its
                // earlier content.
                cardInfos = ZYJsonUtil.parseBalanceQueryJson(json,
                        B3_LCZQAct.this);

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

                    // An empty list opens no new screen; instead the message view is shown with a
                    // not-found text.
                    if (cardInfos.size() > 0) {

                        balance.setOpen(true);

                        balance.setCardInfos(cardInfos);
                        intent.putExtra("PalmAccountBalance", balance);
                        intent.setClass(getApplicationContext(),
                                B3_huo2LCZQDetailAct.class);
                        startActivity(intent);
                    } else {

                        TextView text = (TextView) findViewById(R.id.b3_ding2huo_out_account_detail_view_tv);
                        text.setVisibility(View.VISIBLE);
                        text.setText("没有获取到账户详情");
                    }
                    break;
                case 400:

                    // The logged reply message goes with this activity to ZYActUtil.setErrorAct.
                    JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
                    ZYActUtil.setErrorAct(B3_LCZQAct.this,
                            jsonMessage, false);

                    break;

                default:
                    break;
            }
        }

    }
}
