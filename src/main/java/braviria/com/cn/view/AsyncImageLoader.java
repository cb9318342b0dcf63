/*
 * Loads images by URL away from the UI thread and caches them in memory and in files. loadDrawable
 * returns a Drawable at once when its soft reference still holds one. Otherwise it queues a
 * download on the thread pool and returns null, and the finished image later reaches the callback
 * as a Bitmap through a Handler. loadImageFromUrl stores each image in a file named after the
 * URL's hash code. That file goes under a fixed folder on external storage when it is mounted and
 * the folder exists or can be made, and in the app cache otherwise. Any file that does not decode
 * into a Drawable is deleted.
 */
package braviria.com.cn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import braviria.com.cn.http.Constantparams;
import braviria.com.cn.util.DrawableCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 实现图片的异步加载
 */

public class AsyncImageLoader {

	private static final String TAG = "AsyncImageLoader";

	private HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();

    private BlockingQueue queue = new LinkedBlockingQueue();  
    
    /**
     * With an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues tasks rather than growing,
     * so downloads run one at a time on the single core thread; the maximum of 50 never takes
     * effect.
     */
    private  ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 50, 180, TimeUnit.SECONDS,queue);  
    
	public AsyncImageLoader() {
    }
	/**
	 * 加载Drawable，如果缓存中没有就启动线程去异步加载
	 * 
	 * @param context
	 * @param imageUrl
	 *            URL
	 * @param imageCallback
	 *            回调
	 * @return 缓存中的Drawable，没有则返回null
	 */
	public Drawable loadDrawable(final Context context,final String imageUrl, final DrawableCache.ImageCallback imageCallback) {
		
		 // A key whose soft reference has been cleared falls through and the image is loaded
		 // again.
		 if (imageCache.containsKey(imageUrl)) {
			SoftReference<Drawable> softReference = imageCache.get(imageUrl);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				return drawable;
			}
		}

		// The no-argument Handler binds to the calling thread's looper, so loadDrawable must be
		// called from a looper thread, usually the UI thread, and the callback runs there.
		final Handler handler = new Handler() {
			public void handleMessage(Message message) {
				// A failed load yields a null Drawable, which toBitmap turns into a null Bitmap
				// for the callback.
				imageCallback.imageLoaded(toBitmap(message.obj),imageUrl);
			}
		};

		executor.execute(new Runnable() {
			   @Override
			   public void run() {
				Drawable drawable  = loadImageFromUrl(context,imageUrl);
				// After a failed download the cache holds a reference to null, whose get() returns
				// null, so the next call downloads again.
				imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
				Message message = handler.obtainMessage(0, drawable);
				handler.sendMessage(message);
			   }
		});
		// null tells the caller the image is pending and will arrive through the callback.
		return null;

	}
	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, String imageUrl);
	}

	private static Bitmap toBitmap(Object obj) {
		if (!(obj instanceof Drawable)) {
			return null;
		}
		if (obj instanceof BitmapDrawable) {
			return ((BitmapDrawable) obj).getBitmap();
		}
		Drawable d = (Drawable) obj;
		// Intrinsic size is -1 for a drawable without one, so clamping to 1 keeps createBitmap
		// valid, for example a 1x1 bitmap for a plain color.
		int w = Math.max(d.getIntrinsicWidth(), 1);
		int h = Math.max(d.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		d.setBounds(0, 0, w, h);
		d.draw(canvas);
		return bitmap;
	}

	
	public static Drawable loadImageFromUrl(Context mContext,String imageUrl) {
	URL url;
	InputStream is = null;
	Drawable drawable = null;
	String imgName = "";
	String filepath = null;
	File file;
	if(imageUrl != null){
		if(imageUrl != null && imageUrl.length() != 0){
			// The name is the decimal hashCode, so the same URL always maps to the same file; an
			// empty URL leaves the name as "".
			imgName = String.valueOf(imageUrl.hashCode());//文件的名称是根据URL的字符串生成的一个HAS码
		}

		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){//判断SD卡是否可用
			// isExist also creates the folder, so a folder that can be made sends the file to
			// external storage.
			if(isExist(Constantparams.BANK_PIC_PATH)){//判断SD卡下的指定路径的文件夹是否存在
				filepath = Constantparams.BANK_PIC_PATH;
				file = new File(filepath,imgName);//此处才把文件定义到SD卡上
			}else{
				file = new File(mContext.getCacheDir(),imgName);//不存在，则把文件保存到系统缓存
			}
		}else{
			file = new File(mContext.getCacheDir(),imgName);//SD卡不可用，则把文件保存到系统缓存
		}
		if(!file.exists() && !file.isDirectory()){//如果文件不存在，则创建文件，把网络图片下载下来
			try{
				FileOutputStream fos = new FileOutputStream(file);
				url = new URL(imageUrl);
				is = url.openStream();
				int data = 0;
				while((data = is.read()) != -1){
					fos.write(data);
				}
				fos.close();
				is.close();
				drawable = Drawable.createFromPath(file.toString());
			}catch(IOException e){
				Log.e(TAG,e.toString()+"");
			}catch(Throwable e){
				// 其他异常同样视为下载失败
			}finally{
				// 没有得到图片时删除文件
				if(drawable == null)
					file.delete();
			}
		}else{//文件已经存在，就直接读取SD卡上的图片文件
			drawable = Drawable.createFromPath(file.toString());
			// A cached file that no longer decodes is deleted and this call returns null; the next
			// call downloads the image again.
			if(drawable == null)
				file.delete();
		}
	}
	return drawable;

	}
	
	/****************************************************************************
	 * 判断指定路径下的文件夹是否存在，如果不存在，则创建该文件夹 
	 * @param path
	 * @return 
	 ****************************************************************************/
	public static boolean isExist(String path) {  
        // Returns true if the path already exists, even as a plain file, or if mkdirs creates it,
        // and false otherwise.
        File tmp = new File(path);  
        if (!tmp.exists()) {  
            if (tmp.mkdirs()) {  
                return true;  
            } else {  
                return false;  
            }  
        }  
        return true;  
    } 

}
