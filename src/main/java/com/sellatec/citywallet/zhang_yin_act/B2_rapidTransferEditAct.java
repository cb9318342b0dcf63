/*
 * Screen where the user types a branch name keyword for the payee before the branch list opens.
 * The transfer request comes in as an intent extra. Pressing "下一步" stores the text in the payee's
 * branch_name and forwards the same intent, with the updated request, to
 * B2_rapidTransferBranchListAct.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.TextWatcherListener;

/**
 *输入收款人开户行关键字模糊查询
 */
public final class B2_rapidTransferEditAct extends AppFrameAct {
    private EditText mBranchNameEt;
    /**
     * Deserialized from the intent in initDate, updated on click and sent on under the same key.
     */
    private TransferHttpRequest transferRequest;

    public B2_rapidTransferEditAct() {
        super(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pta_payee_manage_other_search);
        //接收上一个界面传过来的参数
        initDate();
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initDate() {
        transferRequest = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
    }

    private void initView(){

        final ClickListener l = new ClickListener();
        // The "下一步" button triggers the only path out of this screen.
        _setLeftBtnListener("下一步", l);
        _setContentTitle("转账汇款");
        mBranchNameEt = (EditText) findViewById(R.id.bank_search_et);
        mBranchNameEt.addTextChangedListener(new TextWatcherListener(getApplicationContext()));
    }

    /**
     * 按钮的点击事件处理器
     *
     */
    private final class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
                // The incoming intent is reused, so its other extras reach the branch list
                // unchanged.
                Intent intent = B2_rapidTransferEditAct.this.getIntent();

                String branch_name = mBranchNameEt.getText().toString();
                // Whatever text is in the field is stored, including an empty string when nothing
                // was typed.
                transferRequest.getInMoneyPeople().setBranch_name(branch_name);
                intent.putExtra("转账时，发往服务器的参数集",transferRequest );
                intent.setClass(B2_rapidTransferEditAct.GLOBAL_CONTEXT, B2_rapidTransferBranchListAct.class);
                ActUtil.addActivity(B2_rapidTransferEditAct.this, false);
                B2_rapidTransferEditAct.this.startActivity(intent);
        }
    }

}
