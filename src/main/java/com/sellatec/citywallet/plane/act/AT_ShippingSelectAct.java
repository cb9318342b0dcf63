/*
 * Shows the user's shipping addresses, lets them pick one, add one or delete one, and returns the
 * pick to the caller. initView sends the list request through mShippingHandler, httpCallback
 * parses the reply into mShippingBeanList, and a message to mHandler rebuilds the adapter. The
 * current pick lives in mShippingBean and is updated by an item click, a tap on a row, an added
 * address or a delete of that same entry. The right title button returns result code 2 with extras
 * "shipping" and "passenger". The "passenger" list is never read here, only carried to the add
 * screen and back.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.ShippingHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AT_ShippingSelectAct extends AT_AppFrameAct {

    private ListView mListView;
    private AT_ShippingBean mShippingBean;

    /**
     * Passenger list taken from the launching extras or the add screen's result and handed on
     * unchanged under the key "passenger".
     */
    private ArrayList<UserInfoBean> mList;

    private ListAdapter mAdapter;
    private Intent intent;
    private Bundle bundle;

    private int count = 1;

    public AT_ShippingSelectAct() {
        super(1);
    }

    private Listener listener = new Listener();

    private boolean isGet = false;

    /**
     * Ignores the message contents: any message builds a new adapter over whatever list
     * mShippingBeanList holds now. This matters because httpCallback replaces that field with a
     * new list, while an adapter keeps the list it was built with.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mAdapter = new ListAdapter(AT_ShippingSelectAct.this, mShippingBeanList);
            mListView.setAdapter(mAdapter);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initData, so the list request is sent before the launching extras
        // are read.
        setContentView(R.layout.at_shipping_select_act);
        _setRightHomeGone();
        _setRightRight(listener);
        initView();
        initData();

    }

    /**
     * With no extras, bundle, mShippingBean and mList all stay null; the add branch of onClick
     * creates the bundle it needs.
     */
    private void initData() {

        intent = getIntent();
        bundle = intent.getExtras();

        if (bundle != null) {
            // An address passed in this way counts as the current pick even though it is not
            // marked in the list, so the right button can return it unchanged.
            mShippingBean = bundle.getParcelable("shipping");
            mList = bundle.getParcelableArrayList("passenger");

        }
    }

    private void initView() {
        mShippingHandler.getList();
        mListView = (ListView) findViewById(R.id.at_shipping_select_list);
        mListView.setOnItemClickListener(listener);
        findViewById(R.id.at_shipping_select_btn_add).setOnClickListener(listener);
    }

    /**
     * One object serves both row clicks and button clicks, and is registered on the list, the add
     * button and the title's right button.
     */
    class Listener implements AdapterView.OnItemClickListener, View.OnClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Marks only the tapped entry as selected and clears all others. For three rows and a
            // tap on position 1, the flags become false, true, false.
            mShippingBean = mShippingBeanList.get(position);
            for (int i = 0; i < mShippingBeanList.size(); i++) {
                if (position == i) {
                    mShippingBeanList.get(position).setSelected(true);
                } else {
                    mShippingBeanList.get(i).setSelected(false);
                }

            }
			mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Reuses the launching intent, with its extras plus the current passenger list, and
            // redirects it to the add screen with request code 0.
            if (id == R.id.at_shipping_select_btn_add) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putParcelableArrayList("passenger", mList);
                intent.putExtras(bundle);
                intent.setClass(AT_ShippingSelectAct.this, AT_ShippingAddAct.class);
                startActivityForResult(intent, 0);
            } else if (id == R.id.app_right_imagebtn) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // With no pick yet, only a toast is shown and the screen stays open.
                if(mShippingBean == null){
                    _setShowToast("请添加联系人！");
                }else{
                    bundle.putParcelable("shipping", mShippingBean);
                    bundle.putParcelableArrayList("passenger", mList);
                    intent.putExtras(bundle);
                    setResult(2, intent);
                    finish();
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 adds an address; it is built from the returned extras, marked as the
        // chosen address and appended to the list without asking the server again.
        switch (resultCode) {
            case 1: {
                mShippingBean = new AT_ShippingBean();
                // The keys read here must match the extras the add screen puts in its result; the
                // new entry has no server list behind it until the next fetch.
                Bundle bundle = data.getExtras();
                mShippingBean.setId(bundle.getString("id"));
                mShippingBean.setUsername(bundle.getString("username"));
                mShippingBean.setPhone(bundle.getString("phone"));
                mShippingBean.setAddress(bundle.getString("address"));
                mShippingBean.setZipcode(bundle.getString("zipcode"));
                mShippingBean.setProvince(bundle.getString("province"));
                mShippingBean.setDistrict(bundle.getString("district"));
                mShippingBean.setCity(bundle.getString("city"));
                mList = bundle.getParcelableArrayList("passenger");
                for (int i = 0; i < mShippingBeanList.size(); i++) {
                    mShippingBeanList.get(i).setSelected(false);
                }
                mShippingBean.setSelected(true);
                mShippingBeanList.add(mShippingBean);
                // Rebuilds the adapter so the appended, selected entry appears.
                mHandler.sendEmptyMessage(0);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Field initializers run before onCreate, so this handler already exists when initView calls
     * getList.
     */
    private ShippingHandler mShippingHandler = new ShippingHandler(this, this);
    private ArrayList<AT_ShippingBean> mShippingBeanList = new ArrayList<>();

    @Override
    public void httpCallback(String reqUrl, String result) {
        super.httpCallback(reqUrl, result);
        if (Constantparams.method_getMailingAddress.equals(reqUrl)) {
            mShippingBeanList.clear();
            //获取地址列表
            String data = JsonUtil.getJSONData(result);
            mShippingBeanList = new ArrayList<>();
            JSONArray jsonArray;
            try {
                // Each entry's fields are read with getString, so a key missing from one entry
                // throws JSONException and ends the loop; entries added before that point stay in
                // the list.
                jsonArray = new JSONArray(data);
                mShippingBeanList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    AT_ShippingBean mShippingBean = new AT_ShippingBean();
                    mShippingBean.setId(jsonArray.getJSONObject(i).getString("id"));
                    mShippingBean.setUsername(jsonArray.getJSONObject(i).getString("username"));
                    mShippingBean.setZipcode(jsonArray.getJSONObject(i).getString("zipcode"));
                    mShippingBean.setAddress(jsonArray.getJSONObject(i).getString("address"));
                    // province, city and district are read as text and passed with the key "name"
                    // to JsonUtil.getString; the result is what is stored.
                    String province = JsonUtil.getString(jsonArray.getJSONObject(i).getString("province"), "name");
                    mShippingBean.setProvince(province);
                    String city = JsonUtil.getString(jsonArray.getJSONObject(i).getString("city"), "name");
                    mShippingBean.setCity(city);
                    String district = JsonUtil.getString(jsonArray.getJSONObject(i).getString("district"), "name");
                    mShippingBean.setDistrict(district);
                    mShippingBean.setPhone(jsonArray.getJSONObject(i).getString("phone"));
                    mShippingBeanList.add(mShippingBean);
                }
            } catch (JSONException e) {
            }

        } else if (Constantparams.method_delMailingAddress.equals(reqUrl)) {
            //删除地址接口
            if (mShippingBeanList.remove(indexDel) == mShippingBean) {
                mShippingBean = null;
            }
            mAdapter.notifyDataSetChanged();
        }
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Reads rows from the list passed to its constructor, not from the activity field, which is
     * why mHandler builds a new adapter after the list is replaced.
     */
    class ListAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;
        private ArrayList<AT_ShippingBean> mList;
        /**
         * Touch positions shared by every row of this adapter: each ACTION_DOWN overwrites DownX
         * and each ACTION_UP overwrites UpX.
         */
        protected float DownX;
        protected float UpX;

        private ListAdapter(Context context,
                            ArrayList<AT_ShippingBean> list) {
            this.mList = list;
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ListHolder holder;
            // Holder pattern: a recycled row keeps its looked-up views in its tag, so findViewById
            // runs only when a row is first inflated.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(
                        R.layout.at_shipping_select_item, null);
                holder = new ListHolder();
                holder.mNameTv = (TextView) convertView
                        .findViewById(R.id.at_addr_select_item_tv_name);
                holder.mPhone = (TextView) convertView
                        .findViewById(R.id.at_addr_select_item_tv_phone);
                holder.mNumTv = (TextView) convertView
                        .findViewById(R.id.at_addr_select_item_tv_num);
                holder.mCityTv = (TextView) convertView
                        .findViewById(R.id.at_addr_select_item_tv_city);
                holder.mAddrTv = (TextView) convertView
                        .findViewById(R.id.at_addr_select_item_tv_addr);
                holder.mIsSelectIm = (ImageView) convertView
                        .findViewById(R.id.at_addr_select_item_cb);
                holder.btn_delete = (Button) convertView.findViewById(R.id.c_mail_address_item_btn);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            AT_ShippingBean bean = mList.get(position);
            if (bean.isSelected()) {
                holder.mIsSelectIm
                        .setImageResource(R.drawable.at_selectperson_iv_arrow);
            } else {
                holder.mIsSelectIm
                        .setImageResource(R.drawable.at_selectperson_iv_frame);
            }
            holder.mNameTv.setText(bean.getUsername());
            holder.mPhone.setText(bean.getPhone());
            holder.mNumTv.setText(bean.getZipcode());
            holder.mAddrTv.setText(bean.getAddress());
            // Province, city and district are joined with no separator.
            holder.mCityTv.setText(bean.getProvince() + bean.getCity() + bean.getDistrict());
            final ListHolder holder1 = holder;
            convertView.setOnTouchListener(new View.OnTouchListener(){

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true for ACTION_DOWN lets this listener receive the rest of the
                    // gesture; only a tap's ACTION_UP returns false.
                    boolean consumed = true;
                    switch(event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            DownX = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            UpX = event.getX();
                            count++;
                            // a horizontal swipe toggles the delete button, a tap selects the row
                            if(Math.abs(UpX - DownX) > 10){
                                ListHolder holder = (ListHolder) v.getTag();
                                // The swiped row's own delete button decides the branch: a shown
                                // button slides away, a hidden one is shown.
                                if(holder1.btn_delete.getVisibility() == View.VISIBLE){
                                    AnimationSet animationSet = new AnimationSet(true);
                                    // Moves the button along x from 0 to three times its own
                                    // width, with y unchanged; fillAfter keeps it at the end point
                                    // until the end callback hides it.
                                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                                            0f,Animation.RELATIVE_TO_SELF,3.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                            Animation.RELATIVE_TO_SELF,0.0f);
                                    translateAnimation.setDuration(300);
                                    animationSet.addAnimation(translateAnimation);
                                    // 动画停留到终点
                                    animationSet.setFillAfter(true);
                                    holder1.btn_delete.startAnimation(animationSet);
                                    animationSet.setAnimationListener(new Animation.AnimationListener(){

                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            holder1.btn_delete.setVisibility(View.INVISIBLE);
                                        }});
                                }else{
                                    holder1.btn_delete.setVisibility(View.VISIBLE);
                                    BtnAnimationIn(holder1.btn_delete);
                                }
                            }else{
                                // Same selection rule as onItemClick: only this row's position is
                                // marked selected.
                                mShippingBean = mShippingBeanList.get(position);
                                for (int i = 0; i < mShippingBeanList.size(); i++) {
                                    if (position == i) {
                                        mShippingBeanList.get(position).setSelected(true);
                                    } else {
                                        mShippingBeanList.get(i).setSelected(false);
                                    }

                                }
                                mAdapter.notifyDataSetChanged();
                                consumed = false;
                            }
                            break;
                        default:
                            break;
                    }
                    return consumed;
                }
            });
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound. indexDel records which entry the
                    // server reply should remove, and the id sent comes from the adapter's own
                    // list.
                    indexDel = position;
                    mShippingHandler.delMailingAddress(mList.get(position).getId());
                    //删除接口方法
                }
            });
            return convertView;
        }
        /**
         * Caches one row's views so a recycled row can be filled again without further lookups.
         */
        class ListHolder {
            TextView mNameTv;
            TextView mPhone;
            TextView mNumTv;
            TextView mCityTv;
            TextView mAddrTv;
            ImageView mIsSelectIm;
            //操作层
            private Button btn_delete;
        }
    }


    /**
     * Index of the entry whose delete request was sent last; read when the delete reply arrives in
     * httpCallback.
     */
    int indexDel = 0;
    int beforeindex = 0;
    int nowindew = 0;


    /**
     * Parcelable holder of a name, a number and an address, plus a selection flag that is not
     * written to the parcel.
     */
    public static class ListBean implements Parcelable {
        private String mName;
        private String mNum;
        private String mAddr;
        private boolean isSelect;

        public String getmAddr() {
            return mAddr;
        }

        public void setmAddr(String mAddr) {
            this.mAddr = mAddr;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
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
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order name, num, addr must match the read order in createFromParcel,
            // because a parcel is read back positionally.
            dest.writeString(mName);
            dest.writeString(mNum);
            dest.writeString(mAddr);
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Creator<ListBean>() {

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }

            @Override
            public ListBean createFromParcel(Parcel source) {
                // isSelect is not read back, so every bean rebuilt from a parcel starts
                // unselected.
                ListBean bean = new ListBean();
                bean.mName = source.readString();
                bean.mNum = source.readString();
                bean.mAddr = source.readString();
                return bean;
            }
        };
    }
}
