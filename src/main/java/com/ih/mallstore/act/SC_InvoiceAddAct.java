/*
 * Form for entering a new invoice title. The confirm button checks that the text field is not
 * empty, stores the text in infoBean and sends an add request; the success callback returns
 * infoBean with result code 2. The header back button returns infoBean with result code 1 without
 * sending anything. SC_InvoiceAct treats code 2 as a completed add and refetches its list.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.handler.BaseHandler;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.util.StringUtils;

public class SC_InvoiceAddAct extends SMallAppFrameAct{

	private ImageButton btn_add;
	private EditText et_name;
	/**
	 * Bean, bundle and intent shared by both exit paths, so the result always carries infoBean
	 * under the key "infoBean".
	 */
	private InvoiceBean infoBean = new InvoiceBean();
	private Bundle bundle = new Bundle();
	private Intent intent = new Intent();
	private RelativeLayout invoiceTypeLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_invoice_add);
		initView();
	}


	/** 初始化相关数据: **/
	private void initView(){
		ClickLister l = new ClickLister();

		//标题与按钮
		_setHeaderTitle("添加发票抬头");
		btn_add = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		btn_add.setImageResource(R.drawable.app_correct_op_selector);
		btn_add.setOnClickListener(l);
		
		View view = findViewById(R.id.mallstore_app_back_imagebtn);
        view.setOnClickListener(l);
		invoiceTypeLayout = (RelativeLayout) findViewById(R.id.invoiceTypeLayout);
		// The invoice type selector in this layout is hidden, so only the title text is entered.
		invoiceTypeLayout.setVisibility(View.GONE);
		
		et_name = (EditText) findViewById(R.id.c_invoice_add_et);
	}
	


	private class ClickLister implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.mallstore_app_back_home_imagebtn){
				String title = et_name.getText().toString();
				if(StringUtils.isEmptyEditText(et_name)){
					SC_InvoiceAddAct.this._setShowToast("请填写入发票名称!");
				}else{
					// Content is set before the request is sent, so the bean returned on success
					// already holds the typed title.
					infoBean.setContent(title);
					mBaseHandler.add(title);
				}
			}else if(id == R.id.mallstore_app_back_imagebtn){
				bundle.putSerializable("infoBean",infoBean);
				intent.putExtras(bundle);
				setResult(1, intent);
				finish();
			}
		}
	}
	
	
	private BaseHandler mBaseHandler = new BaseHandler(this, new MallCallBack(this) {
		
		@Override
		public void doSuccess(String method, String jsonMessage) {
			// The reply's method and message are not checked; any success callback is treated as a
			// completed add.
			bundle.putSerializable("infoBean",infoBean);
			intent.putExtras(bundle);
			setResult(2, intent);
			finish();
		}
	});

}
