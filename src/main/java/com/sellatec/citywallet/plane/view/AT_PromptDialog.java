/*
 * A two-button prompt dialog. In type 0 it shows the content text; in any other type, a password
 * field takes the content text's place. Views are found in onCreate, so the accessors that read
 * them work only after the dialog has been created. The left button always dismisses. The right
 * button runs the caller's listener, which has to dismiss the dialog itself.
 */
package com.sellatec.citywallet.plane.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;

public class AT_PromptDialog extends Dialog {

    private String mTitleMsg;
    private String mContentMsg;
    private TextView mTitleTv;
    private TextView mContentTv;
    private Button btn_left;
    private Button btn_right;
    private View.OnClickListener mListener;
    private EditText et_pwd;
    /**
     * 0 shows the content message; any other value shows the password field instead.
     */
    private int type = 0;
    Context context;

    /**
     * Leaves the title, content and listener null, so the right button gets no click handler.
     */
    public AT_PromptDialog(Context context) {
        super(context);
        this.context = context;
    }

    public AT_PromptDialog(Context context, int theme, int type, String titleMessage, String contentMessage,
            View.OnClickListener listener) {
        super(context, theme);
        this.context = context;
        this.type = type;
        this.mTitleMsg = titleMessage;
        this.mContentMsg = contentMessage;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_prompt_dialog01);
        // initView runs only here, which is why et_pwd and the other views stay null until the
        // dialog is first created.
        initView();
    }

    private void initView() {
        btn_left = (Button) findViewById(R.id.dialog_button_cancel);
        btn_right = (Button) findViewById(R.id.dialog_button_ok);
        et_pwd = (EditText) findViewById(R.id.dialog_et_pwd);
        mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
        mContentTv = (TextView) findViewById(R.id.dialog_tv_content);

        if (type == 0) {
            et_pwd.setVisibility(View.GONE);
        } else {
            et_pwd.setVisibility(View.VISIBLE);
            mContentTv.setVisibility(View.GONE);
        }

        mTitleTv.setText(mTitleMsg);
        mContentTv.setText(mContentMsg);
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AT_PromptDialog.this.dismiss();
            }
        });
        // A null listener leaves the right button without any action.
        btn_right.setOnClickListener(mListener);
    }

    /**
     * Throws if called before onCreate has assigned et_pwd.
     */
    public String getPassword() {
        return et_pwd.getText().toString();
    }

    public int getType() {
        return type;
    }

    public String getTitleMsg() {
        return mTitleMsg;
    }
}
