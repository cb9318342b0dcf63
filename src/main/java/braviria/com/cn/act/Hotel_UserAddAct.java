/*
 * Shows a checkable list of frequent hotel guests, lets the user add a new name, and returns
 * exactly the requested number of selected guests to the caller. onCreate first fills the list
 * from names stored on the device through ActUtil, then initView binds the views and an adapter,
 * then getCustomerInfo asks the server for its guest list. Both server requests share
 * getAjaxCallBack, which routes successful replies to httpCallback; a list reply replaces the
 * displayed beans and runs initView again. Each row tap toggles a bean's selected flag, and the
 * confirm button gathers the flagged beans into the caller's "passenger" list.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.UserInfoBean;
import braviria.com.cn.http.BaseHandler;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.httpadd.http.HttpCancal;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.JsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;
import braviria.com.cn.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * @ClassName: Hotel_UserAddAct
 * @Description:常用入住人界面
 */
public class Hotel_UserAddAct extends HotelAppFrameAct {
    Context context;
    ListView list;
    MyAdapter myAdapter;
    RelativeLayout lay1;
    LinearLayout lay2;
    Intent intent;
    Button btnSave, btnOk;
    private ArrayList<UserInfoBean> mUserInfoBeanList;//存储所有常用入住人
    private ArrayList<UserInfoBean> mUserInfoSelecteList;//存放选择的常用入住人
    private EditText mUsernameEt;
    private CustomProgressDialog mPrgDlg;
    private Pay_DialogAct dialog;
    private int position = 0;
    Bundle bundle = new Bundle();
    /**
     * Starting value only: initNameLocal and initNames overwrite it from ActUtil.getCommUser
     * before it is read.
     */
    private String[] texts = {"张一", "张二", "张三", "张四", "张五"};
    String selName = "";
    private String name;
    /**
     * Overwritten in initView from the "userNeedNum" extra; Bundle.getInt yields 0 when that key
     * is absent.
     */
    private int userNeedNum = 1;

