/*
 * Start screen for the tourism section: a picture gallery with page dots above four tiles that
 * each open the detail list. initView hides the header, wires one shared Listener to the tiles and
 * the gallery, fills the gallery from the pic array, selects item 1 and sizes the dots to the
 * gallery count. Tile clicks go through setSelect, which passes the tile number 1–4 as the
 * "selectButton" extra. Each gallery selection change moves the highlighted dot.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.view.ScrollPoints;

/** 
* @ClassName: Tourism_MainAct 
*/
public class Tourism_MainAct extends AT_AppFrameAct {
	
	private ScrollPoints mScrollPoints;
	private Gallery mGallery;
	private int[] pic = new int[] { R.drawable.tourism_main_pic01,
			R.drawable.tourism_main_pic02,R.drawable.tourism_main_pic03,R.drawable.tourism_main_pic04};
	private LayoutInflater inflater;
	private GalleryAdapter mAdapter;

	public Tourism_MainAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tourism_main_act);
		initView();
	}

	//点击事件的监听
	private class Listener implements View.OnClickListener,
			AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

		/**
		 * Maps each tile id to its number 1–4; any other id does nothing.
		 */
		public void onClick(View view) {
			switch (view.getId()) {

			case R.id.tourism_main_layout01:
				setSelect(1);

				break;
			case R.id.tourism_main_layout02:
				setSelect(2);

				break;
			case R.id.tourism_main_layout03:
				setSelect(3);

				break;
			case R.id.tourism_main_layout04:
				setSelect(4);
				break;

			default:
				break;
			}
		}

		/**
		 * The selected item id equals the position because getItemId returns the position, so the
		 * dot index follows the gallery.
		 */
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			mScrollPoints.changeSelectedPoint((int)mGallery.getSelectedItemId());
		}
		public void onNothingSelected(AdapterView<?> parent) {

		}

		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
		}
		
	}
	
	
	private void initView(){
		inflater = LayoutInflater.from(this);
		Listener l = new Listener();
		
		//隐藏相关
		findViewById(R.id.app_heder_layout).setVisibility(View.GONE);
		
		//点击事件
		findViewById(R.id.tourism_main_layout01).setOnClickListener(l);
		findViewById(R.id.tourism_main_layout02).setOnClickListener(l);
		findViewById(R.id.tourism_main_layout03).setOnClickListener(l);
		findViewById(R.id.tourism_main_layout04).setOnClickListener(l);
		
		//初始化控件
		mGallery = (Gallery) findViewById(R.id.tourism_main_gallery);
		mScrollPoints = (ScrollPoints) findViewById(R.id.tourism_main_scrollPoints);
		
		//点击事件
		mGallery.setOnItemSelectedListener(l);
		mGallery.setOnItemClickListener(l);
		
		//新建adapter
		mAdapter = new GalleryAdapter(pic);
		
		//绑定
		mGallery.setAdapter(mAdapter);
		// The gallery starts at item 1, not 0. The dots are set up after this call so their first
		// highlight matches, which is dot 1 of 4.
		mGallery.setSelection(1);
		mScrollPoints.initPoints(this, mGallery.getCount(),(int)mGallery.getSelectedItemId());
	}
	
	//点击事件分发，4个点击事件跳转到一个界面，用参数区分
	private void setSelect(int selectButton){
		// Every tile opens the same screen; the number in the extra decides which slice that
		// screen lists.
		Intent intent = new Intent(this, Tourism_DiatelAct.class);
		intent.putExtra("selectButton", selectButton);
		startActivity(intent);
	}
	
	
	
	private final class GalleryAdapter extends BaseAdapter{
		private int[] pic;

		public GalleryAdapter(int[] pic){
			this.pic = pic;
		}
		
		@Override
		public int getCount() {
			// Returns the same value as pic.length, so an empty array gives 0 items.
			return pic.length > 0 ? pic.length : 0;
		}

		@Override
		public Object getItem(int position) {
			return pic[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.tourism_main_gallery_item, null);
				viewHolder = new ViewHolder();
				viewHolder.image = (ImageView)convertView.findViewById(R.id.tourism_main_item_iv);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Decodes the resource on every getView call, including for recycled rows, then passes
			// it to ImageUtil.resize with factor 1 + 1/3.0, about 1.333.
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), pic[position]);
			Bitmap rbmp = ImageUtil.resize(bmp, (float) (1+1/3.0));
			viewHolder.image.setImageBitmap(rbmp);

			return convertView;
		}
		
		class ViewHolder {
			ImageView image;
		}
	}
}
