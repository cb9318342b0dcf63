/*
 * A single-button notice dialog with title and content text. Any nonzero type hides the content.
 * The button runs the caller's listener, or dismisses the dialog when there is none. show is
 * skipped while the owning activity is finishing, so no window is added to an activity that is
 * going away.
 */
package com.sellatec.citywallet.plane.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;

public class OrderCancelDialog extends Dialog {

    private String mTitleMsg;
    private String mContentMsg;
    private TextView mTitleTv;
    private TextView mContentTv;
    private Button btn_right;
    private View.OnClickListener mListener;
    private int type = 0;
    Activity context;

    public OrderCancelDialog(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * The theme argument is not passed on; R.style.dialog is always applied.
     */
    public OrderCancelDialog(Activity context, int theme, int type, String titleMessage, String contentMessage,
            View.OnClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.mTitleMsg = titleMessage;
        this.mContentMsg = contentMessage;
        this.mListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_cancel_dialog);
        initView();
    }

    private void initView() {
        btn_right = (Button) findViewById(R.id.pay_dialog_button_ok);
        mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
        mContentTv = (TextView) findViewById(R.id.pay_dialog_tv_content);

        // For nonzero types only the title stays visible.
        if (type != 0) {
            mContentTv.setVisibility(View.GONE);
        }

        mTitleTv.setText(mTitleMsg);
        mContentTv.setText(mContentMsg);

        // Without a listener, the button simply closes the dialog.
        if (mListener != null) {
            btn_right.setOnClickListener(mListener);
        } else {
            btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderCancelDialog.this.dismiss();
                }
            });
        }

    }

    /**
     * There is no password field in this layout, so this always returns "".
     */
    public String getPassword() {
        return "";
    }

    public int getType() {
        return type;
    }

    public String getTitleMsg() {
        return mTitleMsg;
    }

    @Override
    public void show() {
        // Without this check, showing a dialog for a finishing activity can fail when its window
        // is added.
        if (!context.isFinishing()) {
            super.show();
        }
    }
}
