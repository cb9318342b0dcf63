/*
 * Lists the user's shipping addresses from the shared MallData.addressList and lets the user add,
 * edit, delete or mark one as default. When started with a true getAddress extra, it returns a
 * chosen address to the caller with result code 1. onResume fetches only when needRefresh is set
 * and the cached list is empty, while a result code 1 from the add or edit screen triggers a
 * refetch. doSuccess dispatches on the reply's method name: it replaces the list, moves the
 * default flag between beforeindex and nowindew, or removes the row at indexDel, then refreshes
 * the adapter.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.BaseHandler;
import com.ih.mallstore.handler.MallCallBack;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.PromptUtil;

import java.util.ArrayList;

public class SC_MailingAddressAct extends SMallAppFrameAct {

    private ListView lv_ordres;

    private LayoutInflater inflater;
    private ImageButton btn_add;

    private OrderAdapter adapter;
    private boolean isGet = false;
    private int pos;
    /**
     * One request code covers both the add and edit launches of SC_MailingAddressAddAct;
     * onActivityResult does not tell them apart.
     */
    static final int SEND_SMS_REQUEST = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(R.layout.sc_app_lv_layout);
        Intent intent = getIntent();
        if (intent.hasExtra("getAddress")) {
            this.isGet = intent.getBooleanExtra("getAddress", false);
        }
        // The ListView replaces this view in the shared layout.
        findViewById(R.id.c_app_lv).setVisibility(View.GONE);
        btn_add = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
        btn_add.setImageResource(R.drawable.app_add_selector);
        // l is set by its field initializer when the activity object is constructed, before
        // onCreate runs, so it is not null here.
        btn_add.setOnClickListener(l);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the invoice screen, a non-empty cached list is shown without refetching; changes
        // made on the add or edit screen are picked up through onActivityResult instead.
        if (needRefresh && MallData.addressList.isEmpty()) {
            mBaseHandler.getMailingAddress();
        } else {
            initView();
        }
    }

    /**
     * 初始化相关数据:
     **/
    private void initView() {
        //标题与按钮
        _setHeaderTitle("收货地址");
        //ListView
        lv_ordres = (ListView) findViewById(R.id.c_app_listview);
        lv_ordres.setVisibility(View.VISIBLE);
        lv_ordres.setOnItemClickListener(l);
        // A new adapter is built on each call because a fetch reassigns MallData.addressList to a
        // new list object.
        adapter = new OrderAdapter(MallData.addressList);
        lv_ordres.setAdapter(adapter);
        lv_ordres.setDividerHeight(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEND_SMS_REQUEST) {
            // Result code 1 from the add or edit screen refetches the whole list, so new or edited
            // entries appear after the reply. Any other code leaves the list as it is.
            if (resultCode == 1) {
                Bundle bundle = data.getExtras();
                MailingAddressInfoBean infoBean = (MailingAddressInfoBean) bundle.getSerializable("infoBean");
                mBaseHandler.getMailingAddress();
            }
        }
    }

    /**
     * Row position of the pending delete request, set by the row's delete area before the request
     * is sent.
     */
    int indexDel = 0;
    private BaseHandler mBaseHandler = new BaseHandler(this, new MallCallBack(this) {

        @Override
        public void doSuccess(String method, String jsonMessage) {
            if (jsonMessage != null) {
                if (Constantparams.method_getMailingAddress.equals(method)) {
                    // Replaces the shared list with the parsed reply and rebuilds the view, so the
                    // adapter wraps the new list.
                    MallData.addressList = MallStoreJsonUtil.getMailingAddressJson(jsonMessage);
                    initView();
                } else if (Constantparams.method_setDefaultMailingAddress.equals(method)) {
                    PromptUtil.showToast(SC_MailingAddressAct.this, "更改成功");
                    // beforeindex is the last row that getView drew as default. The bound check
                    // skips it if the list has since shrunk below that index.
                    if (beforeindex < MallData.addressList.size()) {
                        MallData.addressList.get(beforeindex).setIs_default("0");
                    }
                    MallData.addressList.get(nowindew).setIs_default("1");
                    adapter.notifyDataSetChanged();
                } else if (Constantparams.method_delMailingAddress.equals(method)) {
                    // Mirrors the server-side delete locally instead of refetching, then confirms
                    // it with a toast.
                    MallData.addressList.remove(indexDel);
                    adapter.notifyDataSetChanged();
                    PromptUtil.showToast(SC_MailingAddressAct.this, "删除成功");
                }
            }
        }
    });
    int beforeindex = 0;
    int nowindew = 0;
    /**
     * One listener object serves both the header add button and list item clicks.
     */
    private final ClickLister l = new ClickLister();

    private class ClickLister implements View.OnClickListener,
            AdapterView.OnItemClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(SC_MailingAddressAct.this, SC_MailingAddressAddAct.class);
            // The "config" extra tells the shared add/edit screen which mode to open in: "add"
            // here and "edit" from a row.
            intent.putExtra("config", "add");
            //启动第二个Activity
            startActivityForResult(intent, SEND_SMS_REQUEST);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Pick mode returns the tapped address with result code 1; outside pick mode nothing
            // happens.
            if (isGet) {
                Intent intent = new Intent();
                intent.putExtra("infoBean",
                        MallData.addressList.get(position));
                SC_MailingAddressAct.this.setResult(1, intent);
                SC_MailingAddressAct.this.finish();
            }
        }
    }


    private class OrderAdapter extends BaseAdapter {
        final ArrayList<MailingAddressInfoBean> dataList;
        protected float DownX;
        protected float UpX;

        public OrderAdapter(ArrayList<MailingAddressInfoBean> ordersList) {
            this.dataList = ordersList;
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

        class ViewHolder {
            RelativeLayout layout;
            LinearLayout layout_default;
            LinearLayout layout_del;
            LinearLayout layout_edit;
            Button btn_delete;
            TextView tv_cityName;
            TextView tv_address;
            TextView tv_userName;
            TextView tv_phone;
            ImageView iv_selector;
            TextView setDefautA;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view is ignored, so each row's
            // listeners capture their own position and holder.
            v = inflater.inflate(R.layout.sc_mail_address_item_layout, null);
            final ViewHolder vh = new ViewHolder();
            vh.layout = (RelativeLayout) v.findViewById(R.id.c_mail_address_item_layout_layout);
            vh.layout_default = (LinearLayout) v.findViewById(R.id.c_mail_address_item_address_setdefault_layout);
            vh.layout_edit = (LinearLayout) v.findViewById(R.id.c_mail_address_item_edit_layout);
            vh.layout_del = (LinearLayout) v.findViewById(R.id.c_mail_address_item_del_layout);
            //控件
            vh.tv_cityName = (TextView) v.findViewById(R.id.c_mail_address_item_address_tv01);
            vh.tv_address = (TextView) v.findViewById(R.id.c_mail_address_item_address_tv02);
            vh.tv_userName = (TextView) v.findViewById(R.id.c_mail_address_item_username_tv);
            vh.tv_phone = (TextView) v.findViewById(R.id.c_mail_address_item_phone_tv);
            vh.iv_selector = (ImageView) v.findViewById(R.id.c_mail_address_item_select_iv);
            vh.setDefautA =  (TextView) v.findViewById(R.id.setDefautA);
            // Joins province, city and district names with single spaces. For example, names P, C
            // and D display as "P C D".
            vh.tv_cityName.setText(dataList.get(position).getProvince().getProvince_name() + " " +
                    dataList.get(position).getCity().getCity_name() + " " +
                    dataList.get(position).getDistrict().getDistrict_name());
            vh.tv_userName.setText(dataList.get(position).getUsername());
            vh.tv_address.setText(dataList.get(position).getAddress());
            vh.tv_phone.setText(dataList.get(position).getPhone());
            // Drawing the default row stores its position in beforeindex, which doSuccess clears
            // to "0" once another row becomes default.
            if (dataList.get(position).getIs_default().equals("1")) {
                beforeindex = position;
                vh.iv_selector.setImageResource(R.drawable.xfsm_icon_gou_action);
                vh.setDefautA.setText("默认地址");
            } else {
                vh.iv_selector.setImageResource(R.drawable.xfsm_icon_gou);
                vh.setDefautA.setText("设为默认");
            }
            // A click on the whole row returns this address in pick mode, the same as an item
            // click.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isGet) {
                        Intent intent = new Intent();
                        intent.putExtra("infoBean", dataList.get(position));
                        SC_MailingAddressAct.this.setResult(1, intent);
                        SC_MailingAddressAct.this.finish();
                    }
                }
            });
			vh.layout_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is stored before the request is sent, so it is in place when
                    // the delete reply arrives.
                    indexDel = position;
                    mBaseHandler.delMailingAddress(dataList.get(position).getId());
                }
            });
            vh.layout_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(SC_MailingAddressAct.this, SC_MailingAddressAddAct.class);
                    // Edit mode also passes the row's bean under "bean" so the edit screen can
                    // prefill its fields.
                    intent.putExtra("config", "edit");
                    intent.putExtra("bean", dataList.get(position));
                    //启动第二个Activity
                    startActivityForResult(intent, SEND_SMS_REQUEST);
                }
            });
            vh.layout_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that is already the default sends no request; otherwise nowindew
                    // records the row so doSuccess can flag it "1".
                    if (!dataList.get(position).getIs_default().equals("1")) {
                        mBaseHandler.setDefaultMailingAddress(dataList.get(position).getId());
                        nowindew = position;
                    }
                }
            });

            return v;
        }
    }


}
