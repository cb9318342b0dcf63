/*
 * Shows the user's linked bank cards and the actions available for the chosen card. onCreate loads
 * the card numbers through ZYActUtil.initDate and binds them to a BankCardListView via
 * ListAdapter, whose card images load asynchronously through DrawableCache. Tapping a card row
 * stores its number and image path, marks it as default if it is the first row, and fills the
 * Gallery with four or six action entries. Tapping an entry opens the matching class from clazz,
 * with mBean attached. An empty-string entry acts as an "add card" row that opens
 * B1_addAccountAct. The list view calls refresh and setCardImg to switch to the selected-card
 * layout, and tapping the card image switches back to the list.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.sellatec.citywallet.bean.AccountBean;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.ScrollPoints;

import java.util.List;

/**
 * 账户管理页面(展现用户所拥有的所有账户信息)
 * 
 */
public final class B1_listAccountAct extends AppFrameAct implements
		BankCardListView.layoutRefresh {
	private List<String> cardList;//装载所有银行账户
	private BankCardListView mListView;//展现用户的银行账户Listview对象
	private ListAdapter mAdapter;//listview适配器
	private LayoutInflater mInflater;//获取xml界面布局视图
	private TextView mCardNum;//获取用户账户信息
	private ImageView mCardImg;//获取用户账户图片
	private ScrollPoints mScrollPoints;//设置一个标识拥有功能个数的view
	private Gallery mGravity;//自定义功能布局容器
	private LinearLayout mLayout;//存放账户图片及账户信息的布局view
	/**
	 * Shared state: the GalleryAdapter constructor fills it, and that adapter's getCount and
	 * getView read it.
	 */
	private String[] data = null;//装载功能数据
	private DrawableCache drawableCache = DrawableCache.getInstance();
	/**
	 * Number of the most recently tapped card; onItemClick copies it into mBean.
	 */
	private String mCardNumber;
	private AccountBean mBean;//当前选中账户的信息
	/**
	 * 功能Class对象
	 */
	private static final Class<?>[] clazz = { B1_densitySetAct.class,//额度设置
			B1_selectBalanceQueryAct.class,//余额查询
			B1_JYQuery.class,//交易明细
			B1_guaShiInputPasswordAct.class,//口头挂失
			B1_delAccountAct.class,//解除关联账户
			B1_setDefultAccountAct.class };//设置为默认账户

	public B1_listAccountAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b1_list_account_act_card);
		mInflater = LayoutInflater.from(GLOBAL_CONTEXT);
		_setContentTitle("账户管理");
		mBean = new AccountBean();
		// Card numbers in display order; a first element of "___no_data___" makes the list show
		// zero rows.
		cardList = ZYActUtil.initDate(getApplicationContext(), null, true);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so the gallery goes back to entry 1 after an
		// action screen closes.
		mGravity.setSelection(1);
	}

	/**
	 * 初始化界面
	 * 
	 */
	private void initView() {
		ClickListener listener = new ClickListener();
		mListView = (BankCardListView) findViewById(R.id.b1_list_account_act_card_listview);
		mLayout = (LinearLayout) findViewById(R.id.b1_list_account_act_card_commitlayout);
		mCardNum = (TextView) findViewById(R.id.b1_list_account_act_card_cardnum);
		mCardImg = (ImageView) findViewById(R.id.b1_list_account_act_card_img);
		mGravity = (Gallery) findViewById(R.id.b1_list_account_act_card_gallery);
		mScrollPoints = (ScrollPoints) findViewById(R.id.b1_list_account_act_card_scrollPoints);
		mCardImg.setOnClickListener(listener);
		mListView.registerCallback(this);// 注册一个接口
		mGravity.setOnItemClickListener(listener);
		mGravity.setOnItemSelectedListener(listener);
		mAdapter = new ListAdapter(cardList);
		mListView.setAdapter(mAdapter);
	}

	/**
	 * 自定义适配器，展示所有的账户银行卡图片
	 * 
	 */
	private final class ListAdapter extends BaseAdapter {
		final List<String> dataList;
		public ListAdapter(List<String> cardList) {
			dataList = cardList;
		}

		@Override
		public int getCount() {
			// For example, a list holding only "___no_data___" gives 0 rows, while two entries
			// such as a card number and "" give 2 rows.
			return dataList.size() > 0 && !dataList.get(0).equals("___no_data___") ? dataList.size() : 0;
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
			// A new row is inflated on every call and convertView is ignored; the ViewHolder only
			// bundles the views for the image callback below.
			View view = mInflater
					.inflate(R.layout.b2_out_money_people_list_card_item, null);
			final ViewHolder vh = new ViewHolder();
			vh.layout = (RelativeLayout) view.findViewById(R.id.b1_listAccount_defaultlayout);
			vh.mTopTextView = (TextView) view
					.findViewById(R.id.b2_out_money_people_list_card_item_num);
			vh.mBottomTextView = (TextView) view
					.findViewById(R.id.b2_out_money_people_list_card_item_discription);
			vh.mImageView = (ImageView) view
					.findViewById(R.id.b2_out_money_people_list_card_item_img);
			if (position == 0) {// 默认第一个
				vh.layout.setVisibility(View.VISIBLE);
				vh.mBottomTextView.setText("默认卡");

			}  else {
				vh.layout.setVisibility(View.GONE);

			}
			// The image path is looked up by row position, so it has to stay aligned with the
			// order of dataList.
			String urlimg = ZYActUtil.getImagePath(getApplicationContext(), position);
			LogUtil.i("DemoTest", "imgwewe---->" + urlimg);
			// Returns a cached drawable at once when there is one; otherwise the callback later
			// sets the scaled picture and formatted number for this row.
			Drawable cachedImage = drawableCache.loadDrawable(
					B1_listAccountAct.this, urlimg, new DrawableCache.ImageCallback() {
						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							LogUtil.i("test", "pic loaded");
							if(imageDrawable != null && dataList.get(position) != ""){
								vh.mImageView.setImageBitmap(ImageUtil.resize(((BitmapDrawable) imageDrawable).getBitmap(),
										1.5F));
								String cardNum = dataList.get(position);
								cardNum = ZYActUtil.getSplitCard(cardNum);
								vh.mTopTextView.setText(cardNum);
							}
						}
					});

			// There are three cases: a cached image shows the picture and the formatted number; an
			// empty entry shows the add-card picture; anything else shows the error_message
			// picture until the callback replaces it.
			if (cachedImage != null && dataList.get(position) != "") {
				vh.mImageView.setImageBitmap(ImageUtil.resize(((BitmapDrawable) cachedImage).getBitmap(),
						1.5F));
				String cardNum = dataList.get(position);
				cardNum = ZYActUtil.getSplitCard(cardNum);
				vh.mTopTextView.setText(cardNum);
			} else if (dataList.get(position) == "") {// 添加银行卡 
				Bitmap bitmap = ImageUtil.resize(BitmapFactory.decodeResource(
						getResources(), R.drawable.add_card),
						1.5F);
				vh.mImageView.setImageBitmap(bitmap);
			} else {
				Bitmap defImg = ImageUtil.resize(BitmapFactory.decodeResource(
						getResources(), R.drawable.error_message),
						1.5F);
				vh.mImageView.setImageBitmap(defImg);
			}
			vh.mImageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					if(dataList.get(position) != "" )
					{
					mListView.onClickView(vh.mImageView);
					mCardNumber = dataList.get(position);
					String urlimg = ZYActUtil.getImagePath(getApplicationContext(), position);
					mBean.setUrl(urlimg);
					mCardNum.setText(ZYActUtil.getSplitCard(mCardNumber));// 拼装卡号
					// The default card gets 4 points and other cards get 6, which matches the
					// number of entries GalleryAdapter builds for each case.
					int index;
					if (position == 0) {
						index = 4;
						mBean.setIs_default(true);
					} else {
						index = 6;
						mBean.setIs_default(false);
					}
					mScrollPoints.setVisibility(View.VISIBLE);
					mScrollPoints.delCount();
					mScrollPoints.initPoints(getApplicationContext(), index, 3);
					// Must be built after setIs_default above, because its constructor chooses the
					// entry set from mBean.isIs_default().
					GalleryAdapter adapter = new GalleryAdapter();
					mGravity.setAdapter(adapter);
					mGravity.setSelection(1);
					LogUtil.i("TestDemo", "getView is onclick ");
					}else{
						Intent intent = getIntent();
						intent.setClass(GLOBAL_CONTEXT, B1_addAccountAct.class);
					    // The extra's class value names the screen to return to when a flow is
					    // confirmed.
					    intent.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面", B1_listAccountAct.class);
						 startActivity(intent);
					}
					
				}
			});
			return view;
		}

		/**
		 * 自定义ViewHolder
		 * 
		 */
		private final class ViewHolder {
			TextView mTopTextView;
			TextView mBottomTextView;
			ImageView mImageView;
			 RelativeLayout layout;
		}

	}

	/**
	 * 显示账户布局，隐藏卡片列表
	 */
	@Override
	public void refresh() {
		// Called back by BankCardListView once a card is chosen, to swap the list for the
		// selected-card layout.
		mLayout.setVisibility(View.VISIBLE);// 显示布局
		mListView.setVisibility(View.GONE);// 隐藏列表
	}

	/**
	 * 设置View背景
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void setCardImg(BitmapDrawable imgBitmap) {
		mCardImg.setBackgroundDrawable(imgBitmap);
	}

	/**
	 * 点击事件监听者
	 * 
	 */
	private final class ClickListener implements View.OnClickListener,
			AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.b1_list_account_act_card_img:// 点击CardView,按照状态显示
				mListView.setVisibility(View.VISIBLE);// 显示listview
				// The card view is hidden and then shown again before its entry animation starts,
				// so the animation plays from a visible start.
				mListView.mCardView.setVisibility(View.INVISIBLE);// 先隐藏原有的CardView
				mLayout.setVisibility(View.GONE);// 隐藏布局
				mListView.mCardView.setVisibility(View.VISIBLE);// 显示布局
				mListView.mCardView.startCardInAnimation();
				mAdapter = new ListAdapter(cardList);
				mAdapter.notifyDataSetChanged();// 刷新ListAdapter
				break;
			default:
				break;
			}
		}

		// 点击功能执行相应的代码
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int positon,
				long id) {
			Intent intent = getIntent();
			// The gallery position selects the target class, and the same incoming intent is
			// reused with its existing extras.
			intent.setClass(GLOBAL_CONTEXT, clazz[positon]);
			// The account is copied here, so the bean always carries the card tapped last.
			mBean.setAccount(mCardNumber);
			intent.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面", B1_listAccountAct.class);
			intent.putExtra("AccountBean", mBean);
			startActivity(intent);
		}

		// 当滑动的时当前的父容器是谁，随之改变点的位置
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Keeps the highlighted point in step with the gallery entry in the middle of the
			// strip.
			mScrollPoints.changeSelectedPoint(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	/**
	 * 中间功能列表部分adapter
	 * 
	 */
	private final class GalleryAdapter extends BaseAdapter {
		private int[] data_icon = null;

		/**
		 * Writes the outer data field along with its own icon array; the two arrays stay
		 * index-aligned, four entries for the default card and six otherwise.
		 */
		public GalleryAdapter() {
			if (mBean.isIs_default()) {
				data = new String[] { "额度设置", "余额查询", "交易明细",
						"口头挂失" };
				data_icon = new int[] { R.drawable.icon_e_du_selector,
						R.drawable.icon_query_money_selector,
						R.drawable.icon_jiao_yi_mingxi_selector,
						R.drawable.icon_guashi_selector
						};
			} else {
				data = new String[] { "额度设置", "余额查询", "交易明细",
						"口头挂失", "解除关联账户","设置为默认账户" };
				data_icon = new int[] { R.drawable.icon_e_du_selector,
						R.drawable.icon_query_money_selector,
						R.drawable.icon_jiao_yi_mingxi_selector,
						R.drawable.icon_guashi_selector,
						R.drawable.icon_jie_chu_guan_lian_selector,
						R.drawable.icon_default_ka_selector};
			}
		}

		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// Unlike the card list, gallery rows reuse convertView and keep their views in a tag.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.b1_list_account_act_card_gallery_item, null);// 获取xml布局
				vh = new ViewHolder();
				vh.mTopTextView = (TextView) convertView
						.findViewById(R.id.b1_list_account_act_card_gallery_item_cardnum);
				vh.mImageView = (ImageView) convertView
						.findViewById(R.id.b1_list_account_act_card_gallery_item_img);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			vh.mTopTextView.setText(data[position]);
			vh.mImageView.setBackgroundResource(data_icon[position]);
			return convertView;

		}

		/**
		 * 自定义ViewHolder
		 * 
		 */
		private final class ViewHolder {
			TextView mTopTextView;// 装载功能名称
			ImageView mImageView;
		}

	}

}