    /**
     * 初始化构造方法
     */
    public Hotel_UserAddAct() {
        super(1);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.hotel_user_add);
         intent = getIntent();
        // The list must exist before initView, because the adapter is constructed over this exact
        // list object.
        mUserInfoBeanList = initNameLocal();
        initView();
        // Runs after initView; when the reply arrives, httpCallback may swap the list and call
        // initView again.
        getCustomerInfo();

    }

    private void initView() {
        _setTitle("选择入住人");
        _setRightHomeGone();
        Listener listener = new Listener();
        // Assumes the starting Intent carries extras; this caller-supplied list is cleared and
        // refilled on confirm, then sent back.
        mUserInfoSelecteList = intent.getExtras().getParcelableArrayList("passenger");

        userNeedNum = intent.getExtras().getInt("userNeedNum");
        mUsernameEt = (EditText) findViewById(R.id.at_passenger_add_et_username);
        lay1 = (RelativeLayout) findViewById(R.id.add_user_lay1);
        lay2 = (LinearLayout) findViewById(R.id.add_user_lay2);

        btnSave = (Button) findViewById(R.id.at_passenger_add_btn_save);
        btnOk = (Button) findViewById(R.id.at_passenger_add_btn_ok);
        lay1.setOnClickListener(listener);
        lay2.setOnClickListener(listener);
        btnSave.setOnClickListener(listener);
        btnOk.setOnClickListener(listener);
        findViewById(R.id.app_back_imagebtn).setOnClickListener(listener);

        ClickLister itemListener = new ClickLister();
        list = (ListView) findViewById(R.id.add_user_list);
        // The adapter keeps this list reference, so replacing mUserInfoBeanList with another
        // object needs a new adapter, which initView creates.
        myAdapter = new MyAdapter(context, mUserInfoBeanList);
        list.setAdapter(myAdapter);
        list.setOnItemClickListener(itemListener);

    }

    /**
     * Only onItemClick does work here; taps flip a bean's selected flag and redraw so its row icon
     * changes.
     */
    private class ClickLister implements View.OnClickListener, AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes mUserInfoBeanList, which matches the adapter's rows as long as the
            // adapter was built over this same list object.
            UserInfoBean bean = mUserInfoBeanList.get(position);
            if (bean.isSelected()) {
                bean.setSelected(false);
            } else {
                bean.setSelected(true);
            }
            myAdapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }

    public class Listener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Switches from selection mode to add mode: the list header hides, the input area
                // and save button show, and the name field is emptied.
                case R.id.add_user_lay1:
                    lay1.setVisibility(View.GONE);
                    lay2.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.VISIBLE);
                    btnOk.setVisibility(View.GONE);
                    if (mUsernameEt != null) {
                        mUsernameEt.setText("");
                    }
                    _setTitle("添加入住人");

                    break;
                case R.id.add_user_lay2:

                    break;
                case R.id.at_passenger_add_btn_save:
                    // An empty or blank name only shows a toast and stays in add mode.
                    if (StringUtils.isEmptyEditText(mUsernameEt)) {
                        _setShowToast("请填写常用入住人姓名!");
                    } else {
                        String str = mUsernameEt.getText().toString().trim();
                        // The name is saved to local storage first and then sent to the server, so
                        // it persists on the device whether or not the request succeeds.
                        ActUtil.addCommUser(Hotel_UserAddAct.this, str);
                        addCustomerInfo(str);
                        // After the name is stored locally the list is rebuilt from the server
                        // list or the local store, as initNames chooses, so earlier selections on
                        // existing beans are lost and all entries show unselected.
                        ArrayList<UserInfoBean> rebuilt = initNames();
                        // clear and addAll keep the same list object the adapter holds, so
                        // notifyDataSetChanged shows the rebuilt rows without creating a new
                        // adapter.
                        mUserInfoBeanList.clear();
                        mUserInfoBeanList.addAll(rebuilt);
                        LogUtil.e("arrayList", "" + mUserInfoBeanList.toString());
                        myAdapter.notifyDataSetChanged();
                        lay1.setVisibility(View.VISIBLE);
                        lay2.setVisibility(View.GONE);
                        btnSave.setVisibility(View.GONE);
                        btnOk.setVisibility(View.VISIBLE);
                        _setTitle("选择入住人");
                    }

                    break;
                case R.id.at_passenger_add_btn_ok:
                    // The confirmed selection is rebuilt from scratch from the flags, so guests
                    // passed in that are no longer flagged are dropped.
                    mUserInfoSelecteList.clear();
                    for (UserInfoBean bean : mUserInfoBeanList) {
                        if (bean.isSelected()) {
                            mUserInfoSelecteList.add(bean);
                        }
                    }
                    // The names array and nameStr only feed the log line below.
                    String[] array = new String[mUserInfoSelecteList.size()];
                    for (int i = 0;i< mUserInfoSelecteList.size();i++){
                        array[i] = mUserInfoSelecteList.get(i).getName();
                    }
                    String nameStr = Arrays.toString(array);
                    LogUtil.e("选择名字nameStr", ""+nameStr);

                    // The count must equal userNeedNum exactly; for example, with userNeedNum 2
                    // and 3 rows flagged, the second branch asks to remove 3 - 2 = 1 guest and the
                    // screen stays open.
                    if (userNeedNum > mUserInfoSelecteList.size()) {
                        Toast.makeText(Hotel_UserAddAct.this, "选择入住人数不足，还需" + (userNeedNum - mUserInfoSelecteList.size()) + "个入住人！", Toast.LENGTH_LONG).show();
                        return;
                    } else if (userNeedNum < mUserInfoSelecteList.size()) {
                        Toast.makeText(Hotel_UserAddAct.this, "选择入住人数过多，请去掉" + (mUserInfoSelecteList.size() - userNeedNum) + "个入住人！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Result code 1 with the "passenger" list signals a confirmed selection to the
                    // caller.
                    bundle.putParcelableArrayList("passenger", mUserInfoSelecteList);
                    intent.putExtras(bundle);
                    setResult(1, intent);
                    finish();
                    break;
                case R.id.app_back_imagebtn:
                    // Result code 0 marks a back press; the bundle carries the name field under
                    // "name" instead of a guest list.
                    bundle.putString("name", name);
                    intent.putExtras(bundle);
                    setResult(0, intent);
                    finish();
                    break;
            }
        }
    }

    private class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<UserInfoBean> mList;
        private ListHolder mHolder;

        /**
         * Holds the passed list by reference, so edits made to that list show up after
         * notifyDataSetChanged.
         */
        private MyAdapter(Context context, ArrayList<UserInfoBean> list) {
            mList = list;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is given and stores its views in a holder
            // tag, so later calls reuse them without searching the layout again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.hotel_app_select_item_layout, null);

                mHolder = new ListHolder();
                mHolder.mNameTv = (TextView) convertView.findViewById(R.id.app_select_item_tv_name);
                mHolder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.app_select_item_iv);

                convertView.setTag(mHolder);
            } else {
                mHolder = (ListHolder) convertView.getTag();
            }
            UserInfoBean bean = mList.get(position);

            mHolder.mNameTv.setText(bean.getName());
            // A selected bean gets one drawable and an unselected bean gets the other; the icon is
            // set on every call because a recycled row may still show the previous bean's state.
            if (bean.isSelected()) {
                mHolder.mIsSelectIm.setImageResource(R.drawable.h_selectperson_iv_arrow);
            } else {
                mHolder.mIsSelectIm.setImageResource(R.drawable.h_selectperson_iv_frame);
            }
            return convertView;
        }


        class ListHolder {
            TextView mNameTv;
            ImageView mIsSelectIm;
        }
    }

    /**
     * 入住人列表初始化：本地缓存的入住人多于接口返回时使用本地缓存，否则使用接口返回的数据
     */
    private ArrayList<UserInfoBean> initNames() {
        texts = ActUtil.getCommUser(this);
        ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
        // Falls back to local names when the server list is missing or empty, or when the device
        // holds more names; for example, 3 local names and 2 server names gives 3 rows from the
        // local store. Both branches build fresh beans, so none starts out selected.
        if (userHttpInfoLists == null || userHttpInfoLists.size() < 1 || texts.length > userHttpInfoLists.size()) {
            LogUtil.e("texts", "" + texts);
            for (int i = 0; i < texts.length; i++) {
                UserInfoBean bean = new UserInfoBean();
                bean.setName(texts[i]);
                mList.add(bean);
            }
            return mList;
        } else {
            for (int i = 0; i < userHttpInfoLists.size(); i++) {
                UserInfoBean bean = new UserInfoBean();
                bean.setName(userHttpInfoLists.get(i).getName());
                mList.add(bean);
            }
            return mList;
        }
    }

    /**
     * 从本地缓存初始化入住人列表
     */
    private ArrayList<UserInfoBean> initNameLocal() {
        // Reads only the local store; an empty array gives an empty list, so the adapter still has
        // a list to show.
        texts = ActUtil.getCommUser(this);
        ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
        if (texts.length > 0) {
            LogUtil.e("texts", "" + texts);
            for (int i = 0; i < texts.length; i++) {
                UserInfoBean bean = new UserInfoBean();
                bean.setName(texts[i]);
                mList.add(bean);
            }
            return mList;
        } else {
            return mList;
        }


    }

    /**
     * 添加常用联系人
     */
    public void addCustomerInfo(String filterID) {

        // Appends the name to the in-memory server list before the request finishes, so a later
        // initNames call can count it.
        if (userHttpInfoLists != null) {
            UserInfoBean userInfo = new UserInfoBean();
            userInfo.setName(filterID);
            userHttpInfoLists.add(userInfo);
        }

        HashMap<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(this));
        paramMap.put("name", filterID);

        String url = SharedPreferencesUtil.getString(this, "url_api");
        String method = Constantparams.method_addCustomerInfo;

        // The URL is built from paramMap only after signing, so the request carries the map as the
        // signing step leaves it.
        SignatureUtil.sign(this, url, method, paramMap);
        String newUrl = ActUtil.getNewUrl(url, paramMap, method);

        LogUtil.e("getGeoZoneList", "method" + method);

        FinalHttp finalHttp = new FinalHttp();
        // Clears any earlier cancel flag on the shared callback so this request's reply is
        // handled.
        getAjaxCallBack.setCancalHttp(false);
        finalHttp.get(this, method, newUrl, getAjaxCallBack);

    }

    /**
     * 联系人列表
     */
    public void getCustomerInfo() {

        HashMap<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(this));

        String url = SharedPreferencesUtil.getString(this, "url_api");
        String method = Constantparams.method_getCustomerInfoList;

        SignatureUtil.sign(this, url, method, paramMap);
        String newUrl = ActUtil.getNewUrl(url, paramMap, method);

        LogUtil.e("getGeoZoneList", "method" + method);

        FinalHttp finalHttp = new FinalHttp();
        getAjaxCallBack.setCancalHttp(false);
        finalHttp.get(this, method, newUrl, getAjaxCallBack);

    }

    ArrayList<UserInfoBean> userHttpInfoLists = new ArrayList<UserInfoBean>();
    /**
     * Shared by the add and list requests; the method string passed to finalHttp.get comes back in
     * onSuccess to tell the replies apart.
     */
    private AjaxCallBack<Object> getAjaxCallBack = new AjaxCallBack<Object>() {

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);

            // Any open message dialog is closed and replaced, so at most one error dialog is
            // tracked in the field.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            dialog = new Pay_DialogAct(Hotel_UserAddAct.this, 0, 0, null, ""
                    + strMsg, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

            if (mPrgDlg != null) {
                mPrgDlg.dismiss();
            }

        }

        @Override
        public void onSuccess(Object t, String method) {
            super.onSuccess(t, method);

            // Assumes the reply body arrives as a String; JsonHotelUtil.logJson then decides
            // whether it is an error message.
            String result = (String) t;

            LogUtil.e("返回-result--", "" + result);

            JsonHotelMessage message = JsonHotelUtil.logJson(result, method);
            if (!message.isError()) {
                httpCallback(method, result);
            } else {

                //错误返回结果
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new Pay_DialogAct(Hotel_UserAddAct.this, 0, 0,
                        null, message.getMessage(),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }

            if (mPrgDlg != null) {
                mPrgDlg.dismiss();
            }
        }
    };

    @Override
    public void httpCallback(String method, String result) {

        // An add reply only shows a toast; the list was already updated locally in the save
        // handler.
        if (Constantparams.method_addCustomerInfo.equals(method)) {

            Toast.makeText(this, "添加常用联系人成功", Toast.LENGTH_LONG).show();

        } else if (Constantparams.method_getCustomerInfoList.equals(method)) {

            try {
                userHttpInfoLists = JsonUtil.getUserInfoBeanJson(result);

                // After this assignment both fields point to the same list object, so later
                // changes through either field show in both, unless the fallback below replaces
                // mUserInfoBeanList.
                mUserInfoBeanList = userHttpInfoLists;
                if (mUserInfoBeanList == null || mUserInfoBeanList.size() < 1) { //当联系人列表为空时
                    mUserInfoBeanList = initNames();
                }

                // Re-runs all view setup, including rereading the extras and creating a new
                // adapter over the new list; any exception during parsing or setup is caught, and
                // nothing is shown to the user.
                initView();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sets the shared callback's cancel flag; the next request clears it again through
     * setCancalHttp(false).
     */
    private HttpCancal httpCancalListener = new HttpCancal() {

        @Override
        public void cancal() {
            getAjaxCallBack.setCancalHttp(true);

        }
    };

    private BaseHandler mBaseHandler = new BaseHandler(this, this);

}
