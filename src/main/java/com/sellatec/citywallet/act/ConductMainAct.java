/*
 * Shows a grid of four financial-service tiles with the header layout hidden. The parallel arrays
 * titles and pic are read at the same position. GridViewAdapter sizes the grid from pic but reads
 * labels from titles, so both arrays must keep the same length and order.
 */
package com.sellatec.citywallet.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ImageUtil;

/*
 * 金融服务
 * */
public class ConductMainAct extends AT_AppFrameAct{
	
	private GridView girdView;
	private LayoutInflater inflater;
	private String[] titles ={"保险产品","基金产品","吉利财富","贵金属产品"};
	private int[] pic = {R.drawable.conduct_baoxian,R.drawable.conduct_jijin,R.drawable.conduct_jili,
			R.drawable.conduct_jinshu};
	
	public ConductMainAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conduct_main_act);
		findViewById(R.id.app_heder_layout).setVisibility(View.GONE);
		inflater = LayoutInflater.from(ConductMainAct.this);
		
		girdView = (GridView) findViewById(R.id.conduct_main_act_gridview);
		girdView.setAdapter(new GridViewAdapter(pic));
	}

	
	private final class GridViewAdapter extends BaseAdapter{
		
		private int[] pic;
		
		public GridViewAdapter(int[] pic) {
			this.pic = pic;
		}

		@Override
		public int getCount() {
			// Evaluates to pic.length in every case, here 4; an empty array gives 0.
			return pic.length>0?pic.length:0;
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
			ViewHolder vh;
			// A row is inflated only when no recycled view is offered. The ViewHolder tag lets
			// recycled views skip the findViewById lookups.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.conduct_main_gridview_item_act, null);
				vh = new ViewHolder();
				
				vh.image = (ImageView) convertView.findViewById(R.id.conduct_gridview_item_imageView);
				vh.tv = (TextView) convertView.findViewById(R.id.conduct_gridview_item_text);
				convertView.setTag(vh);
			}else {
				vh = (ViewHolder) convertView.getTag();
			}
			// The bitmap is decoded and scaled on every call, including for recycled cells, so
			// each cell always shows the image for its own position.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), pic[position]);  
			bitmap = ImageUtil.resize(bitmap, 1.3333334f);  
			vh.image.setImageBitmap(bitmap);
			// Every cell is forced to 150 by 150 pixels, whatever size the item layout declares.
			convertView.setLayoutParams(new GridView.LayoutParams(150, 150));   
			vh.tv.setText(titles[position]);
			
			return convertView;
		}
		
		
		class ViewHolder{
			ImageView image;
			TextView tv;
		}
		
	}
	
}
