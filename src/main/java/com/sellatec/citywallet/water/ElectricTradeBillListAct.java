/*
 * Shows electricity payment records in a pull-to-refresh list; the records are parsed from the
 * JSON string in the launching intent's "HallBean" extra. onCreate parses that string into
 * datalist before initView builds the adapter, so parsing has to come first. Each row shows the
 * split bill time, formatted amounts and the bill type. Tapping a row forwards that record to
 * Electricdetail as a payment-record view. Refresh and load-more gestures only end their
 * animations.
 */
package com.sellatec.citywallet.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.ElectricTradeBean;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.MTXListView;

import java.util.ArrayList;

/**
 * 交易记录列表
 * 
*/

public class ElectricTradeBillListAct extends SMallAppFrameAct implements HttpCallback{



    MTXListView electricBillList;
    HallHandler handler;
    OrderListAdapter adapter;
    /**
     * Stays an empty list when parsing in onCreate throws, and the list then shows no rows.
     */
    ArrayList<ElectricTradeBean> datalist = new ArrayList<ElectricTradeBean>();



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.electric_bill_trade_jiao_yi_message_list_act);

		Intent intent = getIntent();
		intent.getExtras();
		// The handler is built with this activity as its callback.
		handler = new HallHandler(this,this);
        String result = intent.getStringExtra("HallBean");
        try {
            datalist = CityJsonUtil.parseElectricTradeBills(result);
        }catch (Exception e){

        }
		initView();
	}

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView(){
	    this._setHeaderTitle("缴费记录");
        electricBillList = (MTXListView) findViewById(R.id.mtticketsOrderList);
        // The adapter gets the same list object as this field, so row positions and click lookups
        // index the same records.
        adapter = new  OrderListAdapter(datalist);
        electricBillList.setAdapter(adapter);
        electricBillList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                // Reuses the launching intent, so its extras, including "HallBean", travel on to
                // Electricdetail alongside the new ones.
                Intent intent = getIntent();
                // false makes Electricdetail read the serialized record instead of parsing bills.
                intent.putExtra("type",false);
                // Click positions are taken as one past the data index: position 1 opens datalist
                // entry 0.
                intent.putExtra("ElectricTradeBean", datalist.get(arg2-1));
                intent.setClass(ElectricTradeBillListAct.this, Electricdetail.class);
                startActivity(intent);

            }
        });
        // Load-more is enabled, but both listener methods below only stop the indicator; no new
        // data is fetched.
        electricBillList.setPullLoadEnable(true);
        electricBillList.setXListViewListener(new MTXListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                electricBillList.stopRefresh();
            }

            @Override
            public void onLoadMore() {

                electricBillList.stopLoadMore();
            }
        });

    }

    // 列表
    class OrderListAdapter extends BaseAdapter {

        private ArrayList<ElectricTradeBean> datalist;
        private LayoutInflater mInflater;

        public OrderListAdapter(ArrayList<ElectricTradeBean> datalist) {
            this.datalist = datalist;
            mInflater = LayoutInflater.from(ElectricTradeBillListAct.this);
        }

        @Override
        public int getCount() {
            // Row count follows the parsed list; an empty list gives no rows.
            return datalist.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the position itself, not the record; getView reads records from datalist
            // directly.
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int i, View v, ViewGroup p) {
            ViewHolder vh;
            // Inflates a row and caches its six text views in a ViewHolder the first time;
            // recycled rows reuse the holder from their tag.
            if (v == null) {
                v = mInflater.inflate(
                        R.layout.b1_jiao_yi_message_list_item_act,
                        null);
                vh = new ViewHolder();
                vh.mSecond = (TextView) v
                        .findViewById(R.id.b1_jiao_yi_message_list_item_second);
                vh.mDay = (TextView) v
                        .findViewById(R.id.b1_jiao_yi_message_list_item_day);
                vh.mYear = (TextView) v
                        .findViewById(R.id.b1_jiao_yi_message_list_item_year);
                vh.mDescrip = (TextView) v
                        .findViewById(R.id.b1_jiao_yi_message_list_item_descrip);
                vh.mMoney = (TextView) v
                        .findViewById(R.id.b1_jiao_yi_message_list_item_money);
                vh.mBalaence = (TextView) v
                        .findViewById(R.id.b1_jiao_yi_message_list_item_balance);

                v.setTag(vh);
            } else {
                vh = (ViewHolder) v.getTag();
            }

            String second = datalist.get(i).getbillTime(); //time
            // The first three entries of the returned array fill the year, day and time fields, so
            // the split must yield at least three parts.
            String[] data = ZYActUtil.getSplitTimeSecond(second);
            vh.mYear.setText(data[0]);
            vh.mDay.setText(data[1]);
            vh.mSecond.setText(data[2]);


            // Amounts are formatted by ZYActUtil and shown with a yuan sign prefix.
            String money = ZYActUtil.format(datalist.get(i).getamt());
            vh.mMoney.setText("￥"+money);//交易金额

            String balance = ZYActUtil.format(datalist.get(i).getamt());
            vh.mBalaence.setText("￥"+balance);//交易余额

            vh.mDescrip.setText(datalist.get(i).getbillType());//交易类型


            return v;
        }

        private final class ViewHolder {
            TextView mSecond;
            TextView mDay;
            TextView mYear;
            TextView mDescrip;
            TextView mBalaence;
            TextView mMoney;
        }

    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


    @Override
    public void httpCallback(String reqUrl, String result) {

    }
}
