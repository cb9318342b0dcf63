/*
 * Shows an update prompt whose text, url and update type come from the launching Intent, downloads
 * the APK to external storage and then opens the system installer. Pressing update starts a
 * DownloadAsyncTask with this activity as its DownloadCallback and the url plus folder path as
 * arguments. The callbacks store file name, size and bytes received in fields and post message
 * codes to mHandler, which draws progress and shows error dialogs. Cancellation reaches the task
 * through the isCancel flag returned by onCancel. Type "1" can be dismissed with result 1; type
 * "2" only allows exiting to the home screen.
 */
package com.sellatec.citywallet.update;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.zhang_yin_act.AppHomeAct;

import java.io.File;

@SuppressWarnings("static-access")
public class AppUpdateAct extends Activity implements DownloadCallback {
	private String TAG = getClass().getName();

	private Button mBtnCancel;
	private Button mBtnUpdate;
	private TextView mTvProgress;
	private TextView mTvSize;
	private ProgressBar mQbProgress;
	/**
	 * Set by the cancel button and by the low-space check, always before the task is cancelled, so
	 * onCancel reports true from then on.
	 */
	private boolean isCancel = false;
	/**
	 * Byte counts. The progress bar max is set to fileSize, so downloadSize doubles as the bar
	 * position.
	 */
	private int fileSize = 0;
	private int downloadSize = 0;
	private int progress = 0;
	private String fileName="";

	private static final String APK_ROOT_PATH = "/Download/IH/APK/";

	private static final int BYTES_PER_KB = 1024;

	/**
	 * Read once when the class loads, so later mounting or removal of storage is not seen.
	 */
	private static final boolean AVAILABLE = StorageUtils.externalMemoryAvailable();

	/**
	 * Replaced by a new task on every start or retry, since an AsyncTask runs only once; this
	 * first instance lets cancel work before any download begins.
	 */
	private DownloadAsyncTask mDownloadAsyncTask = new DownloadAsyncTask(this);
	
