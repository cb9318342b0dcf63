/*
 * Backs a list of shipping addresses. Each row switches between read-only name, postcode and
 * address text and matching edit fields with delete, confirm and cancel buttons. Delete and
 * confirm call ShippingHandler directly and trigger no refresh. The owner learns what changed by
 * reading getShippingId after a delete and getmShippingBean after an edit. Input is checked on
 * confirm before any request is made.
 */
package com.sellatec.citywallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.http.ShippingHandler;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;

/**
 * 账户中心－收货地址管理适配器
 */
public class Center_ShippingAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ShippingHandler mShippingHandler;

	private Context mContext;
	private AT_ShippingBean mBean;
	/**
	 * Held by reference and never changed by the adapter. A deleted or edited address stays in the
	 * list until the owner updates it and calls notifyDataSetChanged.
	 */
	private ArrayList<AT_ShippingBean> mShippingBeans;

	/**
	 * Id of the last row whose delete button was tapped. It is null until then.
	 */
	private String mShippingBeanId;

	public Center_ShippingAdapter(Context context,
			ArrayList<AT_ShippingBean> mShippingBeans,
			ShippingHandler mShippingHandler) {
		this.mContext = context;
		this.mShippingBeans = mShippingBeans;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mShippingHandler = mShippingHandler;
		this.mBean = new AT_ShippingBean();
	}

	@Override
	public int getCount() {
		return mShippingBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mShippingBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder and a new row are created on every call, so each listener below works on
		// this row's views and this position's bean.
		final ShippingManageHolder mHolder = new ShippingManageHolder();
		View view = mInflater.inflate(R.layout.at_shipping_manage_single, null);
		mHolder.usernameTv = (TextView) view
				.findViewById(R.id.at_shipping_manage_tv_username);
		mHolder.zipcodeTv = (TextView) view
				.findViewById(R.id.at_shipping_manage_tv_zipcode);
		mHolder.addrTv = (TextView) view
				.findViewById(R.id.at_shipping_manage_tv_addr);
		mHolder.usernameEt = (EditText) view
				.findViewById(R.id.at_shipping_manage_et_username);
		mHolder.zipcodeEt = (EditText) view
				.findViewById(R.id.at_shipping_manage_et_zipcode);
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

		final AT_ShippingBean mShippingBean = mShippingBeans.get(position);
		mHolder.usernameTv.setText(mShippingBean.getUsername());
		mHolder.zipcodeTv.setText(mShippingBean.getZipcode());
		mHolder.addrTv.setText(mShippingBean.getAddress());
		// The edit fields start from the same three stored values as the text views, so edit mode
		// shows the current data.
		mHolder.usernameEt.setText(mShippingBean.getUsername());
		mHolder.zipcodeEt.setText(mShippingBean.getZipcode());
		mHolder.addrEt.setText(mShippingBean.getAddress());

		// 设置编辑按钮监听.
		mHolder.editIb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Enters edit mode: all three text views and the edit button hide, and the three
				// fields plus the delete, confirm and cancel buttons show.
				mHolder.editIb.setVisibility(View.GONE);
				mHolder.usernameTv.setVisibility(View.GONE);
				mHolder.zipcodeTv.setVisibility(View.GONE);
				mHolder.addrTv.setVisibility(View.GONE);
				mHolder.usernameEt.setVisibility(View.VISIBLE);
				mHolder.zipcodeEt.setVisibility(View.VISIBLE);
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
				// The id is saved before delete is requested so the owner can find the matching
				// entry. The adapter itself leaves mShippingBeans untouched.
				mShippingBeanId = mShippingBean.getId();
				mShippingHandler.delete(mShippingBean.getId());

			}
		});

		// 设置修改监听.
		mHolder.rightIb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String username = mHolder.usernameEt.getText().toString();
				String zipcode = mHolder.zipcodeEt.getText().toString();
				String addr = mHolder.addrEt.getText().toString();

				// Fields are checked in the order name, postcode, address, and only the first
				// empty one gets a toast. For example, a blank postcode and a blank address
				// produce just the postcode prompt. In every failing case the row stays in edit
				// mode and no request is sent.
				if (StringUtils.isNull(username)) {
					PromptUtil.showToast(mContext, "请输入姓名！");
				} else if (StringUtils.isNull(zipcode)) {
					PromptUtil.showToast(mContext, "请输入邮编！");
				} else if (StringUtils.isNull(addr)) {
					PromptUtil.showToast(mContext, "请输入地址！");
				} else {
					mHolder.editIb.setVisibility(View.VISIBLE);
					mHolder.deleteIb.setVisibility(View.GONE);
					mHolder.rightIb.setVisibility(View.GONE);
					mHolder.cancelIb.setVisibility(View.GONE);
					mHolder.usernameTv.setVisibility(View.VISIBLE);
					mHolder.zipcodeTv.setVisibility(View.VISIBLE);
					mHolder.addrTv.setVisibility(View.VISIBLE);
					mHolder.usernameEt.setVisibility(View.GONE);
					mHolder.zipcodeEt.setVisibility(View.GONE);
					mHolder.addrEt.setVisibility(View.GONE);
					
					// The confirmed values are copied into the single shared mBean before modify
					// is sent, replacing any earlier edit.
					mBean.setId(mShippingBean.getId());
					mBean.setUsername(username);
					mBean.setZipcode(zipcode);
					mBean.setAddress(addr);
					mShippingHandler.modify(mShippingBean.getId(), username,
							zipcode, addr);

				}

			}
		});

		// 设置取消监听.
		mHolder.cancelIb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns to read mode without touching mBean or the handler. Text typed into the
				// fields stays for the next edit.
				mHolder.editIb.setVisibility(View.VISIBLE);
				mHolder.deleteIb.setVisibility(View.GONE);
				mHolder.rightIb.setVisibility(View.GONE);
				mHolder.cancelIb.setVisibility(View.GONE);
				mHolder.usernameTv.setVisibility(View.VISIBLE);
				mHolder.zipcodeTv.setVisibility(View.VISIBLE);
				mHolder.addrTv.setVisibility(View.VISIBLE);
				mHolder.usernameEt.setVisibility(View.GONE);
				mHolder.zipcodeEt.setVisibility(View.GONE);
				mHolder.addrEt.setVisibility(View.GONE);
			}
		});

		return view;
	}

	class ShippingManageHolder {
		TextView usernameTv;
		TextView zipcodeTv;
		TextView addrTv;
		EditText usernameEt;
		EditText zipcodeEt;
		EditText addrEt;
		ImageButton editIb;
		ImageButton deleteIb;
		ImageButton rightIb;
		ImageButton cancelIb;
	}

	public String getShippingId() {
		return mShippingBeanId;
	}

	/**
	 * Returns the same instance every time, so its contents change with each later confirm on any
	 * row.
	 */
	public AT_ShippingBean getmShippingBean() {
		return mBean;
	}

}
