/*
 * Registers a user with a phone number and password. A button click checks the inputs, hashes the
 * password and sends a signed GET request through FinalHttp. getAjaxCallBack parses the reply: if
 * no error is reported, httpCallback stores the returned user code and closes the screen;
 * otherwise a dialog shows the server's message. httpCancalListener sets a cancel flag on the
 * callback, and request clears that flag before each send.
 */
package braviria.com.cn.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.bean.JsonHotelMessage;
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

import java.util.HashMap;

public class AppRegisterAct extends HotelAppFrameAct
{

	private EditText et_phone;
	private EditText et_password01;
	private EditText et_password02;
	private Button btn_register;

	private Pay_DialogAct dialog;
	private CustomProgressDialog mPrgDlg;
	private HttpCancal httpCancalListener= new HttpCancal()
	{
		public void cancal()
		{
			// The callback field is read when cancal runs, not when this object is built, so it
			// does not matter that getAjaxCallBack is declared below.
			getAjaxCallBack.setCancalHttp(true);
		}
		
	};

	// 网络请求相关的属性
	private AjaxCallBack getAjaxCallBack = new AjaxCallBack<Object>()
	{
		public void onSuccess(Object t, String reqtype)
		{
			super.onSuccess(t, reqtype);
			// The response is cast to String, so FinalHttp must deliver the body as text here.
			String json=(String)t;
			JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json,reqtype);
			if(!jsonMessage.isError()){
				// reqtype is passed as reqUrl; httpCallback ignores it.
				httpCallback(reqtype, json);
			}
			else
			{
				if (null == dialog)
				{
					// The dialog is built once with the first error message and kept, so later
					// errors show that same dialog.
					dialog = new Pay_DialogAct(AppRegisterAct.this, 0, 0, null,//无标题
							jsonMessage.getMessage(), new View.OnClickListener()
							{

								@Override
								public void onClick(View v)
								{
									dialog.dismiss();
								}
							});
				}
				dialog.show();
			}
			// Runs for both success and error replies.
			if (mPrgDlg != null)
			{
				mPrgDlg.dismiss();
			}
			System.out.println(t);
			
		}
	};
	private BaseHandler mBaseHandler = new BaseHandler(AppRegisterAct.this,this);
	
	public AppRegisterAct()
	{
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_register_act);

		initView();
	}

	private void initView()
	{
		Listener listener = new Listener();

		
		btn_register = (Button) findViewById(R.id.app_register_btn);
		btn_register.setOnClickListener(listener);
		et_phone = (EditText) findViewById(R.id.app_register_phone_et);
		et_password01 = (EditText) findViewById(R.id.app_register_password_new_et01);
		et_password02 = (EditText) findViewById(R.id.app_register_password_new_et02);
	}

	public void register(String username,String password)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ua", ActUtil.getUA(this));
		paramMap.put("type", "2");
		// The password arrives already digested by the click handler.
		paramMap.put("username", username);
		paramMap.put("password", password);
		request(Constantparams.method_register, paramMap);
	}
	

	protected void request(String method,HashMap<String, String> params)
	{
		if (ActUtil.isNetworkConnected(this))
		{
			String url=SharedPreferencesUtil.getString(this, "url_api");
			// Signing gets the parameter map before getNewUrl builds the URL from it.
			SignatureUtil.sign(this, url, method, params);
			String newUrl = ActUtil.getNewUrl(url, params, method);
			FinalHttp fh = new FinalHttp();
			// Clears any cancel flag left by an earlier cancel before the new request goes out.
			getAjaxCallBack.setCancalHttp(false);
			// The request type is always method_register, whatever method was passed in, and
			// onSuccess receives it as reqtype.
			fh.get(this,Constantparams.method_register, newUrl,getAjaxCallBack);
		}
		else
		{
			Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	public class Listener implements View.OnClickListener
	{

		public void onClick(View v)
		{
			switch (v.getId())
			{
			// 提交注册
			case R.id.app_register_btn:
				// Checks run in order and only the first failure is shown.
				if (StringUtils.isEmptyEditText(et_phone))
				{
					_setShowToast("请输入手机号！");
				}
				else if (StringUtils.isEmptyEditText(et_password01))
				{
					_setShowToast("请输入密码!");
				}
				else if (StringUtils.isEmptyEditText(et_password02))
				{
					_setShowToast("请确认输入密码!");
				}
				else if (!et_password01.getText().toString().equals(et_password02.getText().toString()))
				{
					_setShowToast("两次密码输入的不相同！");
				}
				else if (et_password01.getText().toString().length()<6&&et_password02.getText().toString().length()<6)
				{
					_setShowToast("密码长度限制为6-12位！");
				}
				
				else
				{
					// The phone number is trimmed, but the password is digested as typed, spaces
					// included.
					register(et_phone.getText().toString().trim(), ActUtil.digesPSW(et_password02.getText().toString()));
				}

				break;
		
			default:
				break;

			}
		}

	}

	

	@Override
	public void httpCallback(String reqUrl, String result)
	{
		// The user code is taken from the success JSON and saved to shared preferences, and then
		// the screen closes.
		String usercode = JsonUtil.getJSONData(result);
		LogUtil.e("register成功", "usercode"+usercode);
		SharedPreferencesUtil.setUsercode(this, usercode);
		
		finish();
	}

	
}
