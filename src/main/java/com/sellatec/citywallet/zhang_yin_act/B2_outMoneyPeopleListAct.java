/*
 * Lets the user pick the card that pays out a transfer, check that card's balance, and move on to
 * the next transfer step. onCreate loads the stored card list and the incoming
 * TransferHttpRequest, and initView binds them to a BankCardListView through ListAdapter. Tapping
 * a card row stores its number in mCardNumber, which both QueryBalanceTask and the pay button
 * read. The pay button writes that number into the request and forwards it to a screen chosen by
 * the request's transfer-type flags. The list view calls refresh() through the layoutRefresh
 * callback to switch back from the card list to the commit layout.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;
import java.util.List;

public final class B2_outMoneyPeopleListAct extends AppFrameAct implements
		BankCardListView.layoutRefresh {
	private ImageView mQuery, mPay, mCardImg;
	private TextView mCardNum;
	private LayoutInflater mInflater;
	private BankCardListView mListView;
	private ListAdapter mAdapter;
	private LinearLayout mLayout;
	private DrawableCache asyncImageLoader = DrawableCache.getInstance();
	private String mCardNumber;
	private TransferHttpRequest mRequest;
     private List<String> cardList;
     
    
	/**
	 * Wraps the card-number list from ZYActUtil.initDate. Empty-string entries get a placeholder
	 * image, no card number and no click handler.
	 */
	private final class ListAdapter extends BaseAdapter {
		final List<String> dataList;

		public ListAdapter(List<String> cardList) {
			this.dataList = cardList;
		}

		public int getCount() {
			// A list whose first entry is the "___no_data___" marker counts as empty, so no rows
			// are drawn; an empty list also gives 0.
			return (dataList.size() > 0 && !dataList.get(0).equals("___no_data___")) ? dataList
					.size() : 0;
		}

		public Object getItem(int position) {
			return dataList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		// 当ListView需要显示一个Item的时候就会调用该函数，该函数的返回值是一个View对象，这个函数是ListView的核心，俗称工厂方法。
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored. The ViewHolder is
			// therefore local to this row, and the listeners below close over this row's views and
			// position.
			View v = mInflater.inflate(R.layout.b2_out_money_people_list_card_item, null);
			final ViewHolder vh = new ViewHolder();
			vh.layout = (RelativeLayout) v.findViewById(R.id.b1_listAccount_defaultlayout);
			vh.mTopTextView = (TextView) v
					.findViewById(R.id.b2_out_money_people_list_card_item_num);
			vh.mBottomTextView = (TextView) v
					.findViewById(R.id.b2_out_money_people_list_card_item_discription);
			vh.mImageView = (ImageView) v
					.findViewById(R.id.b2_out_money_people_list_card_item_img);
			
			// 如果是默认的账户，那个将默认图标显示出来
			if (position == 0) {
				vh.layout.setVisibility(View.VISIBLE);
				vh.mBottomTextView.setText("默认卡");
			}else{
				// Only row 0 sets the bottom text; other rows keep the layout's own text with the
				// default badge layout hidden.
				vh.layout.setVisibility(View.GONE);
			}

			String urlimg = ZYActUtil.getImagePath(
					getApplicationContext(), position);
			LogUtil.i("DemoTest", "urlimg--->"
					+ urlimg);
			// The same image and number binding runs in two places: here, if loadDrawable returns
			// a drawable, and in the callback when imageLoaded fires. Until then the row shows the
			// error_message placeholder.
			Drawable cachedImage = asyncImageLoader.loadDrawable(
					B2_outMoneyPeopleListAct.this, urlimg,
					new DrawableCache.ImageCallback() {

						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							LogUtil.i("test", "pic loaded");
							if (imageDrawable != null
									&& !"".equals(dataList.get(position))) {
								// Bitmaps are scaled by 1.5f through ImageUtil.resize in every
								// branch, so cached, loaded and placeholder images share one
								// scale.
								vh.mImageView.setImageBitmap(ImageUtil.resize(
										((BitmapDrawable) imageDrawable)
												.getBitmap(), 1.5f));
								String cardNum = dataList.get(position);
								cardNum = ZYActUtil.getSplitCard(cardNum);
								vh.mTopTextView.setText(cardNum);
							}
						}
					});
			if (cachedImage != null && !"".equals(dataList.get(position))) {
				vh.mImageView.setImageBitmap(ImageUtil.resize(
						((BitmapDrawable) cachedImage).getBitmap(), 1.5f));
				String cardNum = dataList.get(position);
				cardNum = ZYActUtil.getSplitCard(cardNum);
				vh.mTopTextView.setText(cardNum);
			} else {
				vh.mImageView
						.setImageBitmap(ImageUtil.resize(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.error_message), 1.5f));
			}
			
			if (!"".equals(dataList.get(position))) {
				// Tapping a card both notifies the list view and records the chosen number;
				// mCardNumber is what the pay button and the balance query use afterwards.
				vh.mImageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						mListView.onClickView(vh.mImageView);
						mCardNumber = dataList.get(position);
						mCardNum.setText(ZYActUtil.getSplitCard(mCardNumber));

						LogUtil.i("TestDemo", "getView is onclick ");
					}

				});
			}
			return v;
		}

		// 视图容器声明private
		private final class ViewHolder {
			TextView mTopTextView;
			TextView mBottomTextView;
			ImageView mImageView;
			RelativeLayout layout;
		}
	}

	public B2_outMoneyPeopleListAct() {
		// The constructor argument 1 is passed straight to AppFrameAct.
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2_out_money_people_list_card);
		mInflater = LayoutInflater.from(GLOBAL_CONTEXT);
		// This extra key must match the one callers use; the same key is used again when the
		// request is forwarded.
		mRequest = (TransferHttpRequest) getIntent().getSerializableExtra(
				"转账时，发往服务器的参数集");

		//初始化数据
		cardList = ZYActUtil.initDate(getApplicationContext(), null, false);
		_setContentTitle("转账汇款");
		initView();
	}

	private void initView() {
		ClickListener clickListener = new ClickListener();

		mListView = (BankCardListView) findViewById(R.id.b2_out_money_people_list_card);
		mLayout = (LinearLayout) findViewById(R.id.b2_out_money_people_list_card_commitlayout);

		mCardNum = (TextView) findViewById(R.id.b2_out_money_people_list_card_cardnum);
		mCardImg = (ImageView) findViewById(R.id.b2_out_money_people_list_card_img);
		mQuery = (ImageView) findViewById(R.id.b2_out_money_people_list_card_query_img);
		mPay = (ImageView) findViewById(R.id.b2_out_money_people_list_card_pay_img);

		mCardImg.setOnClickListener(clickListener);
		mQuery.setOnClickListener(clickListener);
		mPay.setOnClickListener(clickListener);

		// 注册布局刷新回调
		mListView.registerCallback(this);
		// 初始化数据
		mAdapter = new ListAdapter(cardList);
		mListView.setAdapter(mAdapter);

	}

	private final class ClickListener implements View.OnClickListener {

		public void onClick(View v) {

			switch (v.getId()) {
			// Opens the card picker: shows the list, hides the commit layout, makes the card view
			// visible again and plays its entrance animation.
			case R.id.b2_out_money_people_list_card_img:
				mListView.setVisibility(View.VISIBLE);
				mListView.mCardView
						.setVisibility(View.INVISIBLE);
				mLayout.setVisibility(View.GONE);

				mListView.mCardView
						.setVisibility(View.VISIBLE);
				mListView.mCardView.startCardInAnimation();
				// 初始化数据
				mAdapter = new ListAdapter(cardList);
				mAdapter.notifyDataSetChanged();

				break;

			case R.id.b2_out_money_people_list_card_query_img:
				new QueryBalanceTask().execute();
				break;

			case R.id.b2_out_money_people_list_card_pay_img:
				if (mCardNumber == null) {
					mCardImg.performClick();
					break;
				}
				Intent intent = getIntent();
				// The flags are checked in this order and the first true one picks the target. If
				// none is true, setClass is never called and the reused intent keeps the component
				// it already had.
				if (mRequest.isFlag()) {
					intent.setClass(B2_outMoneyPeopleListAct.this,
							B2_inMoneyPeopleListAct.class);
				} else if (mRequest.isPhoneTransfer()) {
					intent.setClass(B2_outMoneyPeopleListAct.this,
							B2_inputMoneyforPhoneAct.class);
				} else if (mRequest.isOneBankTransfer()) {
					intent.setClass(B2_outMoneyPeopleListAct.this,
							B2_inputMoneyforMySelfAct.class);
				} else if (mRequest.isRapidTransfer()) {
					intent.setClass(B2_outMoneyPeopleListAct.this,
							B2_rapidTransferForOtherrAct.class);
				}
				// mCardNumber is set only when a card image has been tapped; without a chosen
				// card the list is shown instead of going on.
				mRequest.setPayer_account(mCardNumber);
				LogUtil
						.i("DemoTest", "卡号——————>" + mCardNum.getText().toString().trim());
				// The incoming intent is reused, so any extras it already held travel on together
				// with the updated request.
				intent.putExtra("转账时，发往服务器的参数集", mRequest);
				startActivity(intent);
				break;

			default:
				break;
			}

		}

	}

	/**
	 * Fetches the balance of the selected card on a GlbsTask and shows it on the result screen; a
	 * non-cancelable progress dialog stays up for the whole call.
	 */
	private final class QueryBalanceTask extends
			GlbsTask<Void, String, Integer> {
		private String json;
		final Dialog progressDialog = progress
				.getProgressDialog(
						GLOBAL_CONTEXT, "数据努力加载中");
		private PalmAccountBalance payer;

		public QueryBalanceTask() {
			super(B2_outMoneyPeopleListAct.this,
					TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(Void... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getAccountInfo;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					B2_outMoneyPeopleListAct.this
							.getApplicationContext(),
					"sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", mCardNumber);
			paramMap.put("deposit_type",
					"01");
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);

			int code;
			try {
				payer = ZYJsonUtil.parseBalanceQueryJson(
						json, B2_outMoneyPeopleListAct.this)
						.get(0);
				code = 200;
			} catch (GlbsHttpRequestFailureException e) {
				code = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				code = 400;
			} catch (GlbsServerReturnJsonError e) {
				code = 400;
			}
			return code;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			// On success the balance goes to the result screen with a fixed heading in the code
			// field and "￥" plus the formatted available balance as the message. On 400, the raw
			// JSON kept from doBackground is parsed by logJson to show the server's message.
			switch (result) {
			case 200:
				JsonMessage message = new JsonMessage();
				message.setCode("您的账户余额是");
				message.setMessage("￥"
						+ ZYActUtil.format(payer
								.getAvailable_balance()));
				ZYActUtil.setErrorAct(
						B2_outMoneyPeopleListAct.this, message,
						false);
				break;
			case 400: {
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(
						B2_outMoneyPeopleListAct.this, jsonMessage,
						false);
			}
				break;
			default:
				break;
			}

		}

	}

	/**
	 * Called back by BankCardListView through layoutRefresh; it reverses the card-image click by
	 * showing the commit layout and hiding the list.
	 */
	public void refresh() {
		mLayout.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}

	public void setCardImg(BitmapDrawable imgBitmap) {
		mCardImg.setBackgroundDrawable(imgBitmap);
	}

}
