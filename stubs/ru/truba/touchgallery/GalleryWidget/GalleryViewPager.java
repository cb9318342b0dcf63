/* Stand-in for TouchGallery's GalleryViewPager (no registry serves TouchGallery): a ViewPager of pictures. */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Unlike TouchGallery's pager, this one adds no pinch-zoom touch handling.
 */
public class GalleryViewPager extends ViewPager {
    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
