/*
 * Supplies one list row per saved bank card, using the card-number list and image-name list read
 * from shared preferences when the adapter is built. Each row shows the card number split by
 * ZYActUtil, unless showcardnum is false. The row for the default card also shows a marker. A bank
 * logo comes through the shared DrawableCache, and a placeholder is drawn until that image is
 * available. Taps on the logo go to the caller's listener with the row position, the image view
 * and the card id.
 */
package com.sellatec.citywallet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.BankCardListViewForWallet;

import java.util.List;

public class BankCardListAdapter extends BaseAdapter {

	private P_PayRequiredFeeBean payRequiredFeeBean= new P_PayRequiredFeeBean();
	private Context mContext;
	private onImageClickListener listener;
	private BankCardListViewForWallet mBankCardListView;
	/**
	 * Position of the row that shows the default marker. The initial -1 matches no row, so a
	 * marker appears only when the constructor passes a real position.
	 */
	private int defaultcard = -1;
	private DrawableCache asyncImageLoader = DrawableCache.getInstance();
	private List<String> cardids;
	private List<String> cardimages;
	private boolean showcardnum = true;

	public BankCardListAdapter(Context mContext,BankCardListViewForWallet bankCardListView, int defaultcard,onImageClickListener listener,boolean showcardnum) {
		this.mContext = mContext;
		this.mBankCardListView = bankCardListView;
		this.defaultcard = defaultcard;
		this.listener = listener;
		this.showcardnum = showcardnum;
		// The two lists are read once here, and getCount uses the same card list, so the count
		// always matches them.
		cardids = SharedPreferencesUtil.getCardList(mContext);
		cardimages = SharedPreferencesUtil.getImageList(mContext);
	}

	/**
	 * Callback for logo taps. It receives the row position, the tapped ImageView and that row's
	 * card number string from cardids.
	 */
	public interface onImageClickListener {
		void onImageClick(int p, ImageView i,String id);
	}

	@Override
	public int getCount() {
		return cardids.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a card, so callers look up card data by position
		// in their own lists.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is never reused, so the marker
		// visibility and image of an earlier row cannot carry over into this one.
		View view = LayoutInflater.from(mContext).inflate(R.layout.wallet_cardlist_child, null);

		RelativeLayout defaultlayout = (RelativeLayout) view
				.findViewById(R.id.defaultlayout);
		if (position == defaultcard) {
			defaultlayout.setVisibility(View.VISIBLE);
		}
		final ImageView img = (ImageView) view
				.findViewById(R.id.bank_list_item_img);
		final TextView cardid = (TextView) view
				.findViewById(R.id.bank_list_cardid);
		cardid.setText(ZYActUtil.getSplitCard(cardids.get(position)));
		if(!showcardnum){
			cardid.setVisibility(View.GONE);
		}
		// Overwritten for every row drawn, so after a layout pass it holds the account of
		// whichever row was rendered last.
		payRequiredFeeBean.setAccount(cardids.get(position));

		// 银行图片链接地址
		String urlimg = SharedPreferencesUtil.getInitMessage(mContext)
				.getDEBIT_CARD_PIC_PATH()
				+ "/"
				+ cardimages.get(position);

		// If the cache returns a drawable here, it is scaled by 1.5 and drawn at once. If it
		// returns null, the placeholder below is shown. The callback can later replace the
		// placeholder with the loaded logo, scaled the same way.
		Drawable cachedImage = asyncImageLoader.loadDrawable(mContext, urlimg,
				new DrawableCache.ImageCallback() {
					@Override
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						LogUtil.i("test", "pic loaded");
						if (imageDrawable != null
								&& !cardimages.get(position).equals("")) {
							img.setImageBitmap(ImageUtil
									.resize(((BitmapDrawable) imageDrawable)
											.getBitmap(), (float) 1.5));
						}
					}
				});
		// An empty image name forces the placeholder even when a drawable came back, because the
		// URL then ends in a bare "/" with no file name.
		if (cachedImage != null && !cardimages.get(position).equals("")) {
			img.setImageBitmap(ImageUtil.resize(((BitmapDrawable) cachedImage)
					.getBitmap(), (float) 1.5));
		} else {
			Bitmap mBitmap = BitmapFactory.decodeResource(
					mContext.getResources(), R.drawable.error_message);
			img.setImageBitmap(ImageUtil.resize(mBitmap, (float) 1.5));
		}

		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// position and img are final locals of this getView call, so each click reports
				// the row it was built for.
				listener.onImageClick(position, img,cardids.get(position));
			}
		});
		return view;
	}
}
