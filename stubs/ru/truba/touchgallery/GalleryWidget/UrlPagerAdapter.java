/* Stand-in for TouchGallery's UrlPagerAdapter (no registry serves TouchGallery): one page a picture URL, loaded in the background. */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Adds each page to the container at once as an empty ImageView, then opens and decodes its URL on
 * a new thread and posts the bitmap back to that view.
 */
public class UrlPagerAdapter extends BasePagerAdapter {

    public UrlPagerAdapter(Context context, List<String> resources) {
        super(context, resources);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView image = new ImageView(mContext);
        final String url = mResources.get(position);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap b = BitmapFactory.decodeStream(in);
                    image.post(new Runnable() {
                        @Override
                        public void run() {
                            image.setImageBitmap(b);
                        }
                    });
                } catch (Exception e) {
                    // the page stays empty
                }
            }
        }).start();
        container.addView(image);
        return image;
    }
}
