/*
 * Shows the user's mailing addresses in a list where each row has a swipe-revealed delete button.
 * The activity, its adapter and the HTTP callback all share one LinkedList. onResume asks
 * ShippingHandler for addresses only when that list is empty. The getMailingAddress response is
 * parsed into beans appended to the list, and initView then binds an adapter over it. Tapping a
 * row's delete button records its position and sends a delete request, and the delete response
 * removes that position and refreshes the list. The add button opens another screen and empties
 * the list, so the next onResume fetches it again.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.ShippingHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves as the callback target for ShippingHandler, whose responses arrive in httpCallback keyed
 * by method name.
 */
public class AT_ShippingManageAct extends AT_AppFrameAct {

    /**
     * Builds a new adapter over the shared mShippingBeanList each time it runs, which is after
     * every list response and on resume when the list already holds data.
     */
    private void initView() {
        mListView = (ListView) findViewById(R.id.at_shipping_select_list);

        findViewById(R.id.at_shipping_select_btn_add).setOnClickListener(listener);
        mAdapter = new ListAdapter(this,mShippingBeanList);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Handles only the add button; any other view id falls through the switch and does nothing.
     */
    class Listener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.at_shipping_select_btn_add:
                    Intent intent = new Intent();
                    intent.setClass(AT_ShippingManageAct.this,AT_ShippingSelectAddAct.class);
                    startActivity(intent);
                    // Emptying the list here means onResume finds it empty when this screen
                    // returns, so it refetches instead of showing old entries;
                    // notifyDataSetChanged makes the adapter show zero rows at once.
                    mShippingBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    private Listener listener = new Listener();
    private ListView mListView;

    private ArrayList<UserInfoBean> mList;
    private ListAdapter mAdapter;

    private Bundle bundle;
    private Intent intent;
    private boolean isGet = false;
    private AT_ShippingBean mShippingBean;

    public AT_ShippingManageAct() {
        super(1);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_shipping_select_act);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty list means nothing is loaded yet or the add button cleared it; in that case the
        // rows are shown later from httpCallback, not here.
        if(mShippingBeanList.isEmpty()){
            mShippingHandler.getList();
        }else
            initView();
    }

