/*
 * Lets the user pick a picture, square-crop it, round its corners and upload it as the profile
 * image, while hosting the settings fragment. The flow runs in steps: a picked picture arrives as
 * request 17. It is rotated and scaled, then saved on a worker thread. The handler then records
 * the saved name and opens the cropper. The crop result arrives as request 34 and is saved under
 * that same name, then uploaded. The resulting URL goes to the current fragment. phoneTxtName and
 * progressDialog are shared across these steps, so request 34 relies on request 17 having run
 * first.
 */
package com.ih.paywallet.frg;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.paywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.FileUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.paywallet.util.PromptUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 
 * 我的设置
 * 
 */
public class MyWallet_SettingsAct extends WalletAppFrameAct {

	/**
	 * Name of the last saved picture. The handler sets it after the background save, and the crop
	 * result later reuses it so the cropped image overwrites and uploads that same file.
	 */
	String phoneTxtName = "";
	private static final String IMAGE_UNSPECIFIED = "image/*";
	public final static String headPath = "/mnt/sdcard/test.jpg";
	private Bitmap myBitmap;
	private Dialog progressDialog;
	
	/**
	 * Runs on the main thread once the worker thread has saved the picture. It remembers the saved
	 * name, closes the progress dialog and opens the cropper on the file looked up as that name
	 * plus ".png".
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			Bundle data = msg.getData();
			String phoneTxt = data.getString("phoneTxt");
			phoneTxtName = phoneTxt;
			File file = FileUtil.getFile(phoneTxt+".png", MyWallet_SettingsAct.this);
			progressDialog.dismiss();
			startPhotoZoom(Uri.fromFile(file));
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_wallet_register_online_act);
		toNextFragement(new MyWallet_Settings(), null);
	}

	/**
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		// Asks for a square 350x350 crop with return-data set, so the cropped bitmap comes back in
		// the result extras under "data", which request 34 reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 350);
		intent.putExtra("outputY", 350);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 34);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ContentResolver resolver = getContentResolver();
		/**
		 * 用requestCode来区分：
		 * 17：获取到照片（拍照或相册），34：裁剪完成
		 */
		if (requestCode == 17) {
			// Held in a field because it outlives this call: the handler dismisses it, request 34
			// shows it again, and the upload callbacks close it.
			progressDialog = ProgressDialog.show(this, "", "处理中。。");
			int degree = 0;
			try {
				if (null != data) {
					Uri originalUri = data.getData();
					if (originalUri != null && originalUri.toString().length() > 0) {
						myBitmap = ImageUtil.getPicFromBytes(ImageUtil.readStream(resolver.openInputStream(Uri.parse(originalUri.toString()))), null);
						// Only a picture read from a content URI is turned by its shape: a
						// landscape bitmap gets 90 degrees so it ends up portrait. The other
						// branches take the degree from ImageUtil.readPictureDegree on headPath.
						if (myBitmap.getWidth() > myBitmap.getHeight()) {
							degree = 90;
						}
					} else {
						myBitmap = (Bitmap) data.getExtras().get("data");
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						degree = ImageUtil.readPictureDegree(headPath);
					}
				} else {
					myBitmap = ImageUtil.getSavedDrawable(headPath, MyWallet_SettingsAct.this);
					degree = ImageUtil.readPictureDegree(headPath);
				}
			} catch (Exception e) {
				// Clearing the bitmap makes the branch below skip all processing after a failed
				// read.
				myBitmap = null;
				progressDialog.dismiss();
				PromptUtil.showToast(MyWallet_SettingsAct.this, "获取图片失败");
			}

			if (null != myBitmap) {
				final Matrix matrix = new Matrix();
				matrix.postRotate(degree);
				final int width = myBitmap.getWidth();
				final int height = myBitmap.getHeight();
				float scale = 1;

				// Scales by the longer side: a 2000x1000 bitmap with ConstantUtil.getWidth
				// returning 1080 gets scale 0.54. After the 90-degree turn it becomes 540x1080.
				if (width > height) {
					scale = (float) ConstantUtil.getWidth(MyWallet_SettingsAct.this) / width;
				} else {
					scale = (float) ConstantUtil.getHeight(MyWallet_SettingsAct.this) / height;
				}
				matrix.postScale(scale, scale);// 范围控制 这对图片的范围进行控制

				Bitmap newResizeBmp = Bitmap.createBitmap(myBitmap, 0, 0, width, height, matrix, true);
				// The source is recycled once the transformed copy exists, so only bitMap may be
				// used from here on.
				myBitmap.recycle();
				final Bitmap bitMap = newResizeBmp;
				final String phoneTxt = SharedPreferencesUtil.getString(MyWallet_SettingsAct.this, "phone");

				new Thread() {
					@Override
					public void run() {
						super.run();
						// Appending the current time gives each pick a distinct file name for the
						// same phone value.
						String picName = phoneTxt + System.currentTimeMillis();
						FileUtil.saveBitmap(bitMap, picName, MyWallet_SettingsAct.this);
						Message msg  = new Message();
						msg.what  =1;
						Bundle data = new Bundle();
						data.putString("phoneTxt", picName);
						msg.setData(data);
						handler.sendMessage(msg); 
					}
				}.start();
			} else {
				progressDialog.dismiss();
			}
		} else if (requestCode == 34) {
			// 取消裁剪时没有返回数据
			Bundle extras = data != null ? data.getExtras() : null;
			// A cancelled crop returns no extras, so nothing is saved or uploaded.
			if (null != extras) {
				progressDialog.show();
				Bitmap photo = extras.getParcelable("data");
				// 获得圆角图片
				Bitmap roundedCornerBitmap = ImageUtil.toRoundCorner(photo, 15);
				FileUtil.saveBitmap(roundedCornerBitmap, phoneTxtName, MyWallet_SettingsAct.this);
				File file = FileUtil.getFile(phoneTxtName + ".png", MyWallet_SettingsAct.this);
				UploadTask task = new UploadTask(new UploadTask.UploadCallBack() {
					@Override
					public void onSuccess(String result) {
						progressDialog.dismiss();
						// Appends the upload result to a fixed base address and passes it to the
						// current fragment, which must be a MyWallet_Profile or the cast throws.
						final String picUrl = "http://pictures.example" + result;
						LogUtil.d("totp", picUrl);
						((MyWallet_Profile) curFragment).setImageUrl(picUrl);
					}
					@Override
					public void onFailed() {
						PromptUtil.singleButtonDialog(MyWallet_SettingsAct.this, "提示", "图片上传失败!");
						progressDialog.dismiss();
					}
				});
				// The task receives the file and the name it is uploaded under.
				task.execute(file, phoneTxtName + ".png");
			}
		}
	}
}
