/*
 * Gallery adapter for the designer-store product page that adds no behaviour and passes its
 * arguments straight to the shared product-gallery adapter.
 */
package com.ih.mallstore.yoox;

import android.content.Context;

import com.ih.mallstore.adapter.MallstoreGoodDetailGalleryAdapter;
import com.ih.mallstore.view.SimpleGallery;

import java.util.ArrayList;

/**
 * 设计师商城商品详情顶部画廊的适配器，与商城的商品画廊相同。
 */
public class GoodDetailGalleryAdapter extends MallstoreGoodDetailGalleryAdapter {

	public GoodDetailGalleryAdapter(Context con, ArrayList<String> pics, SimpleGallery gallery) {
		super(con, pics, gallery);
	}
}
