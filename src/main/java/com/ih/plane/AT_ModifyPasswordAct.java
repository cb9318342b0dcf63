/*
 * Collects the old password, a new one and its confirmation, then checks them when the button is
 * clicked before passing the old and new values to BaseHandler.modifyPassword. Any result
 * delivered to httpCallback is turned into a toast that shows its JSON message.
 */
package com.ih.plane;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ih.plane.http.BaseHandler;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.util.StringUtils;

public class AT_ModifyPasswordAct extends AT_AppFrameAct{
	
	public static final String TITLE_NAME ="修改密码";
	
    private BaseHandler mBaseHandler = new BaseHandler(this,this);
	
	private Button mModifyPasswordBtn;
	
	private EditText mOldPasswordEt;
	private EditText mNewPasswordEt;
	private EditText mNewPasswordConfirmEt;
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_modify_password_act);
        initView();
    }
    
    private void initView() {
    	Listener listener = new Listener();
    	
		mModifyPasswordBtn = (Button) findViewById(R.id.at_modify_btn_modifypassword);
		mModifyPasswordBtn.setOnClickListener(listener);
		
		mOldPasswordEt = (EditText) findViewById(R.id.at_modify_password_old);
		mNewPasswordEt = (EditText) findViewById(R.id.at_modify_password_new);
		mNewPasswordConfirmEt = (EditText) findViewById(R.id.at_modify_password_new_confirm);
	}
    
    @Override
    public void httpCallback(String reqUrl, String result) {
    	super.httpCallback(reqUrl, result);
    	
    	// Shows the message for every request URL, without branching on reqUrl or on success. The
    	// superclass handling runs first.
    	_setShowToast(JsonUtil.getJSONMessage(result));
    	
    }
    
    public class Listener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int id_view = v.getId();
			
			// The checks run in order and only the first failure is toasted. The equality test
			// compares the raw text, so "abc" and "abc " count as different and no request is
			// sent.
			if(id_view == R.id.at_modify_btn_modifypassword){
				if(StringUtils.isEmptyEditText(mOldPasswordEt)){
					_setShowToast("请输入旧密码！");
				}else if(StringUtils.isEmptyEditText(mNewPasswordEt)){
					_setShowToast("请输入新密码！");
				}else if(StringUtils.isEmptyEditText(mNewPasswordConfirmEt)){
					_setShowToast("请输入确认密码！");
				}else if(!mNewPasswordEt.getText().toString().equals(mNewPasswordConfirmEt.getText().toString())){
					_setShowToast("两次密码输入的不相同！");
				}else{
					mBaseHandler.modifyPassword(mOldPasswordEt.getText().toString(),mNewPasswordEt.getText().toString());
				}
			}
		}
    	
    }
}