    private int count = 1;
    private ShippingHandler mShippingHandler = new ShippingHandler(this,this);
    /**
     * The adapter holds this same reference, so appends and removals made here are what the
     * ListView displays after notifyDataSetChanged or initView.
     */
    private LinkedList<AT_ShippingBean> mShippingBeanList = new LinkedList<AT_ShippingBean>();
    @Override
    public void httpCallback(String method, String str) {
        super.httpCallback(method, str);
        if(Constantparams.method_getMailingAddress.equals(method)){
            String data = JsonUtil.getJSONData(str);
            try {
                // Parsed elements are appended to whatever the list already holds, so this relies
                // on getList being sent only while the list is empty, as onResume does.
                JSONArray jsonArray = new JSONArray(data);
                for(int i = 0; i < jsonArray.length(); i ++){
                    AT_ShippingBean mShippingBean = new AT_ShippingBean();
                    mShippingBean.setId(jsonArray.getJSONObject(i).getString("id"));
                    mShippingBean.setUsername(jsonArray.getJSONObject(i).getString("username"));
                    mShippingBean.setZipcode(jsonArray.getJSONObject(i).getString("zipcode"));
                    mShippingBean.setAddress(jsonArray.getJSONObject(i).getString("address"));
                    // Province, city and district are each read from the element as a string and
                    // passed with the key name to JsonUtil.getString.
                    String province = JsonUtil.getString(jsonArray.getJSONObject(i).getString("province"),"name");
                    mShippingBean.setProvince(province);
                    String city = JsonUtil.getString(jsonArray.getJSONObject(i).getString("city"),"name");
                    mShippingBean.setCity(city);
                    String district = JsonUtil.getString(jsonArray.getJSONObject(i).getString("district"),"name");
                    mShippingBean.setDistrict(district);
                    mShippingBean.setPhone(jsonArray.getJSONObject(i).getString("phone"));
                    mShippingBeanList.add(mShippingBean);
                }
            } catch (JSONException e) {
            }
            // initView runs even when parsing stops partway, so elements added before the failing
            // one are still shown; a bad third element, for example, leaves two rows.
            initView();
        }else if(Constantparams.method_delMailingAddress.equals(method)){
            // indexDel holds the position of the most recent delete tap, so the entry removed is
            // the one tapped last before this response arrived.
            mShippingBeanList.remove(indexDel);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Written by a row's delete button and read by the delete response; it holds one position at a
     * time.
     */
    int indexDel = 0;
    class ListAdapter extends BaseAdapter {

        /**
         * These coordinates are shared by every row: ACTION_DOWN stores DownX, and the following
         * ACTION_UP on the same row compares its own x against it.
         */
        protected float DownX;
        protected float UpX;
        private List<AT_ShippingBean> mList;
        private LayoutInflater mLayoutInflater;

        private ListAdapter(Context context, List<AT_ShippingBean> mList) {
            this.mList = mList;
            this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so the ids of later rows shift down by one when an
            // earlier row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is not reused, so the
            // holder set as its tag is always built fresh for this position.
            convertView = mLayoutInflater.inflate(R.layout.at_shipping_manager_item, null);
            final ListHolder holder = new ListHolder();
            holder.mLayout = (RelativeLayout) convertView.findViewById(R.id.at_shipping_manage_item_layout);
            holder.mNameTv = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_name);
            holder.mPhone = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_phone);
            holder.mNumTv = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_num);
            holder.mAddrTv = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_addr);
            holder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.at_addr_manage_item_cb);
            holder.mCityTv = (TextView) convertView.findViewById(R.id.at_addr_manage_item_tv_city);
            holder.btn_delete = (Button)convertView.findViewById(R.id.at_shipping_manage_item_btn);
            convertView.setTag(holder);
            AT_ShippingBean bean = mList.get(position);
            // The selection image from the row layout is always hidden on this screen.
            holder.mIsSelectIm.setVisibility(View.GONE);
            holder.mNameTv.setText(bean.getUsername());
            holder.mPhone.setText(bean.getPhone());
            holder.mNumTv.setText(bean.getZipcode());
            holder.mAddrTv.setText(bean.getAddress());
            // The three parts are joined with no separator; values A, B and C display as ABC.
            holder.mCityTv.setText(bean.getProvince() + bean.getCity() + bean.getDistrict());
            // Only the horizontal distance between press and release counts; vertical movement and
            // elapsed time are ignored.
            holder.mLayout.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            DownX = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            UpX = event.getX();
                            // The hide or show choice below depends on this row's own delete
                            // button, not on earlier releases elsewhere in the list.
                            count ++;
                            // A horizontal move of more than 15 pixels counts as a swipe. Pressing
                            // at x=100 and releasing at x=120 gives 20, which toggles the button,
                            // while releasing at x=110 gives 10 and does nothing.
                            if(Math.abs(UpX-DownX) >15){
                                // A shown delete button slides out by twice its own width and is
                                // then hidden; a hidden one is shown again.
                                if(holder.btn_delete.getVisibility() == View.VISIBLE){
                                    AnimationSet animationSet = new AnimationSet(true);
                                    TranslateAnimation ani = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,2,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
                                    ani.setDuration(300);
                                    animationSet.addAnimation(ani);
                                    // Fill-after keeps the button at its slid-out position until
                                    // onAnimationEnd hides it, so it does not jump back into place
                                    // first.
                                    animationSet.setFillAfter(true);
                                    holder.btn_delete.startAnimation(animationSet);
                                    // The listener is attached after startAnimation but within
                                    // this same touch callback, before the first animation frame
                                    // runs, so onAnimationEnd is still delivered.
                                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            holder.btn_delete.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                }else {
                                    // The button is made visible first, because a view that is
                                    // GONE is not drawn and would show no animation.
                                    holder.btn_delete.setVisibility(View.VISIBLE);
                                    BtnAnimationIn(holder.btn_delete);
                                }
                            }
                            break;
                    }
                    // Returning true for every action, ACTION_DOWN included, consumes the gesture
                    // so this listener receives the matching ACTION_UP; the layout's own click
                    // handling is bypassed as a result.
                    return true;
                }
            });
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's listener captures its own position. Storing that position before
                    // the request lets the delete response know which entry to remove, and the id
                    // sent comes from that entry's list response.
                    indexDel = position;
                    mShippingHandler.delMailingAddress(mList.get(position).getId());
                }
            });
            return convertView;
        }

        /**
         * Built fresh for each inflated row and kept as its tag; the touch and click listeners
         * capture it to reach that row's delete button.
         */
        class ListHolder {
            RelativeLayout mLayout;
            TextView mNameTv;
            TextView mPhone;
            TextView mNumTv;
            TextView mAddrTv;
            TextView mCityTv;
            ImageView mIsSelectIm;
            Button btn_delete;
        }

    }

    /**
     * A Parcelable holder of a name, a number and an address, plus a selection flag.
     */
    public static class ListBean implements Parcelable {
        public String getmAddr() {
            return mAddr;
        }

        public void setmAddr(String mAddr) {
            this.mAddr = mAddr;
        }

        private String mAddr;
        private String mName;
        private String mNum;
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public String getmNum() {
            return mNum;
        }

        public void setmNum(String mNum) {
            this.mNum = mNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the order name, number, address, and createFromParcel reads
            // them back in exactly that order; isSelect is not written, so a bean read from a
            // parcel has it false.
            dest.writeString(mName);
            dest.writeString(mNum);
            dest.writeString(mAddr);
        }

        /**
         * Parcelable requires this so that ListBean instances and arrays of them can be rebuilt
         * from a Parcel.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }

            @Override
            public ListBean createFromParcel(Parcel source) {
                ListBean bean = new ListBean();
                bean.mName = source.readString();
                bean.mNum = source.readString();
                bean.mAddr = source.readString();
                return bean;
            }
        };
    }
}