	/**
	 * Message codes for mHandler; the listener and retry code send the raw numbers 1, 3 and 4.
	 */
	public static final int SHOW_TOAST_ERROR_SDCARD_STATE = 1;
	public static final int SHOW_TOAST_ERROR_SDCARD_SIZE = 2;
	public static final int SHOW_TOAST_ERROR_SDCARD_UNKNOW = 3;
	public static final int UPDATE_PROGRESS = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
		getApkRootPath();// 获取文件夹路径
	}

	private void setupViews() {
		this.setContentView(R.layout.app_update_act);
		TextView tvContent = (TextView) findViewById(R.id.app_update_tv_content);
		String content = this.getIntent().getStringExtra("content");
		tvContent.setText(content);

		mQbProgress = (ProgressBar) findViewById(R.id.app_update_pb_progress);
		mTvProgress = (TextView) findViewById(R.id.app_update_tv_progress);
		mTvSize = (TextView) findViewById(R.id.app_update_tv_file_size);
		

		mBtnCancel = (Button) findViewById(R.id.app_update_btn_cancel);
		mBtnUpdate = (Button) findViewById(R.id.app_update_btn_update);
		String updateType = this.getIntent().getStringExtra("update_type");
		if(updateType.equals("2")){
			mBtnCancel.setText("退出");
		}
		mBtnCancel.setOnClickListener(mBtnListener);
		mBtnUpdate.setOnClickListener(mBtnListener);
		
		
	}

	private View.OnClickListener mBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.app_update_btn_update) {
				if (AVAILABLE) {
					String uri = getIntent().getStringExtra("url");
					String root_path = getApkRootPath();
					if (StringUtils.isNotEmpty(uri)) {
						// The button is disabled so a second tap cannot start a parallel download;
						// message 4 shows the starting progress.
						mBtnUpdate.setTextColor(Color.GRAY);
						mBtnUpdate.setClickable(false);
						mDownloadAsyncTask = new DownloadAsyncTask(AppUpdateAct.this);
						mDownloadAsyncTask.execute(new String[] { uri, root_path });
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendEmptyMessage(3);
					}
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} else if (v.getId() == R.id.app_update_btn_cancel) {// 取消
				// The flag is raised before cancel(true) so the task also sees it through
				// onCancel.
				isCancel=true;
				mDownloadAsyncTask.cancel(true);
				String updateType = getIntent().getStringExtra("update_type");
				if (updateType.equals("1")) {// 选择更新
					setResult(1);
					finish();
				} else if (updateType.equals("2")) {// 强制更新
					// Clears the activities above AppHomeAct and hands it exitFlag 9.
					Intent intent = new Intent(AppUpdateAct.this,AppHomeAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("exitFlag", 9);
					startActivity(intent);
					finish();
				}
			}
		}
	};

	@SuppressWarnings("deprecation")
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_TOAST_ERROR_SDCARD_SIZE:
				PromptUtil.singleButtonDialog(AppUpdateAct.this, "提示", "SD卡空间不足，请清理之后再升级！",  new View.OnClickListener() {
						public void onClick(View v) {
							PromptUtil.dialogClose();
						}
					});
				break;
			case SHOW_TOAST_ERROR_SDCARD_STATE:
				PromptUtil.singleButtonDialog(AppUpdateAct.this, "提示", "没有找到SD卡，请检查SD卡是否正常！", new View.OnClickListener() {
					public void onClick(View v) {
						PromptUtil.dialogClose();
					}
				});
				break;
			case SHOW_TOAST_ERROR_SDCARD_UNKNOW:
				
				PromptUtil.singleButtonDialog(AppUpdateAct.this, "提示", "更新失败，请检查网络状态是否稳定！","重试",  new View.OnClickListener() {
					public void onClick(View v) {
						PromptUtil.dialogClose();
						// The old task is cancelled because the field is about to be replaced by a
						// new one.
						mDownloadAsyncTask.cancel(true);
						if (AVAILABLE) {
							String uri = getIntent().getStringExtra("url");
							String root_path = getApkRootPath();
							if (StringUtils.isNotEmpty(uri)) {
								mBtnUpdate.setTextColor(Color.GRAY);
								mBtnUpdate.setClickable(false);
								mDownloadAsyncTask = new DownloadAsyncTask(AppUpdateAct.this);
								mDownloadAsyncTask.execute(new String[] { uri, root_path });
								mHandler.sendEmptyMessage(4);
							} else {
								mHandler.sendEmptyMessage(3);
							}
						} else {
							mHandler.sendEmptyMessage(1);
						}	
					}
				});
				break;
			case UPDATE_PROGRESS:
				// Example: 512000 of 2048000 bytes gives 25% and "500KB/2000KB". Before the size
				// is known both are 0, and the NaN result casts to 0%.
				int progress=(int)(((float)downloadSize/(float)fileSize)*100f);
				mTvProgress.setText(progress+"%");
				mTvSize.setText((int)(downloadSize / 1024f) + "KB/" + (int)(fileSize / 1024f) + "KB");
				mQbProgress.setProgress(downloadSize);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * 获取文件夹路径
	 */
	private static String getApkRootPath() {
		String apkRoot = Environment.getExternalStorageDirectory().getPath() + APK_ROOT_PATH;
		return apkRoot;
	}

	/**
	 * 更新程序 安装
	 */
	private void installApk() {
		// The path is the download folder plus the name reported by onFileName; if no such file
		// exists, nothing happens and the activity stays open.
		File file = new File(getApkRootPath()+fileName);
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			startActivity(intent);
			setResult(1);
		    finish();
		}
		
	}
	@Override
	public void onDownloadPreare() {
		
	}
	@Override
	public void onChangeProgress(int progress) {
		// Only stored here; the screen is redrawn when mHandler handles UPDATE_PROGRESS.
		this.downloadSize=progress;
		mHandler.sendEmptyMessage(UPDATE_PROGRESS);

	}
	@Override
	public void onCompleted(boolean state, String errorMessage) {
		if (state) {
			installApk();
		} else {// app更新失败
			mHandler.sendEmptyMessage(AppUpdateAct.SHOW_TOAST_ERROR_SDCARD_UNKNOW);
		}

	}
	@Override
	public void onFileName(String fileName) {
		this.fileName=fileName;
	}
	@Override
	public boolean onCancel() {
		return isCancel;
	}
	@Override
	public void onDownloadFileSize(int fileSize) {
		File path = Environment.getExternalStorageDirectory();
		StatFs statfs = new StatFs(path.getPath());
		long blocSize = statfs.getBlockSize();
		long blockCount = statfs.getBlockCount();
		long availaBlock = statfs.getAvailableBlocks();
		// Free space is available blocks times block size, e.g. 1000 blocks of 4096 bytes gives
		// 4096000 bytes; a larger file stops the download before the bar is set up.
		if (fileSize > availaBlock * blocSize) {
			mHandler.sendEmptyMessage(AppUpdateAct.SHOW_TOAST_ERROR_SDCARD_SIZE);
			isCancel=true;
			mDownloadAsyncTask.cancel(true);
		}else{
			
			mQbProgress.setMax(fileSize);
			
			this.fileSize=fileSize;
			mHandler.sendEmptyMessage(UPDATE_PROGRESS);
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed, so the screen can only be left through the buttons or by installing.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
