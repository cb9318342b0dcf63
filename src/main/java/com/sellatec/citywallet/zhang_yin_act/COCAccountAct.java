/*
 * Lets the user pick one of their community cards and see the fee items payable on it. onCreate
 * starts SaveCardTask, which loads the card list into cardList and binds a ListAdapter to
 * mListView. Tapping a card's image in that list stores mCardNumber, creates a new transaction_id
 * and runs CardPayQueryTask, which fills the gallery through COCAccountUtil. Tapping a gallery
 * item either runs QueryBalanceTask (position 0) or passes a COCAccount carrying the shared card
 * number and transaction id on to COCMoneyAct. Each task hands a failed request's server JSON to
 * ZYActUtil.setErrorAct for display.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.COCAccount;
import com.sellatec.citywallet.bean.COCBank;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.COCAccountUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.CustomProgressDialog;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.ScrollPoints;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 社区一卡通缴费-- 卡账户
public final class COCAccountAct extends AppFrameAct implements BankCardListView.layoutRefresh {

	private BankCardListView mListView;
	private ImageView mCardImg;
	private LinearLayout mLayout;
	private ListAdapter mAdapter;
	private ScrollPoints mScrollPoints;
	private Gallery mGravity;
	/**
	 * SaveCardTask replaces this list as a whole from its background work. Until that happens it
	 * stays an empty list, so opening the card list early shows no rows.
	 */
	private List<COCBank> cardList = new ArrayList<COCBank>();
	private DrawableCache drawableCache = DrawableCache.getInstance();// 有缓冲的异步图片加载器
	private TextView mCardNum;
	private LayoutInflater mInflater;
	/**
	 * Account of the card last tapped in the list; null until the first tap. Both query tasks send
	 * it as "account", and onItemClick copies it into the COCAccount passed on.
	 */
	private String mCardNumber;
	/**
	 * A new value is made on each card tap. The same id is sent with the pay query and attached to
	 * the COCAccount given to COCMoneyAct, which ties the two together.
	 */
	private String transaction_id;

	public COCAccountAct() {
		super(1);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b1_list_account_act_card);
		mInflater = LayoutInflater.from(GLOBAL_CONTEXT);
		_setContentTitle("社区一卡通缴费");
		// This task's onPostExecute writes to mListView, so initView must have run before the task
		// delivers its result.
		new SaveCardTask().doExecute();

		initView();
	};

	
	
	private void initView() {
		ClickListener clickListener = new ClickListener();
		mListView = (BankCardListView) findViewById(R.id.b1_list_account_act_card_listview);
		mLayout = (LinearLayout) findViewById(R.id.b1_list_account_act_card_commitlayout);
		mCardNum = (TextView) findViewById(R.id.b1_list_account_act_card_cardnum);
		mCardImg = (ImageView) findViewById(R.id.b1_list_account_act_card_img);
		mGravity = (Gallery) findViewById(R.id.b1_list_account_act_card_gallery);
		mScrollPoints = (ScrollPoints) findViewById(R.id.b1_list_account_act_card_scrollPoints);
		mCardImg.setOnClickListener(clickListener);
		// Lets the list view call refresh() back on this activity when it closes.
		mListView.registerCallback(this);
		mGravity.setOnItemClickListener(clickListener);
		mGravity.setOnItemSelectedListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Reverses the card-image click: brings back the commit layout and hides the card list.
	 */
	public void refresh() { // 刷新回调方法
		mLayout.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}

	@SuppressWarnings("deprecation")
	public void setCardImg(BitmapDrawable imgBitmap) {
		mCardImg.setBackgroundDrawable(imgBitmap);
	}

	/**
	 * Makes one row per COCBank. It inflates a fresh row on every call and does not reuse
	 * convertView, so the ViewHolder only groups the views that the image callback and click
	 * listener need.
	 */
	private final class ListAdapter extends BaseAdapter {
		final List<COCBank> dataList;

		public ListAdapter(List<COCBank> cardList) {
			dataList = cardList;
		}

		@Override
		public int getCount() {// ListView中的条目数
			return dataList.size() > 0 && !dataList.get(0).equals("___no_data___") ? dataList
					.size() : 0;
		}

		@Override
		public Object getItem(int position) {// 返回List中指定位置的元素
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {// 返回指定位置元素的id
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView,// 生成当前ListView每个条目对应的视图
				ViewGroup parent) {
			View view = mInflater.inflate(
					R.layout.b2_out_money_people_list_card_item, null);
			final ViewHolder vh = new ViewHolder();
			vh.layout = (RelativeLayout) view
					.findViewById(R.id.b1_listAccount_defaultlayout);
			vh.mTopTextView = (TextView) view
					.findViewById(R.id.b2_out_money_people_list_card_item_num);
			vh.mBottomTextView = (TextView) view
					.findViewById(R.id.b2_out_money_people_list_card_item_discription);
			vh.mImageView = (ImageView) view
					.findViewById(R.id.b2_out_money_people_list_card_item_img);

			// Only the first card is labelled as the default card; on every other row the label
			// layout is hidden.
			if (position == 0) {
				vh.layout.setVisibility(View.VISIBLE);
				vh.mBottomTextView.setText("默认卡");
			} else {
				vh.layout.setVisibility(View.GONE);
			}

			// The image URL is the configured debit-card picture path joined to the card's picture
			// name. For example, "base" and "a.png" give "base/a.png".
			String urlimg =SharedPreferencesUtil.getInitMessage(
					COCAccountAct.this).getDEBIT_CARD_PIC_PATH()
					+ "/" + dataList.get(position).getCard_pic();
			LogUtil.i("DemoTest", "imgwewe---->" + urlimg);
			// A non-null return is treated as a cache hit and drawn at once. Otherwise the
			// callback fills the row when the image arrives.
			Drawable cachedImage = drawableCache.loadDrawable(
					COCAccountAct.this, urlimg, new DrawableCache.ImageCallback() {
						@Override
						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							LogUtil.i("test", "pic loaded");
							if (imageDrawable != null) {
								vh.mImageView
										.setImageBitmap(ImageUtil
												.resize(((BitmapDrawable) imageDrawable)
														.getBitmap(), 1.5f));
								// The card number is written only once an image exists, on either
								// path. Rows still showing the placeholder keep the layout's own
								// text.
								String cardNum = dataList.get(position).getAccount();
								cardNum=ZYActUtil.getSplitCard(cardNum);
								vh.mTopTextView.setText(cardNum);
							}
						}
					});
			if (cachedImage != null) {
				// Uses the same 1.5f factor as the callback path, so cached and late-loaded images
				// come out the same size.
				vh.mImageView.setImageBitmap(ImageUtil
						.resize(((BitmapDrawable) cachedImage).getBitmap(),
								1.5f));
				String cardNum = dataList.get(position).getAccount();
				cardNum=ZYActUtil.getSplitCard(cardNum);
				vh.mTopTextView.setText(cardNum);
			}else {
				// Placeholder shown until the callback supplies the real image.
				vh.mImageView.setImageBitmap(ImageUtil
						.resize(BitmapFactory.decodeResource(getResources(), R.drawable.error_message),
								1.5f));
			}
			
			vh.mImageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// Cards with an empty account ignore the tap.
					if (!"".equals(dataList.get(position).getAccount())) {
						mListView.onClickView(vh.mImageView);
						mCardNumber = dataList.get(position).getAccount();
						mCardNum.setText(ZYActUtil.getSplitCard(mCardNumber));
						mScrollPoints.setVisibility(View.VISIBLE);
						// The id must be set before the task starts, because doBackground reads
						// this field.
						transaction_id=ZYActUtil.getTransactionId();
						new CardPayQueryTask().execute();
					}
				}
			});
			return view;
		}

		private final class ViewHolder {
			RelativeLayout layout;
			TextView mTopTextView;
			TextView mBottomTextView;
			ImageView mImageView;
		}

	}

	/**
	 * Shows one fee item per COCAccount, using its name and a drawable resource id. It reuses
	 * recycled views through the tagged ViewHolder.
	 */
	private final class GalleryAdapter extends BaseAdapter {

		private ArrayList<COCAccount> mAccounts = new ArrayList<COCAccount>();

		public GalleryAdapter(ArrayList<COCAccount> accounts) {
			mAccounts = accounts;
		}

		@Override
		public int getCount() {
			return mAccounts.size();
		}

		@Override
		public Object getItem(int position) {
			return mAccounts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolder vh = null;
			if (v == null) {
				v = mInflater.inflate(
						R.layout.b1_list_account_act_card_gallery_item, null);
				vh = new ViewHolder();
				vh.mTopTextView = (TextView) v
						.findViewById(R.id.b1_list_account_act_card_gallery_item_cardnum);
				vh.mImageView = (ImageView) v
						.findViewById(R.id.b1_list_account_act_card_gallery_item_img);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}
			vh.mTopTextView.setText(mAccounts.get(position).getName());
			vh.mImageView.setBackgroundResource(mAccounts.get(position).getImg());
			return v;
		}

		private final class ViewHolder {
			TextView mTopTextView;
			ImageView mImageView;
		}
	}

	private final class ClickListener implements View.OnClickListener,
			AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.b1_list_account_act_card_img:
				// Shows the list, hides the commit layout and plays the card view's entry
				// animation. The card view is made invisible first and then visible again right
				// before the animation starts.
				mListView.setVisibility(View.VISIBLE);
				mListView.mCardView.setVisibility(View.INVISIBLE);
				mLayout.setVisibility(View.GONE);
				mListView.mCardView.setVisibility(View.VISIBLE);
				mListView.mCardView.startCardInAnimation();
				mAdapter = new ListAdapter(cardList);
				mAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int positon,
				long arg3) {
			// Reuses the intent that launched this screen, so its existing extras go to
			// COCMoneyAct along with "COCAccount".
			Intent intent = getIntent();
			// Gallery index 0 runs a balance query for mCardNumber. Every other index opens the
			// amount screen for that fee item.
			if (positon == 0) {
				new QueryBalanceTask().execute();
			} else {
				COCAccount cocAccount = (COCAccount) arg0.getItemAtPosition(positon);
				cocAccount.setTransaction_id(transaction_id);
				intent.setClass(GLOBAL_CONTEXT, COCMoneyAct.class);
				cocAccount.setAccount(mCardNumber);
				intent.putExtra("COCAccount", cocAccount);
				startActivity(intent);
			}
		}

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			// Keeps the page dots in step with the gallery selection.
			mScrollPoints.changeSelectedPoint(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	// 查询账户余额
	private final class QueryBalanceTask extends
			GlbsTask<Void, String, Integer> {
		/**
		 * Set from the first parsed balance entry; onPostExecute reads it only when the result is
		 * 200.
		 */
		private PalmAccountBalance payer;
		private String json;// 服务器返回的json

		final Dialog progressDialog;

		public QueryBalanceTask() {
			super(COCAccountAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		};

		@Override
		protected Integer doBackground(Void... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getAccountInfo;
			// 参数
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", mCardNumber);
			paramMap.put("deposit_type", "01");
			// sign receives the method name and the full map, and its return value is ignored. The
			// request therefore depends on what sign leaves in paramMap.
			ZYSignatureUtil.sign(method, paramMap);

			json = getJsonFromServer(url, paramMap);
			// Ends as 200 on success or 400 on any of the three Glbs exceptions. Other exceptions
			// are not caught here.
			int resultInfo = 0;
			try {
				ArrayList<PalmAccountBalance> supportBankList = ZYJsonUtil
						.parseBalanceQueryJson(json, COCAccountAct.this);
				// If the parsed list is empty, get(0) throws an IndexOutOfBoundsException, which
				// none of the catch clauses handle.
				payer = supportBankList.get(0);

				resultInfo = 200;

			} catch (GlbsHttpRequestFailureException e) {
				resultInfo = 400;

			} catch (GlbsServerReturnCodeFaitureError e) {
				resultInfo = 400;

			} catch (GlbsServerReturnJsonError e) {
				resultInfo = 400;

			}

			return resultInfo;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				JsonMessage message=new JsonMessage();
				// Success reuses the error screen. The code field holds a heading and the message
				// holds "￥" plus the formatted available balance.
				message.setCode("您的账户余额是");
				message.setMessage("￥"+ZYActUtil.format(payer.getAvailable_balance()));
				ZYActUtil.setErrorAct(COCAccountAct.this, message, false);
				break;
			case 400:
				// On failure, the raw server JSON is turned into the message that gets displayed.
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(COCAccountAct.this, jsonMessage, false);
				break;
			default:
				break;
			}
		}
	}

	// 查询社区卡缴费信息
	private final class CardPayQueryTask extends GlbsTask<String, Void, Integer> {
		private ArrayList<COCAccount> list = new ArrayList<COCAccount>();
		private String json;// 服务器返回的json

		final Dialog progressDialog;

		public CardPayQueryTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		};

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_communityCardPayQuery;

			// 参数
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", mCardNumber);
			// Sends the id created by the card tap, the same one later attached to the chosen fee
			// item.
			paramMap.put("transaction_id", transaction_id);

			ZYSignatureUtil.sign(method, paramMap);

			json = getJsonFromServer(url, paramMap);
			int resultInfo = 0;
			try {
				list = ZYJsonUtil.getCOCAccount(json);
				resultInfo = 200;

			} catch (GlbsHttpRequestFailureException e) {
				resultInfo = 400;

			} catch (GlbsServerReturnCodeFaitureError e) {
				resultInfo = 400;

			} catch (GlbsServerReturnJsonError e) {
				resultInfo = 400;

			}

			return resultInfo;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// The gallery shows the list after COCAccountUtil converts it, not the raw server
				// list.
				ArrayList<COCAccount> mList = COCAccountUtil.getCOCAccount(list);
				GalleryAdapter mGalleryAdapter = new GalleryAdapter(mList);
				mGravity.setAdapter(mGalleryAdapter);
				if (mList.size() > 0) {
					// A non-empty gallery starts on index 1 rather than 0, the index onItemClick
					// reserves for the balance query.
					mGravity.setSelection(1);
				}
				mScrollPoints.setVisibility(View.VISIBLE);
				// Clears the previous card's dots before initPoints builds one dot per gallery
				// item.
				mScrollPoints.delCount();
				mScrollPoints.initPoints(getApplicationContext(), mList.size(),
						3);
				break;
			case 400:
				// On failure, list still holds its initial empty ArrayList, because parsing threw
				// before assignment. The gallery is therefore rebuilt from an empty source before
				// the error is shown.
				ArrayList<COCAccount> mLists = COCAccountUtil
						.getCOCAccount(list);
				GalleryAdapter mGalleryAdapters = new GalleryAdapter(mLists);
				mGravity.setAdapter(mGalleryAdapters);
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(COCAccountAct.this, jsonMessage, false);
				break;
			default:
				break;
			}

		}
	}

	// 获取并保存卡列表信息
	private final class SaveCardTask extends GlbsTask<String, Void, Integer> {

		private CustomProgressDialog progressDialog;
		private String json;// 服务器返回的json

		public SaveCardTask() {
			super(COCAccountAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			// Both dialog calls are null-guarded here, unlike the other tasks.
			if (progressDialog != null) {
				progressDialog.show();
			}

		};

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_getCardList;
			// 参数
			HashMap<String, String> paramMap = new HashMap<String, String>();

			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			// Limits the card list to cards of type "COMMUNITY".
			paramMap.put("card_type", "COMMUNITY");
			ZYSignatureUtil.sign(method, paramMap);

			json = getJsonFromServer(url, paramMap);
			int resultInfo = 0;
			try {
				// Replaces the activity's cardList reference itself, not its contents.
				cardList = ZYJsonUtil.parseCardList(json);
			
				resultInfo = 200;

			} catch (GlbsHttpRequestFailureException e) {
				resultInfo = 400;

			} catch (GlbsServerReturnCodeFaitureError e) {
				resultInfo = 400;

			} catch (GlbsServerReturnJsonError e) {
				resultInfo = 400;

			}

			return resultInfo;
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (result) {
			case 200:
				// An empty result attaches no adapter, so the list view keeps whatever it had
				// before.
				if (cardList.size() > 0) {
					mAdapter = new ListAdapter(cardList);
					mListView.setAdapter(mAdapter);
				}
				break;

			case 400:
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				// This failure passes true to setErrorAct, while the balance and pay queries pass
				// false.
				ZYActUtil.setErrorAct(COCAccountAct.this, jsonMessage, true);
				break;
			default:
				break;
			}
		}
	}

}
