/*
 * Lists the user's saved shipping addresses and lets each one be deleted. Each onResume clears the
 * container and requests the list. httpCallback parses the reply into mShippingBeanList and posts
 * a message to mHandler, which inflates one row per bean into mShippingLayout. The add button in
 * the title bar opens AT_ShippingSelectAddAct, and returning from it runs onResume again, so the
 * rows are rebuilt from a fresh reply.
 */
package com.ih.plane;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.ih.plane.http.ShippingHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 联系人管理页面
 */
public class AT_ShippingManageAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "联系人管理";

	private LayoutInflater mInflater;
	private LinearLayout mShippingLayout;
	private ArrayList<AT_ShippingBean> mShippingBeanList;

	/**
	 * Builds rows from mShippingBeanList as it stands when the message is handled. It only appends
	 * and never clears, so the removeAllViews in onResume is what keeps rows from doubling.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			for (final AT_ShippingBean bean : mShippingBeanList) {
				final View view = mInflater.inflate(
						R.layout.at_shipping_manage_single, null);
				ShippingManageHolder mHolder = new ShippingManageHolder();
				mHolder.usernameTv = (TextView) view
						.findViewById(R.id.at_shipping_manage_tv_username);
				mHolder.zipcodeTv = (TextView) view
						.findViewById(R.id.at_shipping_manage_tv_zipcode);
				mHolder.addrTv = (TextView) view
						.findViewById(R.id.at_shipping_manage_tv_addr);
				mHolder.editIb = (ImageButton) view
						.findViewById(R.id.at_shipping_manage_ib_edit);// 联系人编辑按钮
				mHolder.deleteIb = (ImageButton) view
						.findViewById(R.id.at_shipping_manage_ib_delete);// 联系人删除按钮
				mHolder.rightIb = (ImageButton) view
						.findViewById(R.id.at_shipping_manage_ib_right);// 联系人箭头
				mHolder.usernameTv.setText(bean.getUsername());
				mHolder.zipcodeTv.setText(bean.getZipcode());
				// Joined with no separators: parts "P", "C", "D" and "A" display as "PCDA".
				mHolder.addrTv.setText(bean.getProvince()
						+ bean.getCity() + bean.getDistrict()
						+ bean.getAddress());
				mHolder.deleteIb.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mShippingHandler.delMailingAddress(bean.getId());
						// The row is removed right away, without waiting for the delete reply.
						mShippingLayout.removeView(view);
					}
				});
				mHolder.rightIb.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The holder comes from the tag set at the end of this loop pass, which is
						// always set before the row can be clicked.
						ShippingManageHolder mHolder = (ShippingManageHolder) view
								.getTag();
						// Turns the row's controls around: the edit button appears and the delete
						// button and arrow are hidden.
						mHolder.editIb.setVisibility(View.VISIBLE);
						mHolder.deleteIb.setVisibility(View.GONE);
						mHolder.rightIb.setVisibility(View.GONE);
					}
				});
				view.setTag(mHolder);
				mShippingLayout.addView(view);
			}
		}
	};
	private ShippingHandler mShippingHandler = new ShippingHandler(this, this);
	private Listener mListener = new Listener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_shipping_manage_act);
		initView();

		// 设置右侧按钮图标
		_setRightHomeGone();
		_setRightAdd(mListener);
	}

	private void initView() {
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mShippingLayout = (LinearLayout) findViewById(R.id.at_shipping_manage_layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The container is cleared before the request goes out, so rows from the previous visit
		// are gone before the new reply adds its rows.
		mShippingLayout.removeAllViews();
		mShippingHandler.getList();
		initView();
	}

	@Override
	public void httpCallback(String methodName, String resData) {
		super.httpCallback(methodName, resData);
		if (Constantparams.method_getShippingList.equals(methodName)) {
			String data = JsonUtil.getJSONData(resData);
			// Each list reply starts a fresh list, replacing the one the handler used last time.
			mShippingBeanList = new ArrayList<AT_ShippingBean>();
			try {
				JSONArray jsonArray = new JSONArray(data);
				for (int i = 0; i < jsonArray.length(); i++) {
					AT_ShippingBean mShippingBean = new AT_ShippingBean();
					mShippingBean.setId(jsonArray.getJSONObject(i).getString(
							"id"));
					mShippingBean.setUsername(jsonArray.getJSONObject(i)
							.getString("username"));
					mShippingBean.setPhone(jsonArray.getJSONObject(i)
							.getString("phone"));
					mShippingBean.setZipcode(jsonArray.getJSONObject(i)
							.getString("zipcode"));
					mShippingBean.setAddress(jsonArray.getJSONObject(i)
							.getString("address"));

					// 省
					String province = jsonArray.getJSONObject(i).getString(
							"province");
					// The province, city and district fields each hold a nested object, and only
					// their "name" value is kept on the bean.
					String provinceName = JsonUtil.getString(province, "name");
					mShippingBean.setProvince(provinceName);

					// 城市
					String city = jsonArray.getJSONObject(i).getString("city");
					String cityName = JsonUtil.getString(city, "name");
					mShippingBean.setCity(cityName);

					// 区县
					String district = jsonArray.getJSONObject(i).getString(
							"district");
					String districtName = JsonUtil.getString(district, "name");
					mShippingBean.setDistrict(districtName);

					mShippingBeanList.add(mShippingBean);
				}
			} catch (JSONException e) {
			}
			mHandler.sendEmptyMessage(0);
		} else if (Constantparams.method_delShipping.equals(methodName)) {

		} else {
			// Any other reply only shows its message as a toast.
			_setShowToast(JsonUtil.getJSONMessage(resData));
		}
	}

	class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// The add button opens the screen for choosing or adding an address; returning from it
			// refreshes this list through onResume.
			if (id == R.id.app_add_imagebtn) {
				ActUtil.forwardAct(AT_ShippingManageAct.this,
						AT_ShippingSelectAddAct.class);
			}
		}
	}

	/**
	 * Row views are kept in the row's tag so the arrow's click handler can reach the edit and
	 * delete buttons.
	 */
	class ShippingManageHolder {
		TextView usernameTv;
		TextView zipcodeTv;
		TextView addrTv;

		ImageButton editIb;// 联系人编辑按钮
		ImageButton deleteIb;// 联系人删除按钮
		ImageButton rightIb;// 联系人箭头
	}

}
