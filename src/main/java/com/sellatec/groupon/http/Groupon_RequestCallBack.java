/*
 * Wraps xUtils request callbacks for the groupon screens: shows a progress dialog while a request
 * runs, then turns the server reply into one of three outcomes, namely data passed to the
 * subclass's onResult, a jump to login, or an alert. The dialog is built by reflection from a
 * class named by XmlParse, and any failure there leaves it null so requests proceed without one.
 * Subclasses implement only onResult.
 */
package com.sellatec.groupon.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.sellatec.citywallet.util.LogUtil;
import com.ih.impl.xml.XmlParse;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.LogUtils;
import com.sellatec.groupon.bean.Groupon_HttpJsonBean;
import com.sellatec.groupon.utils.ActUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * 发送HTTP请求回调函数
 */
public abstract class Groupon_RequestCallBack extends RequestCallBack<String> {
    private Activity mActivity;
    Dialog dialogTmp;

    public Groupon_RequestCallBack(Activity activity) {
        this.mActivity = activity;

        // Loads the named class, builds it with its no-argument constructor and calls its
        // getProgressDialog(Context, String) with an empty message; any exception is logged and
        // dialogTmp stays null.
        try {

            @SuppressWarnings("rawtypes")
            Class cla = mActivity.getClassLoader().loadClass(
                    XmlParse.getDialogProgress(activity));
            Object dialogProgress = cla.newInstance();
            Method method = cla.getMethod("getProgressDialog", Context.class,
                    String.class);

            dialogTmp = (Dialog) method.invoke(dialogProgress, mActivity, "");

        } catch (Exception e) {
            LogUtil.ePrint(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The isFinishing check keeps a dialog from being shown on an activity that is closing.
        if (dialogTmp != null && !mActivity.isFinishing())
            dialogTmp.show();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);

    }

    @Override
    public void onStopped() {
        super.onStopped();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (dialogTmp != null && !mActivity.isFinishing())
            dialogTmp.dismiss();

        try {
            // This parse only feeds the log; a malformed body is logged and handling still goes on
            // to parseHttpJson.
            JSONObject mJsonObject = new JSONObject(responseInfo.result);
            LogUtils.i(" onSuccess - " + mJsonObject);
        } catch (JSONException e) {
            LogUtils.e(" onSuccess - " + e.getMessage());
        }

        Groupon_HttpJsonBean mHttpJsonBean = Groupon_HttpParse
                .parseHttpJson(responseInfo.result);

        // Only return code 0 reaches onResult; -112004 sends the user to login and finishes this
        // activity, and any other code shows the server's message.
        if ("0".equals(mHttpJsonBean.getReturn_code())) {
            onResult(mHttpJsonBean.getData());
        } else if ("-112004".equals(mHttpJsonBean.getReturn_code())) {
            ActUtils.forwardLogin(mActivity);
            mActivity.finish();
        } else {
            AlertDialogUtils.displayAlert(mActivity, "提示", mHttpJsonBean.getReturn_message(), "确定");
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.i(" onFailure - " + error.getExceptionCode() + " " + msg);

        if (dialogTmp != null && !mActivity.isFinishing())
            dialogTmp.dismiss();

        // onResult is never called on failure, so subclasses hear only of successful replies.
        AlertDialogUtils.displayAlert(mActivity, "提示", "无法与服务器通讯。请连接到移动数据网络或者wifi。", "确定");
    }

    public abstract void onResult(String result);
}
