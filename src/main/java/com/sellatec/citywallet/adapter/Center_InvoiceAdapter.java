/*
 * Backs a list of invoice titles. Each row switches between a read-only name with an edit button
 * and an editable field with delete, confirm and cancel buttons. Delete and confirm send their
 * request through PayTheBillHandler, then ask the owner to reload through
 * InvoiceCallback.OnRefresh. The adapter records the id of the last deleted title and a bean with
 * the last confirmed edit, which the owner can read afterwards. When the hosting activity was
 * started with a nonzero "flag" extra, tapping a row returns that title to the caller and closes
 * the screen.
 */
package com.sellatec.citywallet.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.Center_InvoiceBean;
import com.sellatec.citywallet.http.PayTheBillHandler;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;

/**
 * 账户中心－发票抬头管理适配器
 */
public class Center_InvoiceAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private PayTheBillHandler mHandler;

	private Activity mContext;
	private Center_InvoiceBean mBean;
	/**
	 * Held by reference and never changed here. After the owner changes it, the owner must call
	 * notifyDataSetChanged so the list redraws.
	 */
	private ArrayList<Center_InvoiceBean> mInvoiceBeans;

	/**
	 * Set only by the delete button and read through getShippingId. It stays null until some row's
	 * delete is tapped.
	 */
	private String mShippingBeanId;

	public Center_InvoiceAdapter(Activity context,
			ArrayList<Center_InvoiceBean> mInvoiceBeans,
			PayTheBillHandler mHandler, InvoiceCallback mCallback) {
		this.mContext = context;
		this.mInvoiceBeans = mInvoiceBeans;
		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mHandler = mHandler;
		this.mBean = new Center_InvoiceBean();
		this.mCallback = mCallback;
	}

	@Override
	public int getCount() {
		return mInvoiceBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mInvoiceBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and a new row are created on every call. Each button listener below
		// therefore closes over this row's own views and bean.
		final ShippingManageHolder mHolder = new ShippingManageHolder();
		View view = mInflater.inflate(R.layout.center_invoice_manage_single,
				null);
		mHolder.addrTv = (TextView) view
				.findViewById(R.id.at_shipping_manage_tv_addr);
		mHolder.addrEt = (EditText) view
				.findViewById(R.id.at_shipping_manage_et_addr);
		mHolder.editIb = (ImageButton) view
				.findViewById(R.id.at_shipping_manage_ib_edit);
		mHolder.deleteIb = (ImageButton) view
				.findViewById(R.id.at_shipping_manage_ib_delete);
		mHolder.rightIb = (ImageButton) view
				.findViewById(R.id.at_shipping_manage_ib_right);
		mHolder.cancelIb = (ImageButton) view
				.findViewById(R.id.at_shipping_manage_ib_cancel);

		final Center_InvoiceBean mInvoiceBean = mInvoiceBeans.get(position);
		mHolder.addrTv.setText(mInvoiceBean.getInvoiceName());
		// The edit field is filled with the stored name too, so edit mode starts from the current
		// title.
		mHolder.addrEt.setText(mInvoiceBean.getInvoiceName());

		// 设置编辑按钮监听.
		mHolder.editIb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Enters edit mode: the name text and the edit button hide, and the field plus the
				// delete, confirm and cancel buttons show.
				mHolder.editIb.setVisibility(View.GONE);
				mHolder.addrTv.setVisibility(View.GONE);
				mHolder.addrEt.setVisibility(View.VISIBLE);
				mHolder.deleteIb.setVisibility(View.VISIBLE);
				mHolder.rightIb.setVisibility(View.VISIBLE);
				mHolder.cancelIb.setVisibility(View.VISIBLE);
			}
		});

		// 设置删除按钮监听.
		mHolder.deleteIb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id is recorded first so getShippingId reports it. OnRefresh is called right
				// after delTitle, within the same click.
				mShippingBeanId = mInvoiceBean.getId();
				mHandler.delTitle(mInvoiceBean.getId());
				mCallback.OnRefresh();

			}
		});

		// 设置修改监听.
		mHolder.rightIb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String addr = mHolder.addrEt.getText().toString();
				// An empty entry only shows a toast. The row stays in edit mode and nothing is
				// sent.
				if (StringUtils.isNull(addr)) {
					PromptUtil.showToast(mContext, "请输入地址！");
				} else {
					mHolder.editIb.setVisibility(View.VISIBLE);
					mHolder.deleteIb.setVisibility(View.GONE);
					mHolder.rightIb.setVisibility(View.GONE);
					mHolder.cancelIb.setVisibility(View.GONE);
					mHolder.addrTv.setVisibility(View.VISIBLE);
					mHolder.addrEt.setVisibility(View.GONE);
					
					// mBean is one shared instance, so each confirm overwrites the id and name
					// left by the previous one.
					mBean.setId(mInvoiceBean.getId());
					mBean.setInvoiceName(addr);
					mHandler.modifyTitle(mInvoiceBean.getId(), addr);
					mCallback.OnRefresh();
					
				}

			}
		});

		// 设置取消监听.
		mHolder.cancelIb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns to read mode without touching mBean or the handler. Text typed into the
				// field stays there for the next edit.
				mHolder.editIb.setVisibility(View.VISIBLE);
				mHolder.deleteIb.setVisibility(View.GONE);
				mHolder.rightIb.setVisibility(View.GONE);
				mHolder.cancelIb.setVisibility(View.GONE);
				mHolder.addrTv.setVisibility(View.VISIBLE);
				mHolder.addrEt.setVisibility(View.GONE);
			}
		});

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Acts as a picker only when flag is nonzero. It sends result code 2 with the
				// title name back to the starting activity, then finishes. With flag 0 the tap
				// does nothing.
				int flag = mContext.getIntent().getIntExtra("flag", 0);
				if (flag != 0) {
					Intent intent = new Intent();
					intent.putExtra("title", mInvoiceBean.getInvoiceName());
					mContext.setResult(2, intent);
					mContext.finish();
				}
			}
		});

		return view;
	}

	class ShippingManageHolder {
		TextView addrTv;
		EditText addrEt;
		ImageButton editIb;
		ImageButton deleteIb;
		ImageButton rightIb;
		ImageButton cancelIb;
	}

	public String getShippingId() {
		return mShippingBeanId;
	}

	public Center_InvoiceBean getmShippingBean() {
		return mBean;
	}

	/**
	 * Assigned in the constructor and called by both delete and confirm, so a null callback would
	 * fail on the first of those taps.
	 */
	private InvoiceCallback mCallback;

	public interface InvoiceCallback {
		public void OnRefresh();
	}

}
