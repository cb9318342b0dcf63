/*
 * Lets the user pick one contact, optionally after adding one, and returns it to the caller
 * together with the passenger list the caller sent. onCreate reads the "contact" and "passenger"
 * extras and calls ContactHandler.getList. httpCallback parses the response into mContactBeanList
 * and posts to mHandler, which rebuilds the ListView adapter over that list. A tap marks exactly
 * one bean selected and stores it in mContactBean, and the title-bar button sends the selection
 * back with result code 1. The add button forwards to AT_ContactAddAct, and a result code 1 from
 * there appends the new contact to the list.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.http.ContactHandler;
import com.sellatec.citywallet.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 选择联系人
 */
public class AT_ContactSelectAct extends AT_AppFrameAct {


    public AT_ContactSelectAct() {
        super(1);
    }

    private ListView mListView;

    private ListAdapter mAdapter;
    private Listener listener = new Listener();
    /**
     * Builds a new adapter each time instead of notifying the old one. httpCallback replaces
     * mContactBeanList with a new list, and an old adapter would not see it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            mAdapter = new ListAdapter(AT_ContactSelectAct.this, mContactBeanList);
            mListView.setAdapter(mAdapter);
        }
    };
    private ContactHandler mContactHandler = new ContactHandler(this, this);
    /**
     * The contact to be returned. It is set from the "contact" extra at start and replaced by each
     * tap; while it is null, nothing can be confirmed.
     */
    private AT_ContactBean mContactBean;
    private ArrayList<AT_ContactBean> mContactBeanList = new ArrayList<AT_ContactBean>();
    /**
     * Passenger list taken from the caller or from the add screen and handed back with the result.
     */
    private ArrayList<UserInfoBean> mList;

