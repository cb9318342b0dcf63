/*
 * Shows a reservation detail screen with a Gallery of six images and a row of indicator points.
 * The intent extra reserve_selectButton chooses which half of the twelve-entry pic array is shown:
 * the adapter's getCount sets the start offset that getView adds to each position. Selecting a
 * gallery item moves the indicator point to match. initData must run before initView so that
 * selectButton is known when the adapter first counts its items.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.view.ScrollPoints;

/**
 * 预约详情
 *
 */
public class Reserve_DiatalAct extends AT_AppFrameAct{
	
	/** 对象 */
	private LayoutInflater inflater;
	/** 广场对象 */
	private Gallery mGallery;
	private GalleryAdapter mAdapter;
	
	/** 图片资源数组 */
	private int[] pic = {R.drawable.reserve_yt1,R.drawable.reserve_yt2,		//用来存放广场图片的数组
						 R.drawable.reserve_yt3,R.drawable.reserve_yt4,
						 R.drawable.reserve_yt5,R.drawable.reserve_yt6,
						 R.drawable.reserve_gf1,R.drawable.reserve_gf2,
						 R.drawable.reserve_gf3,R.drawable.reserve_gf4,
						 R.drawable.reserve_gf5,R.drawable.reserve_gf6};	
	/** 广场点数对象 */
	private ScrollPoints mScrollPoints;
	
	public Reserve_DiatalAct() {
		super(0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_diatal_act);
		initData();
		initView();
	}
	/**
	 * 初始化数据
	 *
	 */
	private void initData(){
		// A missing extra defaults to 0, the first six images.
		selectButton = getIntent().getIntExtra("reserve_selectButton",0);
	}

	/** 选中的项目：0 显示前六张图片，1 显示后六张图片 */
	private int selectButton;
	
	/**
	 * 初始化View
	 * void
	 */
	private void initView() {
		inflater = LayoutInflater.from(this);
		Listener listener = new Listener();
		findViewById(R.id.reserve_diatel_btn_call).setOnClickListener(listener);

		mGallery = (Gallery) findViewById(R.id.reserve_diatel_gallery);
		mScrollPoints = (ScrollPoints) findViewById(R.id.reserve_diatel_scrollPoints);

		mGallery.setOnItemSelectedListener(listener);
		mGallery.setOnItemClickListener(listener);
		mAdapter = new GalleryAdapter(pic);
		mGallery.setAdapter(mAdapter);
		mGallery.setSelection(1);

		// The number of points equals getCount() (6), and the starting point is the selected
		// item's id, which getItemId makes equal to its position, here 1.
		mScrollPoints.initPoints(this, mGallery.getCount(), (int) mGallery.getSelectedItemId());
	}

	/**
	 * 广场适配 
	 *
	 */
	private final class GalleryAdapter extends BaseAdapter {

		/**
		 * Holds the full twelve-entry array; the half to show is chosen by the showPosition
		 * offset, not by slicing.
		 */
		private int[] pic;

		public GalleryAdapter(int[] pic) {
			this.pic = pic;
		}

		@Override
		public int getCount() {
			//广场有多少张图片动态获得
			switch (selectButton) {
			// getCount also sets showPosition as a side effect, and getView reads that offset. Any
			// selectButton other than 0 or 1 leaves both fields at 0, so the gallery shows
			// nothing.
			case 0:
				mPosition = 6;
				showPosition = 0;
				break;

			case 1:
				mPosition = 6;
				showPosition = 6;
				break;

			default:
				break;
			}
			return mPosition;
		}

		@Override
		public Object getItem(int position) {
			return pic[position];
		}

		@Override
		public long getItemId(int position) {
			// The id equals the position; the selection listener and the point indicator use the
			// id as an index.
			return position;
		}

		/**
		 *Gallery中的图片适配 
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled view reuses its tagged holder, so the ImageView lookup happens only when
			// a row is first inflated.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.reserve_diatel_gallery_item_act, null);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.reserve_diatel_gallery_item_imageView);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			// Example: selectButton 1 gives showPosition 6, so position 2 shows pic[8],
			// reserve_gf3.
			holder.image.setBackgroundResource(pic[showPosition + position]);
			return convertView;
		}

		class ViewHolder {
			ImageView image;
		}
		
		private int mPosition;//显示在View上图片的总数量
		
		private int showPosition;//图片数组中的起始下标
	}

	private class Listener implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.reserve_diatel_btn_call:
				break;

			default:
				break;
			}
		}

		/**
		 * view上的item被选中会触发
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The gallery's selected id equals the selected position, so the indicator moves to
			// the same index as the image.
			mScrollPoints.changeSelectedPoint((int) mGallery.getSelectedItemId());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}

	}

}
