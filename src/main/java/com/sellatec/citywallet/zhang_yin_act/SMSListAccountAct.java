/*
 * Shows the user's bank cards in a BankCardListView and, once a card is picked, offers query,
 * register and cancel actions for SMS notifications on that card. The card list is loaded once in
 * onCreate and fed to ListAdapter. Tapping a card image in a row stores its number in mCardNumber,
 * and refresh(), called back by the list view, swaps the list for the action panel. Query runs
 * SMSTask, which posts the card number to the server and opens SMSQueryAct with the parsed
 * SMSBean. Register and cancel go through setActivity, which stamps the shared mBean with the card
 * and a new transaction id before starting the next screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.sellatec.citywallet.bean.SMSBean;
import com.sellatec.citywallet.http.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * TODO(短信通银行卡列表)
 */
public final class SMSListAccountAct extends AppFrameAct implements
		BankCardListView.layoutRefresh {
	private BankCardListView mListView;

	/**
	 * mLayout is the action panel that is shown in place of the list; per the inline comment,
	 * mQuery, mZHUCHE and mZHUXIAO are its query, register and cancel buttons.
	 */
	private LinearLayout mLayout, mQuery, mZHUCHE, mZHUXIAO;
	private ImageView mCardImg;
	private DrawableCache drawableCache = DrawableCache.getInstance();
	private ListAdapter mAdapter;
	/**
	 * Card numbers for the adapter; a first entry of "___no_data___" marks an empty list (see
	 * getCount).
	 */
	private List<String> cardList;
	private LayoutInflater mInflater;
	private TextView mCardNum;
	/**
	 * Set only when a row's card image is tapped, so it stays null until the user picks a card,
	 * and every action then sends a null account.
	 */
	private String mCardNumber;
	/**
	 * A single bean is reused for every launch from this screen; setActivity overwrites its
	 * account and transaction id each time, and SMSTask reads its transaction id.
	 */
	private SMSBean mBean;

	public SMSListAccountAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sms_account_list);

		// The adapter's getView uses this inflater, so it must be set before initView attaches the
		// adapter.
		mInflater = LayoutInflater.from(GLOBAL_CONTEXT);

		_setContentTitle("短信通");
		
		mBean = new SMSBean();
		
		// The list is read only here; onResume does not reload it.
		cardList = ZYActUtil.initDate(getApplicationContext(), null, false);

		initView();

	}

	/**
	 * 
	 * TODO(初始化视图)
	 */
	private void initView() {
		final ClickListener clickListener = new ClickListener();
		// listview
		mListView = (BankCardListView) findViewById(R.id.sms_account_card_listview);

		mLayout = (LinearLayout) findViewById(R.id.sms_account_card_commitlayout);

		mCardNum = (TextView) findViewById(R.id.sms_account_card_cardnum);

		// 底部按钮 查询，注册，删除
		mQuery = (LinearLayout) findViewById(R.id.sms_account_query);
		mZHUCHE = (LinearLayout) findViewById(R.id.sms_account_zhuche);
		mZHUXIAO = (LinearLayout) findViewById(R.id.sms_account_zhuxiao);

		// 银行卡片
		mCardImg = (ImageView) findViewById(R.id.sms_account_card_img);
		mCardImg.setOnClickListener(clickListener);

		mQuery.setOnClickListener(clickListener);
		mZHUCHE.setOnClickListener(clickListener);
		mZHUXIAO.setOnClickListener(clickListener);

		// Registering this activity lets the list view call back refresh() and setCardImg() when a
		// card is chosen.
		mListView.registerCallback(this);
		
		mAdapter = new ListAdapter(cardList);
		mListView.setAdapter(mAdapter);

	}

	private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			/**
			 * 银行卡片
			 */
			case R.id.sms_account_card_img:
				// Tapping the chosen card image reopens the list: the list is shown, the action
				// panel is hidden and the card-in animation plays again.
				mListView.setVisibility(View.VISIBLE);
				mListView.mCardView.setVisibility(View.INVISIBLE);
				mLayout.setVisibility(View.GONE);
				mListView.mCardView.setVisibility(View.VISIBLE);
				mListView.mCardView.startCardInAnimation();
				mAdapter = new ListAdapter(cardList);
				mAdapter.notifyDataSetChanged();
				break;
			/**
			 * 查询
			 */
			case R.id.sms_account_query:
				// A new SMSTask is built on each click, so every query shows its own progress
				// dialog.
				SMSTask task = new SMSTask();
				task.execute();
				break;
			/**
			 * 注册
			 */
			case R.id.sms_account_zhuche:
				setActivity(SMSRegistAct.class);
				break;
			/**
			 * 注销
			 */
			case R.id.sms_account_zhuxiao:
				// Only the cancel path sets this flag, and because mBean is reused, the flag stays
				// true on later register launches from this screen.
				mBean.setFrom(true);
				setActivity(SMSAct.class);
				break;

			default:
				break;
			}

		}
	}

	/**
	 * 
	 * TODO(短信通查询内部类)
	 */
	private final class SMSTask extends GlbsTask<String, Void, Integer> {

		private SMSBean smsBean;
		private String json;
		/**
		 * The dialog is not cancelable; it is shown in onPreExecute and dismissed in
		 * onPostExecute, so it blocks input for the whole request.
		 */
		final Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中");

		public SMSTask() {
			super(SMSListAccountAct.this, TASK_TYPE_HTTP_JSON);
			smsBean = new SMSBean();
			progressDialog.setCancelable(false);

		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			// Success sets 200 and each of the three caught exceptions sets 400, so
			// onPostExecute's default branch only sees -1 if neither assignment runs.
			Integer result = -1;
			String url = Constantparams.url_api;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			String method = Constantparams.method_smsNoticeQuery;
			paramMap.put("sessionid", sessionid);
			// Account is the last tapped card, and transaction_id is whatever setActivity last
			// stamped on mBean.
			paramMap.put("account", mCardNumber);
			paramMap.put("transaction_id", mBean.getTransaction_id());
			// Query always uses business type "01", while registration lets the user choose
			// between "01" and "02".
			paramMap.put("business_type", "01");

			// The method and the complete parameter map go to ZYSignatureUtil.sign before the
			// request, so every field must already be in the map.
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			try {
				// json is kept in a field whether parsing succeeds or not, because the 400 branch
				// parses it again for the error message.
				smsBean = CityJsonUtil.getSMSBean(json);
				result = 200;
			} catch (GlbsHttpRequestFailureException e) {
				result = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				result = 400;
			} catch (GlbsServerReturnJsonError e) {
				result = 400;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer rsErrorCode) {
			progressDialog.dismiss();
			switch (rsErrorCode) {
			case 200:
				// Reuses this activity's own intent, so any extras it arrived with are forwarded
				// along with AccountBean.
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, SMSQueryAct.class);
				intent.putExtra("AccountBean", smsBean);
				startActivity(intent);
				break;
			case 400:
				// The failure path turns the raw response into a JsonMessage and hands it to the
				// shared error screen.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(SMSListAccountAct.this, jsonMessage,
						false);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 跳转页面
	 * 
	 * @param targetClass
	 */
	private void setActivity(Class targetClass) {
		// Every register or cancel trip gets a fresh transaction id from ZYActUtil, and the
		// current card number is written into mBean first.
		Intent intent = getIntent();
		intent.setClass(GLOBAL_CONTEXT, targetClass);
		mBean.setAccount(mCardNumber);
		String transaction_id = ZYActUtil.getTransactionId();
		mBean.setTransaction_id(transaction_id);
		intent.putExtra("AccountBean", mBean);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private final class ListAdapter extends BaseAdapter {

		final List<String> dataList;

		public ListAdapter(List<String> cardList) {
			super();
			dataList = cardList;
		}

		@Override
		public int getCount() {
			// Empty lists and sentinel-only lists both count as zero rows: an empty list gives 0,
			// ["___no_data___"] gives 0, and ["a", "b"] gives 2.
			return ((dataList.size() > 0) && !dataList.get(0).equals(
					"___no_data___") ? dataList.size() : 0);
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
			// A new row is inflated on every call, and convertView is never reused, so each row
			// gets its own ViewHolder that the callbacks below capture.
			convertView = mInflater.inflate(
					R.layout.b2_out_money_people_list_card_item, null);

			final ViewHolder vh = new ViewHolder();
			vh.layout = (RelativeLayout) convertView
					.findViewById(R.id.b1_listAccount_defaultlayout);
			vh.mTopTextView = (TextView) convertView
					.findViewById(R.id.b2_out_money_people_list_card_item_num);
			vh.mBottomTextView = (TextView) convertView
					.findViewById(R.id.b2_out_money_people_list_card_item_discription);
			vh.mImageView = (ImageView) convertView
					.findViewById(R.id.b2_out_money_people_list_card_item_img);

			// Row 0 is treated as the default card and shows the label layout with the
			// default-card text; other rows hide it.
			if (position == 0) {
				vh.layout.setVisibility(View.VISIBLE);
				vh.mBottomTextView.setText("默认卡");
			} else {
				vh.layout.setVisibility(View.GONE);
			}
			// 为ImageView设置图片
			String urlimg = ZYActUtil
					.getImagePath(getApplicationContext(), position);
			LogUtil.i("DemoTest", "imgwewe---->" + urlimg);
			// When loadDrawable returns a drawable, it is used right away below; the imageLoaded
			// callback fills the same views the same way, with a 1.5 resize and the split card
			// number.
			Drawable cachedImage = drawableCache.loadDrawable(
					SMSListAccountAct.this, urlimg, new DrawableCache.ImageCallback() {
						@Override
						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							LogUtil.i("test", "pic loaded");
							if (imageDrawable != null
									&& dataList.get(position) != "") {
								vh.mImageView
										.setImageBitmap(ImageUtil
												.resize(((BitmapDrawable) imageDrawable)
														.getBitmap(), 1.5f));

								String cardNum = dataList.get(position);
								cardNum = ZYActUtil.getSplitCard(cardNum);
								vh.mTopTextView.setText(cardNum);
							}
						}
					});

			// Three cases: with a returned image, the row shows the card. An entry compared == to
			// "" gets the add-card picture. Any other entry shows the error picture, which the
			// callback may later replace.
			if (cachedImage != null && dataList.get(position) != "") {

				vh.mImageView.setImageBitmap(ImageUtil.resize(
						((BitmapDrawable) cachedImage).getBitmap(), 1.5f));

				String cardNum = dataList.get(position);
				cardNum = ZYActUtil.getSplitCard(cardNum);
				vh.mTopTextView.setText(cardNum);

			} else if (dataList.get(position) == "") {
				Bitmap bitmap = ImageUtil.resize(BitmapFactory.decodeResource(
						getResources(), R.drawable.add_card), 1.5f);
				vh.mImageView.setImageBitmap(bitmap);
			} else {
				vh.mImageView
						.setImageBitmap(ImageUtil
								.resize(BitmapFactory.decodeResource(
										getResources(),
										R.drawable.error_message), 1.5f));
			}

			// Tapping a non-empty row's image passes that image to the list view and records the
			// card as mCardNumber, so later actions use this card.
			vh.mImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (dataList.get(position) != "") {
						mListView.onClickView(vh.mImageView);
						mCardNumber = dataList.get(position);
						mCardNum.setText(ZYActUtil.getSplitCard(mCardNumber));
					}
				}
			});

			return convertView;
		}

		/**
		 * Holds one row's views so the image callback and the click listener can reach them; it is
		 * not stored as a view tag.
		 */
		private final class ViewHolder {
			RelativeLayout layout;
			TextView mTopTextView;
			TextView mBottomTextView;
			ImageView mImageView;
		}
	}

	@Override
	public void refresh() {
		// Called by the list view after a pick; it hides the list and shows the action panel, the
		// reverse of the card-image click.
		mLayout.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);

	}

	@Override
	public void setCardImg(BitmapDrawable imgBitmap) {
		// The list view supplies the chosen card's image, which becomes the background of the card
		// image at the top.
		mCardImg.setBackgroundDrawable(imgBitmap);

	}
}
