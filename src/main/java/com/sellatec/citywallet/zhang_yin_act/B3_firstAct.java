/*
 * Shows a two-entry list for choosing the deposit type of a demand-to-fixed transfer, passing the
 * entry names and target activities to AppListAct as arrays in matching order.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 活期转定期-第一步
 */
public final class B3_firstAct extends AppListAct {
    // 标题
    private static final String mTitle = "活期转定期";
    // 列表名称
    private static final String[] name = new String[]{"整存整取", "零存整取"};
    // 列表事件
    private static final Class<? extends Activity>[] mActivityArr = new Class[]{
            B3_huo2dingOutAccountDetailAct.class,
            B3_LCZQAct.class};

    public B3_firstAct() {
        super(null, mActivityArr, mTitle, true, name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so this heading is applied after the superclass has run with
        // mTitle.
        _setContentTitle("请选择存款类型");
    }

    @Override
    protected void onStartActivity(int index, Intent intent) {

    }
}
