/*
 * Copies bundled database files into device storage, each copy done once, and saves or loads
 * serialized objects. copyResFiles copies the EnterpriseBank.sqlite asset into the app's databases
 * folder, guarded by an "isCopy" preference flag. writeDBtoSDcard copies the raw city database to
 * external storage, or to the cache folder when none is mounted, and records the resulting path
 * under "DBpath". The write and read pairs serialize objects to BANK_PIC_PATH or to app-private
 * files, and the readers return a new empty object instead of null when reading fails.
 */
package com.sellatec.citywallet.util;

import android.content.Context;
import android.os.Environment;

import com.sellatec.citywallet.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class DataCopy {
	/**
	 * Shared by all instances, and each constructor overwrites it from the preference, so
	 * copyResFiles tests the value that its own new instance just loaded.
	 */
	private static boolean isCopy;
	private ConstPreferencesSetting mSetting;
	public Context mContext ; 
	public static final String DB_DIR = "EnterpriseBank.sqlite";
	public DataCopy(Context ctx) {
		mContext = ctx;
		mSetting = new ConstPreferencesSetting(mContext);
		isCopy = mSetting.getBooleanValue("isCopy");
		LogUtil.i("TEST","DataCopy is controst !" +isCopy );
	}
	
	public static void copyResFiles(Context ctx){
		DataCopy dc = new DataCopy(ctx);
		if(!isCopy){
			LogUtil.i("TEST","DataCopy copyResFiles is start");
			// startCopy catches every exception itself, so endCopy still stores the flag as true
			// when the copy throws, and later calls skip the copy.
			dc.startCopy();
			dc.endCopy();
		}
	}
	private void startCopy(){
		try{
			String strPath = mContext.getApplicationInfo().dataDir;
			String strDBDir = strPath + "/databases/";
			File dir = new File(strDBDir);
			if(!dir.exists()){
				// mkdir creates only this last folder level and does not create missing parents.
				dir.mkdir();
			}
			InputStream is = mContext.getResources().getAssets().open(DB_DIR);
			copyFile(is,strDBDir);
		}catch(Exception e ){
			e.printStackTrace();
			LogUtil.i("TEST","DataCopy  startCopy  is exception");
		}
		
	}
	private void endCopy(){
		mSetting.putBoolean("isCopy", true);
	}
	
	
	// 开始拷贝
	private void copyFile(InputStream is, String toDBDir) throws Exception {
		LogUtil.i("TEST","DataCopy  copyFile  is start");
		// The target keeps the asset's name, and FileOutputStream truncates any existing file
		// there.
		File file = new File(toDBDir, DB_DIR);
		FileOutputStream fos = new FileOutputStream(file);

		int len;
		byte[] buff = new byte[1024];
		// Copies in 1024-byte chunks until read returns -1 at the end of the stream, so a
		// 2500-byte asset is written as 1024, 1024 and 452 bytes.
		while ((len = is.read(buff)) > 0) {
			fos.write(buff, 0, len);
		}
		fos.flush();
		fos.close();
		is.close();
		LogUtil.i("TEST","DataCopy  copyFile  is end");
	}
	
	/**
	 * 将对象序列化写入 BANK_PIC_PATH 下的指定文件
	 * @param notes
	 */
	public  static void writeObject(Object notes,String filename) {
		  	File file = new File(Constantparams.BANK_PIC_PATH+"/"+filename);
		  	try {
		  	FileOutputStream outStream = new FileOutputStream(file);
		  	ObjectOutputStream objectOutputStream = new ObjectOutputStream(outStream);
		  	objectOutputStream.writeObject(notes);
		  	objectOutputStream.flush();
		  	outStream.close();
		  	objectOutputStream.close();
		  	} catch (FileNotFoundException e) {
		  	e.printStackTrace();
		  	} catch (IOException e) {
		  	e.printStackTrace();
		  	}
	}
	/**
	 * Reads the fixed file WalletUserData.obj, the file that writeObject produces when it is given
	 * that name.
	 */
	public static WalletCardListInfo readUserdData() {
	  	File file = new File(Constantparams.BANK_PIC_PATH+"/"+"WalletUserData.obj");
	  	
	  	WalletCardListInfo passNotices=null;
	  	try {
	  	FileInputStream inputStream = new FileInputStream(file);
	  	ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
	  	passNotices = (WalletCardListInfo) objectInputStream.readObject();
	  	} catch (StreamCorruptedException e) {
	  	e.printStackTrace();
	  	} catch (IOException e) {
	  	e.printStackTrace();
	  	} catch (ClassNotFoundException e) {
	  	e.printStackTrace();
	  	}
	  	// Missing, corrupt or unreadable data yields an empty WalletCardListInfo. A
	  	// ClassCastException from the cast is not caught and propagates to the caller.
	  	if(passNotices==null){
	  		passNotices = new WalletCardListInfo();
	  	}
	  	return passNotices;
	}
	
	public static  void writeDBtoSDcard(Context con){
		String DB= SharedPreferencesUtil.getString(con, "DBpath");
		// The copy runs only while the stored path still equals the default marker. The path is
		// saved only after a complete copy, so a failed attempt is retried on the next call.
		if(DB.equals("___no_data___")){  //判断是否为默认值  
		File file ;
		String sdpath="";
		int id = R.raw.city;
		
		//判断SDCARD是否存在
	    boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	    if(sdCardExist){
	    	// The trailing slash lets the line that saves the path append "city.sqlite" and form
	    	// the full file path.
	    	sdpath=Constantparams.BANK_PIC_PATH+"/";
		 
		  //判断文件或目录是否存在，不存在就先创建
	      DrawableCache.isExist(sdpath);
		  file = new  File(sdpath,"city.sqlite");
	    }else{
	    	file = new File(con.getCacheDir(), "city.sqlite");
	    	sdpath = con.getCacheDir()+"/";
	    }
		
		InputStream dbinput = con.getResources().openRawResource(id);

		try {
			// createNewFile just returns false when the file exists, and the stream below
			// truncates it anyway.
			file.createNewFile();
			FileOutputStream fout = new FileOutputStream(file);
		    byte[] buff = new byte[1024];
		    int len;
		    while ((len = dbinput.read(buff)) > 0) {
		    	 fout.write(buff, 0, len);  
		    }
			fout.flush();
			fout.close();
			dbinput.close();
			SharedPreferencesUtil .setString(con, "DBpath", sdpath+"city.sqlite");
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		}
	}
	/**
	 * 把对象序列化写入应用私有目录下的指定文件（商城用它保存购物车和浏览记录，文件名如 StoreMallData）
	 */
	public static void writeData(Object data, String filename, Context con) {
		try {
			// MODE_PRIVATE replaces any earlier content of the file, so each call stores exactly
			// one object.
			ObjectOutputStream out = new ObjectOutputStream(con.openFileOutput(filename, Context.MODE_PRIVATE));
			out.writeObject(data);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读出 writeData 写入的商城数据；文件不存在或无法读出时返回空的 SaveData
	 */
	public static com.ih.mallstore.bean.SaveData readUserdData(String filename, Context con) {
		com.ih.mallstore.bean.SaveData data = null;
		try {
			ObjectInputStream in = new ObjectInputStream(con.openFileInput(filename));
			data = (com.ih.mallstore.bean.SaveData) in.readObject();
			in.close();
		} catch (IOException e) {
			// A missing file arrives here as an IOException and is only logged, so the first read
			// before any write falls through to the empty SaveData below.
			LogUtil.i("TEST", "DataCopy readUserdData: no data in " + filename);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		if (data == null) {
			data = new com.ih.mallstore.bean.SaveData();
		}
		return data;
	}
}
