/*
 * Loads and lists the outlets for a city passed in by the launching screen, and opens a map screen
 * for one outlet or for the whole result. onCreate builds the views, reads the city extras, then
 * starts JsonTask. The task signs a request with the city id and name, stores the raw response in
 * json and the parsed list in mLists. On success the adapter reads mLists directly; on failure an
 * error screen is shown and the empty-list label appears.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.OutLet;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网点商户查询列表
 *
 */
public final class F2_netBankListAct extends AppFrameAct {

    private ListView mListView;
    private String city_id;
    private String city_name;
    private ArrayList<OutLet> mLists;
    private ImageButton btn_map;
    /**
     * Raw server response from the last query. It is written on the background thread and later
     * handed whole to the map screen, so it is null until the task has run.
     */
    private String json;

    public F2_netBankListAct() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f2_bank_list);
        initView();
        // getUpdate must run before JsonTask starts, because doBackground reads city_id and
        // city_name when it builds the request map.
        getUpdate();
        new JsonTask().doExecute();
    }

    private void getUpdate() {
        Intent in = getIntent();
        city_id = in.getStringExtra("city_id");
        city_name = in.getStringExtra("city_name");
    }

    private void initView() {

        _setContentTitle("网点商户");

        ClickListener listener = new ClickListener();
        F2_netBankListAct.this.findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
        btn_map = (ImageButton) F2_netBankListAct.this.findViewById(R.id.app_map_imagebtn);
        btn_map.setVisibility(View.VISIBLE);
        // One listener instance serves both the map button and the list rows.
        btn_map.setOnClickListener(listener);

        mListView = (ListView) F2_netBankListAct.this.findViewById(R.id.f2_bank_list_lv);
        mListView.setOnItemClickListener(listener);
    }


    private final class ClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.app_back_imagebtn:
                    F2_netBankListAct.this.finish();
                    break;


                case R.id.app_map_imagebtn:
                    Intent intent = new Intent();
                    intent.setClass(F2_netBankListAct.this.getApplicationContext(), F2_mapAct.class);
                    // The map screen receives the unparsed response under "lets", so it gets every
                    // outlet at once rather than the parsed mLists.
                    intent.putExtra("lets", json);
                    F2_netBankListAct.this.startActivity(intent);
                    break;
            }

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            // The position indexes mLists directly, because the adapter builds exactly one row per
            // element of mLists in the same order.
            OutLet let = mLists.get(position);

            Intent intent = new Intent();
            intent.putExtra("let", let);
            intent.setClass(F2_netBankListAct.this.getApplicationContext(), F2_mapAct.class);
            F2_netBankListAct.this.startActivity(intent);

        }
    }

    /**
     * 查询网点商户列表
     */
    private final class JsonTask extends GlbsTask<String, Void, Integer> {

        /**
         * The dialog is built when the task is constructed, and it cannot be cancelled, so the
         * user cannot dismiss it while the request is running.
         */
        private final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

        public JsonTask() {
            super(F2_netBankListAct.this, TASK_TYPE_HTTP_JSON);
            progressDialog.setCancelable(false);
        }


        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doBackground(String... params) {


            final String url = Constantparams.url_api;
            final String method = Constantparams.method_account_getOutlet;

            final HashMap<String, String> map = new HashMap<String, String>();
            map.put("city_id", city_id);
            map.put("outlet_name", city_name);

            // The signature is added to the same map after the city fields are put in, so it is
            // computed over those parameters before the request is sent.
            ZYSignatureUtil.sign(method, map);

            json = getJsonFromServer(url, map);

            // The result defaults to 400, so any of the three caught parse exceptions leads to the
            // error branch. It becomes 200 only once parsing returns normally.
            Integer exitCode = 400;

            try {
                mLists = CityJsonUtil.parseGetOutLet(json);
                exitCode = 200;
            } catch (GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError | GlbsHttpRequestFailureException e) {

            }
            return exitCode;
        }

        @Override
        protected void onPostExecute(Integer result) {

            progressDialog.dismiss();


            // doBackground returns only 200 or 400, so no other case is needed.
            switch (result) {
                case 200:

                    // With an empty result no adapter is set; only the f2_bank_list_tv label is
                    // shown.
                    if (mLists.size() > 0) {
                        ListAdapter adapter = new ListAdapter(F2_netBankListAct.this);
                        mListView.setAdapter(adapter);
                    } else {
                        F2_netBankListAct.this.findViewById(R.id.f2_bank_list_tv).setVisibility(View.VISIBLE);
                    }


                    break;
                case 400:

                    // The stored raw json is parsed again here to build the message shown by the
                    // error screen.
                    final JsonMessage message = CityJsonUtil.logJson(json);
                    ZYActUtil.setErrorAct(F2_netBankListAct.this, message, true);

                    F2_netBankListAct.this.findViewById(R.id.f2_bank_list_tv).setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * listView 适配器
     */
    private final class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The null check keeps the list empty if the adapter is asked for rows before mLists
            // has been assigned.
            return mLists != null ? mLists.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mLists != null ? mLists.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; row clicks rely on the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder vh;

            // A row layout is inflated only when no recycled view is offered. The holder saved in
            // the tag caches both TextViews, so reused rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.f2_banklist_item_layout, null);

                vh = new ViewHolder();

                vh.mTop = (TextView) convertView.findViewById(R.id.app_list_item_imgae_top_tv);
                vh.mButton = (TextView) convertView.findViewById(R.id.app_list_item_imgae_bottom_tv);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // The top text shows the outlet brief and the bottom text shows its address, both read
            // from mLists at this position.
            vh.mTop.setText(mLists.get(position).getBrief());
            vh.mButton.setText(mLists.get(position).getAddress());
            return convertView;
        }


        private final class ViewHolder {
            TextView mTop;
            TextView mButton;
        }

    }


}
