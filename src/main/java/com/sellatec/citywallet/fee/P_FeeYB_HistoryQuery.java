/*
 * Shows a list of past medical insurance payment periods taken from the fee bean passed in the
 * intent. getData reads the bean and its getBaoMedical() list before initView attaches the
 * adapter, since the adapter reads mLists directly. Each row shows start and end dates, the amount
 * formatted by ZYActUtil with a ¥ prefix, and a status: pay_stat "0" and "1" get fixed labels, and
 * any other value shows the record's memo.
 */
package com.sellatec.citywallet.fee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.YBaoInsurance;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

import java.util.ArrayList;

public final class P_FeeYB_HistoryQuery extends AppFrameAct {

    /**
     * Filled once in getData; the adapter reads this field on every call.
     */
    private ArrayList<YBaoInsurance> mLists;

    private ListView mListView;


    private Intent intent;

    private P_PayRequiredFeeBean payRequiredFeeBean;

    public P_FeeYB_HistoryQuery() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_pay_yb_city_listview_xinxi);

        getData();
        initView();
    }


    private void getData() {
        //接收Intent传过来的已封装的DTO对象
        intent = getIntent();
        payRequiredFeeBean = (P_PayRequiredFeeBean) intent.getSerializableExtra("社区参数bean");
        // The list comes from getBaoMedical(), not from the getBaoOrgMedical() result the query
        // screen fills.
        mLists = payRequiredFeeBean.getBaoMedical().getList();
    }

    private void initView() {
        // Sets the background of the list container before the list itself is configured.
        findViewById(R.id.p_pay_yb_city_layout).setBackgroundResource(R.drawable.b1_zui_jin_jiao_yi_bg_2x);
        mListView = (ListView) findViewById(R.id.p_pay_yb_city_listview);
        mListView.setDivider(getResources().getDrawable(R.drawable.notice_line));
        mListView.setAdapter(new ListAdapter(this));
    }


    private final class ListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public ListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            // The row count is the list size, so an empty list shows no rows.
            return mLists.size() > 0 ? mLists.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mLists != null ? mLists.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // Rows are inflated once and then reused; the ViewHolder stored as the tag spares
            // repeated findViewById lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.p_pay_yb_history_query_item_act,
                        null);
                vh = new ViewHolder();
                vh.mStart = (TextView) convertView.findViewById(R.id.p_pay_yb_history_query_start);
                vh.mEnd = (TextView) convertView.findViewById(R.id.p_pay_yb_history_query_end);
                vh.mMoney = (TextView) convertView.findViewById(R.id.p_pay_yb_history_query_money);
                vh.mStatu = (TextView) convertView.findViewById(R.id.p_pay_yb_history_query_statu);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // Every field is set on each call, including for recycled rows, so no text from an
            // earlier position stays visible.
            vh.mStart.setText(mLists.get(position).getStart_date());
            vh.mEnd.setText(mLists.get(position).getEnd_date());

            String money = ZYActUtil.format(mLists.get(position).getTran_amt());
            vh.mMoney.setText("￥" + money);

            String stat = mLists.get(position).getPay_stat();
            // Status "0" and "1" map to fixed labels; any other code, including null, falls back
            // to the memo text.
            if ("0".equals(stat)) {
                vh.mStatu.setText("欠缴");
            } else if ("1".equals(stat)) {
                vh.mStatu.setText("足额缴费");
            } else {
                vh.mStatu.setText(mLists.get(position).getMemo());
            }

            return convertView;
        }

        private final class ViewHolder {
            TextView mStart, mEnd, mMoney,
                    mStatu;
        }
    }


}
