/*
 * Binds a list of GoodInfo products to grid item views showing picture, name, brand, current price
 * and struck-through original price. getView recycles views through a ViewHolder stored as the
 * view's tag, and loads each picture asynchronously with the shared ImageLoader, fading it in.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.GoodInfo;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class GoodsListAdapter extends BaseAdapter{
	LayoutInflater inflater;
	Context con;
	ImageView img;
	String url ="";
	private int Height=0;
	private String uri="";
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	private ArrayList<GoodInfo>datalist = new ArrayList<GoodInfo>();

	public GoodsListAdapter(Context con,ArrayList<GoodInfo>datalist){
		this.datalist=datalist;
		this.con=con;
		inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Division binds before subtraction, so this is the screen width minus half of 36dp: if
		// 36dp converts to 108px on a 1080px screen, Height = 1080 - 54 = 1026.
		Height = ConstantUtil.SCREEN_WIDTH - ImageUtil.dip2px(con, 36)/2;
	}

	@Override
	public int getCount() {
		return datalist.size();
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
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder vh;
		if(v==null){
			v = inflater.inflate(R.layout.listitem_grid_yoox, null);
			vh = new ViewHolder();
			vh.iv_pic = (ImageView)v.findViewById(R.id.gridimg);
			vh.tv_name = (TextView)v.findViewById(R.id.gridTxtName);
			vh.tv_price = (TextView)v.findViewById(R.id.gridTxtPrice);
			vh.tv_brand = (TextView)v.findViewById(R.id.gridTxtBrand);
			vh.tv_oprice = (TextView)v.findViewById(R.id.ogridTxtPrice);
			v.setTag(vh);
		}else{
			vh = (ViewHolder) v.getTag();
			// A recycled view still shows the previous product's picture; clearing it stops that
			// image from flashing until the new one loads.
			vh.iv_pic.setImageDrawable(null);
		}
		
		// img keeps the ImageView of the first row.
		if(position==0){
			img=vh.iv_pic;
		}
		vh.tv_price.setText("￥"+datalist.get(position).getPrice());
		vh.tv_name.setText(datalist.get(position).getName());
		vh.tv_brand.setText(datalist.get(position).getBrand());
		String urlimg=datalist.get(position).getImg();
		vh.tv_oprice.setText("￥" +datalist.get(position).getOprice());
		// setFlags replaces the paint's flags with only the strike-through flag, which crosses out
		// the original price.
		vh.tv_oprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		FadeInBitmapDisplayer.animate(vh.iv_pic, 400);
		// The URL is a prefix that ActUtil derives from the image path, followed by that same
		// path.
		imageDownloader.displayImage(ActUtil.getImageUrl(con, datalist.get(position).getImg()) + urlimg, vh.iv_pic);
		return v;
	}
	
	class ViewHolder{
		ImageView iv_pic;
		TextView tv_name;
		TextView tv_brand;
		TextView tv_price;
		TextView tv_oprice;
	}

}