    /**
     * The launching intent and its extras, kept because the add button reuses them.
     */
    private Bundle bundle;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_contact_select_act);
        super._setRightHomeGone();
        super._setRightRight(listener);

        intent = getIntent();
        bundle = intent.getExtras();
        initView();
        initData();
    }

    private void initData() {
        if (bundle != null) {
            mContactBean = bundle.getParcelable("contact");
            mList = bundle.getParcelableArrayList("passenger");
        }
    }

    private void initView() {

        // getList runs before mListView is assigned. The list is attached only when mHandler
        // handles its message, and that cannot happen on this thread until onCreate has returned.
        mContactHandler.getList();
        mListView = (ListView) findViewById(R.id.at_contact_select_list);
        mListView.setOnItemClickListener(listener);
        findViewById(R.id.at_contact_select_btn_add).setOnClickListener(listener);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled, and the request code is not checked; data and its extras
        // must be present in that case. The new bean is appended to the current list unselected,
        // and the passenger list returned by the add screen replaces mList.
        switch (resultCode) {
            case 1:
                AT_ContactBean mContactBean = new AT_ContactBean();
                Bundle bundle = data.getExtras();
                mContactBean.setId(bundle.getString("id"));
                mContactBean.setUsername(bundle.getString("username"));
                mContactBean.setPhone(bundle.getString("phone"));
                mList = bundle.getParcelableArrayList("passenger");
                mContactBeanList.add(mContactBean);
                mHandler.sendEmptyMessage(0x00);
                break;
            default:
                break;
        }
    }

    @Override
    public void httpCallback(String reqUrl, String result) {
        super.httpCallback(reqUrl, result);
        // Treats every response as a contact list. If the data is not a JSON array, the exception
        // is swallowed before the list is replaced, so the previous contacts stay. A failure
        // partway through leaves the beans parsed so far.
        String data = JsonUtil.getJSONData(result);
        try {
            JSONArray jsonArray = new JSONArray(data);
            mContactBeanList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                AT_ContactBean mContactBean = new AT_ContactBean();
                mContactBean.setId(jsonArray.getJSONObject(i)
                        .getString("id"));
                mContactBean.setUsername(jsonArray.getJSONObject(i).getString(
                        "username"));
                mContactBean.setPhone(jsonArray.getJSONObject(i).getString(
                        "phone"));
                mContactBean.setEmail(jsonArray.getJSONObject(i).getString(
                        "email"));
                mContactBeanList.add(mContactBean);
            }
        } catch (JSONException e) {

        }
        mHandler.sendEmptyMessage(0x00);
    }

    class Listener implements AdapterView.OnItemClickListener, View.OnClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Single selection: tapping position 1 of three beans leaves their flags false, true,
            // false, and the adapter then redraws the icons.
            mContactBean = mContactBeanList.get(position);

            for (int i = 0; i < mContactBeanList.size(); i++) {
                if (position == i) {
                    mContactBeanList.get(position).setSelected(true);
                } else {
                    mContactBeanList.get(i).setSelected(false);
                }
            }
            mAdapter.notifyDataSetChanged();

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_right_imagebtn: {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // mContactBean is null only when no contact was tapped and none came in the
                    // "contact" extra. In that case a toast is shown and the screen stays open.
                    if (mContactBean != null) {
                        bundle.putParcelable("contact", mContactBean);
                        bundle.putParcelableArrayList("passenger", mList);
                        intent.putExtras(bundle);
                        // Result code 1 carries the chosen contact and the passenger list, so
                        // callers must check for this code rather than RESULT_OK.
                        setResult(1, intent);
                        finish();
                    } else {
                        _setShowToast("请添加联系人！");
                    }
                    break;
                }
                case R.id.at_contact_select_btn_add:
                    // This reuses the bundle and intent that launched this screen, so the original
                    // extras go along with the refreshed passenger list. A screen started without
                    // extras starts a new bundle.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putParcelableArrayList("passenger", mList);
                    intent.putExtras(bundle);
                    intent.setClass(AT_ContactSelectAct.this, AT_ContactAddAct.class);
                    // Request code 0 is sent, but onActivityResult decides only by the result
                    // code.
                    startActivityForResult(intent, 0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result here, so the caller gets RESULT_CANCELED
        // unless a result was set earlier.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the list reference it was given, so selection changes made on that same list show
     * after notifyDataSetChanged.
     */
    class ListAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;
        private ArrayList<AT_ContactBean> mList;
        private ListHolder mHolder;

        private ListAdapter(Context context, ArrayList<AT_ContactBean> list) {
            mList = list;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // The row position doubles as the id, so rows have no stable ids.
            return position;
        }

        class ListHolder {
            TextView mNameTv;
            TextView mNumTv;
            ImageView mIsSelectIm;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their ListHolder as the tag, so views are looked up only when a
            // row is first inflated. mHolder is a field, but it is reassigned on every call.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.at_contact_select_item, null);
                mHolder = new ListHolder();
                mHolder.mNameTv = (TextView) convertView.findViewById(R.id.at_contact_select_item_tv_name);
                mHolder.mNumTv = (TextView) convertView.findViewById(R.id.at_contact_select_item_tv_num);
                mHolder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.at_contact_select_item_cb);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ListHolder) convertView.getTag();
            }
            AT_ContactBean contactBean = mList.get(position);
            mHolder.mNameTv.setText(contactBean.getUsername());
            mHolder.mNumTv.setText(contactBean.getPhone());
            // The icon reflects the bean's selected flag, so every row must be redrawn when the
            // selection moves.
            if (contactBean.isSelected()) {
                mHolder.mIsSelectIm.setImageResource(R.drawable.at_selectperson_iv_arrow);
            } else {
                mHolder.mIsSelectIm.setImageResource(R.drawable.at_selectperson_iv_frame);
            }

            return convertView;
        }
    }

    /**
     * Parcelable holding a name, a number and a selected flag. The fields are written and read in
     * the same order (name, number, flag), and reordering either side would misread the parcel.
     */
    public static class ListBean implements Parcelable {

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
            dest.writeString(mName);
            dest.writeString(mNum);
            // The flag travels as one byte: 1 for true, 0 for false.
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                ListBean listBean = new ListBean();
                listBean.mName = source.readString();
                listBean.mNum = source.readString();
                // Any byte other than 1 reads as false.
                listBean.isSelect = source.readByte() == 1 ? true : false;
                return listBean;
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

}
