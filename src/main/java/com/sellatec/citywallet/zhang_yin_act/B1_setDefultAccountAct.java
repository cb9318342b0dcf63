/*
 * Asks the user to confirm making the account from the launch intent's AccountBean the default,
 * then sends that request. initView shows the account through ZYActUtil.getSplitCard along with
 * the bean's image, and the confirm button starts SetDefultAccountTask with the account number.
 * The task signs and posts the request with the stored session id. Only when
 * CityJsonUtil.parseSuccessOrNot returns without throwing is the account also saved locally as the
 * default card, after which the result screen opens; any failure opens the error screen instead.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.AccountBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

public final class B1_setDefultAccountAct extends AppFrameAct{
	private AccountBean mBean;
	private TextView mAccount;
	private ImageView mImg;

	public B1_setDefultAccountAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The balance list screen uses this same layout and reveals layout01; this screen reveals
		// layout03 instead.
		setContentView(R.layout.palm_account_balance);
		initDate();
		initView();
	}
	private void initDate() {
		mBean = (AccountBean) getIntent().getSerializableExtra("AccountBean");
	}
	private void initView() {
		ClickListener listener=new ClickListener();
		_setContentTitle("账户管理");
		_setLeftBtnListener("确    定", listener);
		
		mAccount = (TextView) findViewById(R.id.defult_account_tv);
		findViewById(R.id.layout03).setVisibility(View.VISIBLE);
		mAccount.setText("您确认将账号  "
				+ ZYActUtil.getSplitCard(mBean.getAccount()) + " 设置为默认账号吗?");
		
		mImg = (ImageView) findViewById(R.id.default_accout_img);
        final String url = mBean.getUrl();
        // A missing URL and an image that fails to load both fall back to the error_message
        // drawable, scaled by 1.5 like a loaded image.
        if (url != null) {
            // The cached result is cast to BitmapDrawable, and a null return takes the fallback
            // branch.
            BitmapDrawable bd = (BitmapDrawable) DrawableCache.loadImageFromUrl(this, url);
            if (bd != null) {
                Bitmap bitmap = bd.getBitmap();
                mImg.setImageBitmap(ImageUtil.resize(bitmap, 1.5f));
            } else {
                mImg.setImageBitmap(ImageUtil.resize(BitmapFactory.decodeResource(
                        getResources(), R.drawable.error_message), 1.5f));
            }
        } else {
            mImg.setImageBitmap(ImageUtil.resize(BitmapFactory.decodeResource(
                    getResources(), R.drawable.error_message), 1.5f));
        }
	}

	private final class ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Each tap starts a new task for the account held on the bean.
			new SetDefultAccountTask().doExecute(mBean.getAccount());
		}
		
	}
	private final class SetDefultAccountTask extends GlbsTask<String, Void, Integer> {
		final Dialog progressDialog = progress
				.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		private String json;
		public SetDefultAccountTask() {
			super(B1_setDefultAccountAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}
		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}
		@Override
		protected Integer doBackground(String... params) {
			final String url = Constantparams.url_api;
			final String method = Constantparams.method_account_setDefaultAccount;
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			// The session id comes from shared preferences and is sent with the account in the
			// signed map.
			final String sessionid = SharedPreferencesUtil.getData(
					B1_setDefultAccountAct.this.getApplicationContext(), "sessionid");
			paramMap.put("account", params[0]);
			paramMap.put("sessionid", sessionid);
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			Integer resultCode = 200;
			
            try {
				// parseSuccessOrNot signals failure by throwing, so reaching the next line means
				// the server accepted the change; only then is the local default card updated.
				CityJsonUtil.parseSuccessOrNot(json);
				SharedPreferencesUtil.setDefaultCard(GLOBAL_CONTEXT, params[0]);
				resultCode =200;
			} catch (GlbsHttpRequestFailureException e) {
				resultCode =400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				resultCode =400;
			} catch (GlbsServerReturnJsonError e) {
				resultCode =400;
			}
            return resultCode;
		}
		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// The launch intent is reused, so it still carries the AccountBean extra; type
				// 1009 is added before the result screen opens.
				Intent intent =getIntent();
				intent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
				intent.putExtra("type", 1009);
				startActivity(intent);
				break;
			case 400:
				// On failure, the stored reply is parsed with CityJsonUtil for the message passed
				// to the error screen.
				final JsonMessage jsonMessage = CityJsonUtil.logJson(json);
                ZYActUtil.setErrorAct(B1_setDefultAccountAct.this, jsonMessage, false);
				break;
			}
		}			
	}
}
