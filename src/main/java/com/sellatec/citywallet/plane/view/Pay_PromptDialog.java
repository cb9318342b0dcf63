/*
 * A two-button prompt with an optional password field that replaces the content text when the type
 * is nonzero. The left button's text can be changed with setCancelBtn before the dialog is first
 * created. When isTwoListener is set, both buttons share the caller's listener; otherwise the left
 * button only dismisses. show is skipped while the owning activity is finishing.
 */
package com.sellatec.citywallet.plane.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;

public class Pay_PromptDialog extends Dialog {
	
    private String mTitleMsg;
    private String mContentMsg;
    private TextView mTitleTv;
    private TextView mContentTv;
    private Button btn_left;
    private Button btn_right;
    private View.OnClickListener mListener;
    private EditText et_pwd;
    private int type = 0;
    /**
     * Empty means the left button keeps the text from its layout.
     */
    private String lefttxt = "";
    Activity context;
    /**
     * When true, the left button also calls mListener instead of dismissing.
     */
    private boolean isTwoListener;

    public Pay_PromptDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public Pay_PromptDialog(Activity context, int theme, int type, String titleMessage, String contentMessage,
            View.OnClickListener listener) {
        // The theme argument is ignored; R.style.dialog is always used.
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.mTitleMsg = titleMessage;
        this.mContentMsg = contentMessage;
        this.mListener = listener;
    }

    /**
     * Pass true as the last argument to route both buttons to one listener, which can tell them
     * apart by the View it receives.
     */
    public Pay_PromptDialog(Activity context, int theme, int type, String titleMessage, String contentMessage,
            View.OnClickListener listener, boolean isTwoListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.mTitleMsg = titleMessage;
        this.mContentMsg = contentMessage;
        this.mListener = listener;
        this.isTwoListener = isTwoListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_prompt_dialog);
        initView();
    }
    
    private void initView()
    {
    	btn_left = (Button)findViewById(R.id.dialog_button_cancel);
    	// Read only once, when the views are created, so setCancelBtn has an effect only if it is
    	// called before the first show.
    	if(lefttxt.length()>0)
    		btn_left.setText(lefttxt);
    	btn_right = (Button)findViewById(R.id.dialog_button_ok);
    	et_pwd = (EditText)findViewById(R.id.dialog_et_pwd);
    	mTitleTv = (TextView)findViewById(R.id.dialog_tv_title);
    	mContentTv = (TextView)findViewById(R.id.dialog_tv_content);

    	if(type == 0)
    	{
    		et_pwd.setVisibility(View.GONE);
    	}else
    	{
    		et_pwd.setVisibility(View.VISIBLE);
    		mContentTv.setVisibility(View.GONE);
    	}

    	mTitleTv.setText(mTitleMsg);
    	mContentTv.setText(mContentMsg);
        // In two-listener mode the caller must dismiss the dialog, because the left button no
        // longer closes it by itself.
        if (isTwoListener) {
            btn_left.setOnClickListener(mListener);
        } else {
            btn_left.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    Pay_PromptDialog.this.dismiss();
                }
            });
        }

        // The right button always gets mListener; if it is null, the button does nothing.
        btn_right.setOnClickListener(mListener);
    }
    
    /**
     * Must be called before the dialog is first shown; later calls do not change the button.
     */
    public void setCancelBtn(String txt)
    {
    	lefttxt = txt;
    }
    
    public String getPassword()
    {
    	// Throws if called before onCreate has bound et_pwd.
    	return et_pwd.getText().toString();
    }
    
    public int getType()
    {
    	return type;
    }
    
    public String getTitleMsg()
    {
    	return mTitleMsg;
    }

	@Override
	public void show() {
	    // A finishing activity gets no dialog, so this call becomes a no-op rather than adding a
	    // window to a closing screen.
	    if (!context.isFinishing()) {
	        super.show();
	    }
	}
}
