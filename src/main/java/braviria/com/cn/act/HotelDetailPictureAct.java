/*
 * Shows the hotel's pictures grouped by category in a grid and opens a gallery for the tapped
 * group. initData reads the GetHotelDetailBean from the intent and builds two parallel lists:
 * imgTypes holds each non-empty URL list and imgTypesNames holds its label, in the order all,
 * room, facility, exterior, front desk. ImageAdapter renders one cell per category, using the
 * first URL as the cover and the list size as the count, loaded through the shared ImageLoader. A
 * tap maps the cell's label back to its list and sends that list, the label and the cell position
 * to MoveGallery.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.util.ActUtil;

import java.util.ArrayList;

public class HotelDetailPictureAct extends HotelAppFrameAct {

	private ArrayList<String> imgUrls = new ArrayList<String>();
	private ArrayList<String> imgBigUrls = new ArrayList<String>();
	private ArrayList<String> objUrls = new ArrayList<String>();
	private ArrayList<String> faciliPicUrls;
	private ArrayList<String> faceiSamll;
	private ArrayList<String> roomiSamll;
	private ArrayList<String> hostSamll;
	private ArrayList<String> facePicUrls;
	private ArrayList<String> roomTypePicUrls;
	private ArrayList<String> hostPicUrls;
	private ArrayList<String> otherPicUrls;
	private ArrayList<String> faciliSamll;

	private Intent intent;
	private GetHotelDetailBean getHotelDetailBean;
	private GridView mGridView;
	private ImageAdapter mImageAdapter;
	private int item_width;
	// 定义列数
	private int column_count = 2;
	private ArrayList<ArrayList<String>> imgTypes = new ArrayList<ArrayList<String>>();
	private ArrayList<String> imgTypesNames = new ArrayList<String>();

	public HotelDetailPictureAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_picture);
		// Data is built before initView because the adapter created there reads imgTypes and
		// imgTypesNames; the loader setup also precedes the adapter that draws with it.
		initData();
		ActUtil.initImageLoader(this);
		initView();
	}

	private void initData() {
		intent = getIntent();
		getHotelDetailBean = (GetHotelDetailBean) intent
				.getSerializableExtra("社区参数bean");
		// The "all" group uses this list directly. The category lists below are replaced by empty
		// lists when the bean returns null, so their size checks cannot fail.
		imgUrls = getHotelDetailBean.getPicUrls();
		initImages();
	}

	private void initImages() {
		objUrls = getHotelDetailBean.getPicUrls();
		faciliSamll = getHotelDetailBean.getfaciliPicUrls();
		if (faciliSamll == null) {
			faciliSamll = new ArrayList<String>();
		}

		faceiSamll = getHotelDetailBean.getfacePicUrls();

		if (faceiSamll == null) {
			faceiSamll = new ArrayList<String>();
		}
		hostSamll = getHotelDetailBean.gethostPicUrls();
		if (hostSamll == null) {
			hostSamll = new ArrayList<String>();
		}

		roomiSamll = getHotelDetailBean.getroomTypePicUrls();

		if (roomiSamll == null) {
			roomiSamll = new ArrayList<String>();
		}

		// Only non-empty lists are added, which keeps the two lists the same length and guarantees
		// that get(0) in the adapter has an element. Example: 6 general URLs, no room URLs and 2
		// facility URLs give imgTypes [6 URLs, 2 URLs] and names ["所有", "设施"], so the grid shows
		// two cells.
		if (imgUrls.size() > 0) {
			imgTypes.add(imgUrls);
			imgTypesNames.add("所有");
		}
		if (roomiSamll.size() > 0) {
			imgTypes.add(roomiSamll);
			imgTypesNames.add("客房");
		}
		if (faciliSamll.size() > 0) {
			imgTypes.add(faciliSamll);
			imgTypesNames.add("设施");
		}
		if (faceiSamll.size() > 0) {
			imgTypes.add(faceiSamll);
			imgTypesNames.add("外观");
		}
		if (hostSamll.size() > 0) {
			imgTypes.add(hostSamll);
			imgTypesNames.add("前台");
		}

	}

	private void initView() {
		_setTitle("酒店图片");
		_setRightHomeGone();
		ClickLister l = new ClickLister();
		findViewById(R.id.app_back_imagebtn).setOnClickListener(l);
		findViewById(R.id.app_back_home_imagebtn).setOnClickListener(l);
		mGridView = (GridView) findViewById(R.id.gridview);
		mImageAdapter = new ImageAdapter(this);
		mGridView.setAdapter(mImageAdapter);
		mGridView.setOnItemClickListener(l);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {

	}

	private class ClickLister implements View.OnClickListener,
			AdapterView.OnItemClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_back_imagebtn: {
				finish();
			}
				break;
			case R.id.app_back_home_imagebtn: {
				ActUtil.showHome(HotelDetailPictureAct.this);
			}
				break;

			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			Intent intent = new Intent();
			intent.setClass(HotelDetailPictureAct.this, MoveGallery.class);
			// The position indexes imgTypesNames. Continuing the example, tapping cell 1 yields
			// "设施" and sends faciliSamll; any label not matched below falls back to imgUrls.
			String name = imgTypesNames.get(position);
			ArrayList<String> sel = imgUrls;
			if (name.equals("所有")) {
				sel = imgUrls;
			} else if (name.equals("设施")) {
				sel = faciliSamll;
			} else if (name.equals("前台")) {
				sel = hostSamll;
			} else if (name.equals("外观")) {
				sel = faceiSamll;
			} else if (name.equals("客房")) {
				sel = roomiSamll;
			}
			intent.putStringArrayListExtra("images", sel);
			intent.putExtra("name", name);
			// This is the grid cell index, not an index into the image list being sent.
			intent.putExtra("position", position);
			startActivity(intent);

		}
	}

	public class ImageAdapter extends BaseAdapter {
		private Context context;
		final LayoutInflater inflater;
		private int defualtRes;
		ImageLoader imageDownloader = ImageLoader.getInstance();
		DisplayImageOptions options;

		public ImageAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			// Each new adapter empties the loader's memory cache, so covers are reloaded instead
			// of served from memory.
			imageDownloader.clearMemoryCache();

			defualtRes = 0;
			// Empty or failed URIs show defualtRes. Images are cached on disk and decoded as
			// RGB_565, which uses two bytes per pixel instead of four.
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(defualtRes)
					.showImageOnFail(defualtRes).cacheOnDisc()
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			// Returns 0 when there are no categories, leaving the grid blank.
			int count = 0;
			if (imgTypes != null && imgTypes.size() > 0) {
				count = imgTypes.size();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			Object object = null;
			if (imgTypes != null) {
				object = imgTypes.get(position).get(0);
			}
			return object;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder vh;
			// Reuses recycled cells. Only a new cell is inflated and gets a ViewHolder stored as
			// its tag; a recycled cell gets its holder back from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.hotel_detail_picture_item_layout, null);
				vh = new ViewHolder();
				vh.hotel_picture = (ImageView) convertView
						.findViewById(R.id.picture_iamgeView);
				vh.picNums = (TextView) convertView
						.findViewById(R.id.picture_iamgeNums);
				vh.picNames = (TextView) convertView
						.findViewById(R.id.picture_iamgeNames);
				vh.myProBar = (ProgressBar) convertView
						.findViewById(R.id.pic_progressbar);

				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			Display display = getWindowManager().getDefaultDisplay();
			// The cell size is the screen width split across column_count columns, for example 720
			// px / 2 = 360 px. It is applied as both max width and max height, so covers stay
			// within a square.
			item_width = display.getWidth() / column_count;
			vh.picNames.setText(imgTypesNames.get(position));
			vh.picNums.setText(imgTypes.get(position).size() + "");
			vh.hotel_picture.setMaxWidth(item_width);
			vh.hotel_picture.setMaxHeight(item_width);

			String urlimg = imgTypes.get(position).get(0);

			// The final copy lets the listener callbacks reach this cell's progress bar and image
			// view.
			final ViewHolder holder = vh;
			imageDownloader.displayImage(urlimg, vh.hotel_picture, options,
					new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							// The progress bar shows while a cover loads and is hidden on every
							// outcome: failure, completion and cancellation.
							holder.myProBar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							holder.myProBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if (loadedImage != null) {
								holder.hotel_picture
										.setImageBitmap(loadedImage);
							}
							holder.myProBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
							holder.myProBar.setVisibility(View.GONE);
						}
					});
			return convertView;
		}

		class ViewHolder {
			ImageView hotel_picture;
			TextView picNums;
			TextView picNames;
			ProgressBar myProBar;
		}
	}

}
