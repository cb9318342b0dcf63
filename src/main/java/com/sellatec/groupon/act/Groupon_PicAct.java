/*
 * Shows a swipeable gallery of the picture paths from the list passed under "beans", opening at
 * the index passed as "position", or 0 when that extra is absent. The paths go to UrlPagerAdapter
 * in list order, and the offscreen page limit is set to the item count so the pager keeps every
 * page once it has been built.
 */
package com.sellatec.groupon.act;

import android.os.Bundle;

import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_PicInfoBean;

import java.util.ArrayList;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.BasePagerAdapter;
import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class Groupon_PicAct extends Groupon_AppFrameAct {

	private GalleryViewPager gallery;
	private ArrayList<Groupon_PicInfoBean> mPicInfoBeans = new ArrayList<Groupon_PicInfoBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_pic_viewpager);
		gallery = (GalleryViewPager) findViewById(R.id.gallery);
		mPicInfoBeans = (ArrayList<Groupon_PicInfoBean>) getIntent()
				.getSerializableExtra("beans");
		List<String> items = new ArrayList<String>();
		// The "beans" extra must be present; the loop reads the list without a null check.
		for (Groupon_PicInfoBean picInfoBean : mPicInfoBeans) {
			items.add(picInfoBean.getPic_path());
		}
		UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(this, items);
		pagerAdapter
				.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
					// Page changes need no action on this screen, so the callback body is empty.
					@Override
					public void onItemChange(int currentPosition) {
					}
				});
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setOffscreenPageLimit(items.size());
		gallery.setAdapter(pagerAdapter);
		gallery.setCurrentItem(getIntent().getIntExtra("position", 0));
	}

}
