/*
 * Shows a result message picked from the integer "type" extra, and on confirmation returns to a
 * screen whose class was passed in the same intent. initData must run before initView, because the
 * message switch reads the field initData sets.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsToast;

/**
 * 提交成功或失败的提示界面
 */
public final class B_showSuccessOrFailureAct extends AppFrameAct {

    /**
     * Read once from the "type" extra; it is -1 when the extra is absent.
     */
    private int type;

    public B_showSuccessOrFailureAct() {
        super(0);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b2_show_success_or_failure);

        initData();
        initView();

    }

    private void initData() {
        type = this.getIntent().getIntExtra("type", -1);
        _setLeftBackGone();
    }

    private void initView() {
        final ClickListener onClickListener = new ClickListener();
        _setLeftBtnListener("确    认", onClickListener);
        final TextView tv = (TextView) findViewById(R.id.info_tv);
        // Several codes share a message: 1000/1002/1004, 1001/1003/1005, and 1011/1012. Code 0
        // keeps the layout's own text. Any other value, including the missing-extra -1, shows an
        // error toast and also keeps the layout text.
        switch (type) {
        case 0:
            break;

        case 1000:
            tv.setText("收款人信息操作成功！");
            break;
        case 1001:
            tv.setText("收款人已删除！");
            break;
        case 1002:
            tv.setText("收款人信息操作成功！");
            break;
        case 1003:
            tv.setText("收款人已删除！");
            break;
        case 1004:
            tv.setText("收款人信息操作成功！");
            break;
        case 1005:
            tv.setText("收款人已删除！");
            break;
        case 1006: // 跨行收款人提交成功
            tv.setText("跨行实时转账收款人信息操作成功！");
            break;
        case 1007: // 账户挂失成功
            tv.setText("账号挂失成功！");
            break;
        case 1008: // 增加关联卡成功
            tv.setText("增加关联卡成功！");
            break;
        case 1009: // 设置默认账户成功
            tv.setText("默认账户修改成功，该账号可接收他人的手机号码转账！");
            break;
        case 1010: // 解除关联账号成功
            tv.setText("解除关联账号成功！");
            break;
        case 1011:
            tv.setText("感谢您申请手机银行贷款，工作人员将于24小时内与您联系！");
            break;
        case 1012:
            tv.setText("感谢您申请手机银行贷款，工作人员将于24小时内与您联系！");
            break;
        case 1116:
            tv.setText("添加跨行实时转账收款人成功");
            break;
        default:
            GlbsToast.toastFromUiThread("有错误");
            break;
        }
    }

    private final class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // The launching intent is reused, so its extras, including "type", are delivered to
            // the destination.
            final Intent intent = getIntent();
            // If the destination is already in the task, CLEAR_TOP finishes the activities above
            // it, this one included, instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The destination Class is carried as a Serializable extra under a long literal key.
            // The cast is unchecked, so every caller must store an activity class under exactly
            // that key.
            @SuppressWarnings("unchecked")
            final Class<AppFrameAct> clazz = (Class<AppFrameAct>) intent
                            .getSerializableExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面");

            intent.setClass(GLOBAL_CONTEXT, clazz);
            startActivity(intent);
        }
    }
}
