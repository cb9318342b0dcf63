package com.sellatec.citywallet.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import com.sellatec.citywallet.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads an APK while showing a horizontal progress dialog. Pass the URL string and the update
 * type as execute() arguments. The result is the number of bytes downloaded, or null if
 * doInBackground fails.
 */
public class AppUpdateAsync extends AsyncTask<Object, Integer, Integer>  
{
	Context mcontext = null;
	private int fileSize;// file size
	private int downLoadFileSize; // file downloaded size
	private String dir;
	private String path = "/download/";//download sub directory
	private ProgressDialog mProgressDialog = null;//progress bar dialog box 
	/**
	 * Odd percentages never reach the bar. A run of equal even values such as 4, 4, 4 sets it only
	 * once.
	 */
	int count = 0; //counts consecutive even percentages; the bar is only updated on the first one
	private String filename;
	private static boolean isStop = false;//stops the download loop
	
	String updateType;
	
	public AppUpdateAsync(Context context)
	{
        this.mcontext = context;
    }
	
	protected void onPreExecute() //runs before doInBackground
	{
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) mcontext;
		showProgressDialog(activity);
		
		super.onPreExecute();
	}  
	
	@Override
	protected Integer doInBackground(Object... params)
	{
		// params[0] is the URL and params[1] is the update type, both cast to String. Any
		// exception here makes the result null.
		if(null != params)
		{
			try 
			{
				String strUrl = (String) params[0];
				updateType = (String) params[1];
				int flag = downloadData(strUrl);
				return flag;
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return null;
	}
	
	@Override
    protected void onProgressUpdate(Integer... values) 
    {
		int temp2 = values[0];
        if(temp2%2==0)
        {
        	count++;
        }
        else
        {
        	count = 0;
        }
        if(count==1)
        {
        	mProgressDialog.setProgress(temp2);//设置进度条
        }
        
        // 100 is published only when the bytes read equal the content length, so a partial
        // download never starts the installer.
        if(temp2 == 100) //Download completed, install the package
        {
        	installPackage();
        }
        
        super.onProgressUpdate(values);
    }
	
	/**
	 *  Shows the progress bar dialog box with icon.
	 */
	private void showProgressDialog(Activity activity)
	{
		mProgressDialog = new ProgressDialog(activity);
		//set the progress bar dialog box icon									
		mProgressDialog.setIcon(R.drawable.icon_update);
		mProgressDialog.setTitle("版本升级");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// Set progress bar style;
		mProgressDialog.setCancelable(false);//Back button does not cancel the dialog
		mProgressDialog.show();
	}
		 
	 // Download the file at url into the SD card download directory
		 
    public int downloadData(String url) throws IOException 
    {
       InputStream in = null;
       FileOutputStream out = null;
       try 
       {
           // 1.Converting the URL into the URL object
           filename = url.substring(url.lastIndexOf("/")+1); // The filename of the file from url string;
           URL myURL = new URL(url);
           URLConnection conn = myURL.openConnection();
           conn.connect();
           in = conn.getInputStream();
           this.fileSize = conn.getContentLength();// Access to the file size；
           // 2.Check the download information
           if (this.fileSize <= 0) 
           {
        	   throw new RuntimeException("无法获知文件大小 ");
           }
           if (in == null)
           {
        	   throw new RuntimeException("stream is null");
           }
           // 3.Download operations
           dir = getSDCardDir() + path;
           LogUtil.i("wifi",  "download apk dir="+dir);
           File fileDir = new File(dir);
           if(!fileDir.exists())
           {// target directory does not exist, create it
        	   fileDir.mkdirs();
           }
           if(fileDir == null)
           {
        	   publishProgress(100);
        	   return 0;
           }
           File file = new File(dir+filename);
           // Any earlier file with the same name is replaced by the new download.
           if(file.exists()){
        	   file.delete();
           }
           if (file != null &&!file.exists()) 
           {
        	   file.createNewFile();//Generating files
           }
           out = new FileOutputStream(file);// Writes the downloaded content to the target file
           byte[] buffer = new byte[1024];
           this.downLoadFileSize = 0;
           int percent = 0;
           int cur = 0;
           // isStop is static, so stopDownload() affects every instance. It stays set until
           // stopDownload(false) is called.
           while (!isStop()) 
           {
               cur = in.read(buffer);
               if (cur == -1) 
               {
                   break;
               }
               out.write(buffer, 0, cur);
               downLoadFileSize += cur;
               // The long cast keeps size * 100 from overflowing int for files over about 21 MB.
               // For example, 512 of 2048 bytes gives 25.
               percent = ((int) (((long) downLoadFileSize) * 100 / fileSize));//Total percentage
               publishProgress(percent);
           }
       } 
       catch (Exception error) 
       {
           error.printStackTrace();
       } 
       finally 
       {
	       try 
	       {
	           if (in != null)
	               in.close();
	           if (out != null)
	               out.close();
	       } 
	       catch (Exception error) 
	       {
	    	   LogUtil.e("tag","error: " + error.getMessage(), error);
	       }
       }
       /**
        * close the progress dialog once the download ends
        */
       if(mProgressDialog!=null)
       {
    	   mProgressDialog.dismiss();
       }
       LogUtil.i("DemoTest", "downLoadFileSize--->"+downLoadFileSize);
       return downLoadFileSize;
    } 
    
    //Execute the installation packages
	public void installPackage()
	{
		// Uses dir and filename set by downloadData(), so it must run after a download.
		String pkgname = dir+filename;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(pkgname)),"application/vnd.android.package-archive");
		mcontext.startActivity(intent);
	}
	
	public static void stopDownload(boolean flag) 
	{
		isStop = flag;
	}
	
	public boolean isStop() 
	{
		return isStop;
	}
	
	//Access to SD card directory
	private static String getSDCardDir() 
	{  
		String dir = null;  
		if (!isSDCardExist())
		{// Ensure that the SD card exists  
			return null;  
		}  
		File file = Environment.getExternalStorageDirectory();  
		dir = file.getAbsolutePath(); // SD卡目录  
		StatFs st = new StatFs(dir);
		
		// Fewer than 100 free blocks returns null, which means no download.
		if (st.getAvailableBlocks() < 100)
		{ // SD卡容量不足, 不进行下载  
			dir = null;  
		}  
		return dir;  
	}  
	/**
	 * Determine whether the SD card is mounted
	 *
	 * @return Returns true if the memory card exists, otherwise false
	 * 
	 */
	public static boolean isSDCardExist() 
	{
	    // Only MEDIA_MOUNTED counts. A read-only mount returns false.
	    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
