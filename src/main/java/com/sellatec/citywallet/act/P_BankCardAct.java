/*
 * Lets the user choose a bank card from the list returned by ZYActUtil.initDate and pay the fee in
 * the intent's "社区参数bean" extra, or query the chosen card's balance. Tapping a card image in the
 * list stores its number in mCardNumber, which both the balance task and the pay button read. The
 * pay button routes by the level_no and bind_status preferences, then forwards the same intent,
 * with the card set as the bean's account, to a password screen picked by fee type.
 * BankCardListView calls back through refresh and setCardImg to hide the list and show the chosen
 * card's image.
 */
package com.sellatec.citywallet.act;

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
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.fee.P_Fee_InputPasswordAct;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;
import com.sellatec.citywallet.zhang_yin_act.BankCardListView;
import com.sellatec.citywallet.zhang_yin_act.Contract_AuthorizeAct;
import com.sellatec.citywallet.zhang_yin_act.Other_RegisterFinishAct;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * ClassName: P_BankCardAct <br/>
 * Function: 默认银行卡支付Activity<br/>
 */
public class P_BankCardAct extends AT_AppFrameAct implements
		BankCardListView.layoutRefresh {
	/**
	 * Card numbers for the list; a first entry of "___no_data___" marks an empty list, and
	 * getCount then reports 0 rows.
	 */
	private List<String> cardList;
	private LayoutInflater mInflater;
	/**
	 * The incoming intent is reused as the outgoing one, so its extras travel on to whichever
	 * screen the pay button opens.
	 */
	private Intent intent;
	private FeeDataBean feeDataBean;
	private DrawableCache asyncImageLoader = DrawableCache.getInstance();
	private ImageView mCardImg;
	/**
	 * Null until a card image in the list is tapped; the pay button opens the list instead of
	 * paying while it is null.
	 */
	private String mCardNumber;
	private TextView mCardNum;
	private TextView mPayMoney;
	private TextView mQuery;
	private TextView mPay;
	private LinearLayout mLayout;
	private BankCardListView mListView;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	/**
	 * Pattern "0.00" always gives two decimals, so a money value of "30" becomes "30.00" before
	 * ZYActUtil.format.
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	private ListAdapter mAdapter;
	private String type;

	public P_BankCardAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_bank_card);
		// initData must come first, because initView reads payRequiredFeeBean and cardList.
		initData();
		initView();
	}

	private void initData() {
		mInflater = LayoutInflater.from(GLOBAL_CONTEXT);
		intent = getIntent();
		// The extra is required: without it payRequiredFeeBean is null and the getBean call below
		// throws a NullPointerException.
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
		feeDataBean = payRequiredFeeBean.getBean();
		cardList = ZYActUtil.initDate(getApplicationContext(), null, false);
		type = feeDataBean.getTypeString();
	}

	private void initView() {
		ClickListener listener = new ClickListener();
		mListView = (BankCardListView) findViewById(R.id.p_bank_card_list);
		mLayout = (LinearLayout) findViewById(R.id.p_bank_card_commitlayout);
		mCardNum = (TextView) findViewById(R.id.p_bank_card_cardnum);
		mPayMoney = (TextView) findViewById(R.id.p_bank_card_money);
		// Double.parseDouble throws NumberFormatException if the bean's money is not numeric text.
		mPayMoney.setText("￥"
				+ ZYActUtil.format(df.format(Double.parseDouble(payRequiredFeeBean
						.getMoney()))));
		mCardImg = (ImageView) findViewById(R.id.p_bank_card_img);
		mQuery = (TextView) findViewById(R.id.p_bank_card_balance_query);
		mPay = (TextView) findViewById(R.id.p_bank_card_pay);
		mCardImg.setOnClickListener(listener);
		mQuery.setOnClickListener(listener);
		mPay.setOnClickListener(listener);
		mListView.registerCallback(this);
		mAdapter = new ListAdapter(cardList);
		mListView.setAdapter(mAdapter);
	}

	private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 默认图片按钮的点击事件
			case R.id.p_bank_card_img:
				// Shows the list and hides the commit layout, then makes the card view visible and
				// starts its entry animation; refresh reverses the list and layout visibility.
				mListView.setVisibility(View.VISIBLE);
				mListView.mCardView.setVisibility(View.INVISIBLE);
				mLayout.setVisibility(View.GONE);
				mListView.mCardView.setVisibility(View.VISIBLE);
				mListView.mCardView.startCardInAnimation();
				mAdapter = new ListAdapter(cardList);
				mAdapter.notifyDataSetChanged();
				break;
			// 余额查询
			case R.id.p_bank_card_balance_query:
				new QueryBalanceTask().execute();
				break;
			// 付款buy按钮
			case R.id.p_bank_card_pay:
				// A level_no of "1" goes to Other_RegisterFinishAct before any card check;
				// otherwise bind_status must be "1" to pay, and any other value opens
				// Contract_AuthorizeAct.
				String bind_status=SharedPreferencesUtil.getString(P_BankCardAct.this,"bind_status");
				String level_no=SharedPreferencesUtil.getString(P_BankCardAct.this,"level_no");
				if("1".equals(level_no)){
					intent.setClass(getApplicationContext(), Other_RegisterFinishAct.class);
					startActivity(intent);
				}else{
				if("1".equals(bind_status)){
				if (mCardNumber == null) {
					// Opens the list through the same click handler as the image, then break
					// leaves the switch without starting a payment.
					mCardImg.performClick();
					break;
				}
				// Fee types "013" and "014" go to P_Fee_InputPasswordAct and every other type to
				// P_Fee_InputPwdAct; both branches put the updated bean back under the same key.
				if (type.equals("013") || type.equals("014")) {

					// mCardNumber is set only when a card image in the list is tapped; without a
					// chosen card the list is shown instead of paying.
					payRequiredFeeBean.setAccount(mCardNumber);
					intent.setClass(P_BankCardAct.this, P_Fee_InputPasswordAct.class);
					intent.putExtra("社区参数bean", payRequiredFeeBean);
					startActivity(intent);
				} else {
					payRequiredFeeBean.setAccount(mCardNumber);
					intent.setClass(P_BankCardAct.this, P_Fee_InputPwdAct.class);
					intent.putExtra("社区参数bean", payRequiredFeeBean);
					startActivity(intent);
				}
				
				}else{
					ActUtil.fromAct(GLOBAL_CONTEXT, Contract_AuthorizeAct.class);
				}
				}
				break;
			default:
				break;
			}
		}
	}

	// 银行卡列表的适配器
	private final class ListAdapter extends BaseAdapter {
		final List<String> dataList;

		public ListAdapter(List<String> cardList) {
			this.dataList = cardList;

		}

		@Override
		public int getCount() {
			// Zero rows when the list is empty or starts with the "___no_data___" marker;
			// otherwise every entry becomes a row.
			if (dataList.size() > 0 && !dataList.get(0).equals("___no_data___")) {

				return dataList.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {

			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated on every call and the ViewHolder lives only in this call, so
			// each row's listeners and image callback capture its own views.
			convertView = mInflater.inflate(
					R.layout.b2_out_money_people_list_card_item, null);
			final ViewHolder vh = new ViewHolder();
			vh.layout = (RelativeLayout) convertView
					.findViewById(R.id.b1_listAccount_defaultlayout);
			vh.layout.setPadding(0, 10, 0, 0);
			vh.mTopTextView = (TextView) convertView
					.findViewById(R.id.b2_out_money_people_list_card_item_num);
			vh.mBottomTextView = (TextView) convertView
					.findViewById(R.id.b2_out_money_people_list_card_item_discription);
			vh.mImageView = (ImageView) convertView
					.findViewById(R.id.b2_out_money_people_list_card_item_img);
			// Only row 0 shows the layout labelled "默认卡".
			if (position == 0) {
				vh.layout.setVisibility(View.VISIBLE);
				vh.mBottomTextView.setText("默认卡");
			} else {
				vh.layout.setVisibility(View.GONE);
			}
			// The image path is fetched from ZYActUtil by row position, not read from the dataList
			// entry.
			final String urlimg = ZYActUtil.getImagePath(
					getApplicationContext(), position);
			LogUtil.i("DemoTest", "urlimg--->" + urlimg);
			// A drawable that is already cached is applied straight away below; otherwise the
			// error_message picture is shown and this callback may replace it later, and the card
			// number text is set only on those two image paths.
			Drawable cachedImage = asyncImageLoader.loadDrawable(
					P_BankCardAct.this, urlimg, new DrawableCache.ImageCallback() {

						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							LogUtil.i("test", "pic loaded");
							if (imageDrawable != null
									&& dataList.get(position) != "") {
								// The loaded bitmap is scaled by a factor of 1.5 before display,
								// the same factor used for the cached and fallback images.
								vh.mImageView.setImageBitmap(ImageUtil
										.resize(
												((BitmapDrawable) imageDrawable)
														.getBitmap(), 1.5f));
								String cardNum = dataList.get(position);
								cardNum = ZYActUtil.getSplitCard(cardNum);
								vh.mTopTextView.setText(cardNum);
							}

						}

					});
			if (cachedImage != null && dataList.get(position) != "") {
				vh.mImageView.setImageBitmap(ImageUtil.resize(
						((BitmapDrawable) cachedImage).getBitmap(), 1.5f));
				String cardNum = dataList.get(position);
				cardNum = ZYActUtil.getSplitCard(cardNum);
				vh.mTopTextView.setText(cardNum);
			} else {
				vh.mImageView.setImageBitmap((ImageUtil.resize(BitmapFactory
						.decodeResource(getResources(),
								R.drawable.error_message), 1.5f)));
			}
			if (dataList.get(position) != "") {
				// A tap highlights the image through mListView.onClickView, stores this row's
				// number in mCardNumber and shows its split form in the summary field.
				vh.mImageView.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {

						mListView.onClickView(vh.mImageView);
						mCardNumber = dataList.get(position);

						mCardNum.setText(ZYActUtil.getSplitCard(mCardNumber));

						LogUtil.i("TestDemo", "getView is onclick ");
					}
				});
			}
			return convertView;
		}

		private final class ViewHolder {
			RelativeLayout layout;
			TextView mTopTextView;
			TextView mBottomTextView;
			ImageView mImageView;

		}

	}

	/**
	 * Called by BankCardListView; shows the commit layout again and hides the list.
	 */
	@Override
	public void refresh() {
		mLayout.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}

	/**
	 * Shows the chosen card's image, as passed in by BankCardListView, as the background of the
	 * summary card image.
	 */
	@Override
	public void setCardImg(BitmapDrawable imgBitmap) {

		mCardImg.setBackgroundDrawable(imgBitmap);

	}

	private final class QueryBalanceTask extends
			GlbsTask<Void, String, Integer> {
		/**
		 * The dialog is created with the task and cannot be cancelled, so it stays up until
		 * onPostExecute dismisses it.
		 */
		final Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中");
		private String json;
		private PalmAccountBalance payer;

		public QueryBalanceTask() {
			super(P_BankCardAct.this, (byte) 8);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(Void... params) {
			final String url_api = Constantparams.url_api;
			final String method = Constantparams.method_account_getAccountInfo;
			// mCardNumber is sent as the account even when no card has been tapped, since the
			// query button does not check it.
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid=SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", mCardNumber);
			paramMap.put("deposit_type", "01");
			// 取得签名值,保存到paramMap里去
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url_api, paramMap);
			try {
				// Only the first parsed balance entry is kept; each of the three caught exception
				// types maps to 400, and a successful parse maps to 200.
				payer = ZYJsonUtil.parseBalanceQueryJson(json,
						P_BankCardAct.this).get(0);
				return 200;
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}

		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				JsonMessage message = new JsonMessage();
				// The code field carries the heading text and the message carries the formatted
				// available balance, both shown through the same screen as errors.
				message.setCode("您的账户余额是");
				message.setMessage("￥   "
						+ ZYActUtil.format(payer.getAvailable_balance()));
				ZYActUtil.setErrorAct(P_BankCardAct.this, message, false);
				break;
			case 400:
				// On failure the raw json is parsed again by ZYJsonUtil.logJson so the message it
				// returns can be shown.
				final JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(P_BankCardAct.this, jsonMessage, false);
				break;

			default:
				break;
			}
		}

	}

}
