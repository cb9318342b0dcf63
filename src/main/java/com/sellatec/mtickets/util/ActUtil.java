/*
 * Groups static helpers shared across screens. Navigation helpers start Activities; home and login
 * targets are class names read from XmlParse config and loaded by reflection. Other helpers
 * convert between cent and yuan strings, hash passwords to hex, validate amounts, emails and
 * password patterns, and translate codes through the assets file plist.xml. The rest set up
 * ImageLoader, build a device user-agent string, compare date ranges and clear the cached picture
 * directory.
 */
package com.sellatec.mtickets.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Xml;

import com.sellatec.citywallet.util.Hsmcli;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/** 
 * 工具类
 * 
 */
public final class ActUtil{

	private static LinkedList<Activity> activities;
	
	
	/**
	 * 显示主页
	 * @param act
	 */
	public static void showHome(Activity act){
		try {
			// CLEAR_TOP reuses an existing home Activity and drops the screens above it. If the
			// class cannot be loaded, the trace is printed and no navigation happens.
			Class mLoadClass = act.getClassLoader().loadClass(XmlParse.getIntentHomeAction(act));
			Intent intent = new Intent(act,mLoadClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			act.startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 显示主页
	 * @param act
	 */
	public static void showHome(Activity act,int index){
		try {
			Class mLoadClass = act.getClassLoader().loadClass(XmlParse.getIntentHomeAction(act));
			Intent intent = new Intent(act,mLoadClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The receiving home screen reads "index" to pick its initial view.
			intent.putExtra("index", index);
			act.startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 判断是否登录
	 */
	public static boolean isLogin(Context con) {
		boolean result = false;
		try {
			// Returns true only when a session id other than the logged-out marker is stored.
			// Otherwise it starts the login screen and returns false, and it also returns false if
			// the login class fails to load.
			if (SharedPreferencesUtil.getSessionid(con).equals("___no_data___")) {
				
				Class mLoadClass = con.getClassLoader().loadClass(XmlParse.getIntentLoginAction(con));
				Intent intent = new Intent(con, mLoadClass);
				intent.putExtra("fromCode", true);
				intent.putExtra("returnCode", true);
				con.startActivity(intent);
				
			} else {
				result = true;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return result;
		
	}
	
	/**
	 * 转跳至其他activity
	 * @param src	转跳来源页面
	 * @param dst	转跳目的页面
	 */
	public static void forwardAct(Activity src, Class<?> dst) {
		Intent intent = new Intent(src, dst);
		src.startActivity(intent);
	}
	
	/**
	 * 获取内购主站地址
	 * @return
	 */
	public static String getAPICMALL(Context con){
		return SharedPreferencesUtil.getString(con, "API_CMAIL");
	}
	
	/**
	 * 初始化图片管理器
	 * @param context
	 */
	public static void initImageLoader(Context context) {
		
		// ImageLoader is a process-wide singleton, so init runs only on the first call. LIFO order
		// serves the most recently requested images first, and Md5FileNameGenerator names
		// disc-cache files by the MD5 of the image URI.
		if(!ImageLoader.getInstance().isInited()){
			
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			        .threadPriority(Thread.NORM_PRIORITY - 2)
			        .denyCacheImageMultipleSizesInMemory()
			        .discCacheFileNameGenerator(new Md5FileNameGenerator())
			        .tasksProcessingOrder(QueueProcessingType.LIFO)
			        .build();
			
			ImageLoader.getInstance().init(config);
		}
		
	}
	
	/**
	 * 获取默认的图片
	 * @param con
	 * @return
	 */
	public static int getDefaultPic(Context con){
		
		String defualtRes = SharedPreferencesUtil.getString(con, "defaultImg");
		
        int picRes = 0;
    	// The stored value is a resource id kept as text, and 0 is returned when nothing is
    	// stored. A non-numeric stored value makes Integer.valueOf throw NumberFormatException.
    	if(!defualtRes.equals("___no_data___")){
    		
    		picRes = Integer.valueOf(defualtRes);
    	
        }
    	return picRes;
	}
	public static int getDefaultHeader(Context con){
		String defualtRes = SharedPreferencesUtil.getString(con, "default_header");
		int picRes = 0;
		if(!defualtRes.equals("___no_data___")){
			
			picRes = Integer.valueOf(defualtRes);
			
		}
		return picRes;
	}
	/**
	 * 转跳至其他activity
	 * @param src	转跳来源页面
	 * @param dst	转跳目的页面
	 */
	public static void forwardAct(Activity src, Class<?> dst,Bundle bundle) {
		Intent intent = new Intent(src, dst);
		intent.putExtras(bundle);
		src.startActivity(intent);
	}
	
	/**
	 * 转跳至其他activity
	 * @param src	转跳来源页面
	 * @param clazz	转跳目的页面
	 */
	public static void forwardAct(Activity src, Class<? extends Activity> clazz,boolean hasHeader) {
		Intent intent = new Intent(src, clazz);
		intent.putExtra("hasHeader", hasHeader);
		src.startActivity(intent);
	}
	
	public static void assignAct(Activity src, Class<?> dst){
		Intent intent = new Intent(src, dst);
        // Unlike forwardAct, this clears any Activities above an existing instance of dst.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		src.startActivity(intent);
		
	}
	
	//分转换成元
	public static String divideDecimal(String money){
		String result ;
		
		// Converts cents to yuan with exactly two decimals and no grouping. For example, "1234"
		// becomes 12.34, shown as "12.34", and "5" becomes "0.05". Null or empty input yields the
		// placeholder text instead of a number.
		if(money != null && money.length()> 0 ){
			Double decimal = Double.valueOf(money);
			
			decimal = decimal/100 ;
			
			DecimalFormat    fnum  =   new  DecimalFormat("##0.00");      
			
			result  =  fnum.format(decimal);    
		}else{
			result = "暂未获取" ;
		}
		
		
		return result ;
	}
	
	//MD5加密
	public static String encryptForMD5(String password) {
		
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(password.getBytes());
			byte[] digest = md5.digest();
			
			// The result is 32 lowercase hex characters. If MD5 is unavailable, the input is
			// returned unchanged. getBytes uses the platform default charset, so non-ASCII input
			// hashes depend on it.
			password = bytesToHex(digest);
			
			
		} catch (NoSuchAlgorithmException e) {
		}
		
		return password;

	}

	//SHA-1加密
	public static String digesPSW(String password){
		
		try {
	        MessageDigest md = MessageDigest.getInstance("SHA-1");
	        byte[] digest = md.digest(password.getBytes()); //input is a String
	        // SHA-1 gives 40 hex characters, and the input is again returned unchanged if the
	        // algorithm is missing.
	        password = bytesToHex(digest);
	    } catch (NoSuchAlgorithmException e) {
	    }
		
		return password;
    }
	
	//字节数组转换为十六进制字符串
	private static String bytesToHex(byte[] bytes) {
	    StringBuilder buf = new StringBuilder(bytes.length * 2);
	    for (byte b : bytes) {
	        // Masking with 0xff stops sign extension, so byte -1 gives "ff" rather than
	        // "ffffffff". Single digits are zero-padded, so 0x0a becomes "0a".
	        String hex = Integer.toHexString(b & 0xff);
	        if (hex.length() == 1) {
	            buf.append("0");
	        }
	        buf.append(hex);
	    }
	    return buf.toString();
	}
	
	//IOS pin 转换加密算法
	public static String digesTransactionPSW(String password,String pk){
		Hsmcli hc=new Hsmcli();
		String transaction= hc.PkEncryptAPin(password, pk);
		
		if(transaction != ""){
			transaction = transaction.toUpperCase();
		}
		
		return transaction;
	}
	
	//获取UA
	public static String getUA(Context context){
		StringBuilder builder = new StringBuilder() ;
		
		TelephonyManager tm = (TelephonyManager)context.getSystemService(context.TELEPHONY_SERVICE);
		
		// The fields are joined by "^" in a fixed order: brand, model, the literal Android,
		// release, device id, subscriber id, then a literal 1. The TelephonyManager values can be
		// null on devices without a SIM or without permission.
		builder.append(Build.BRAND).append("^")
		.append(Build.MODEL).append("^")
		.append("Android").append("^")
		.append(Build.VERSION.RELEASE).append("^")
		.append(tm.getDeviceId()).append("^")
		.append(tm.getSubscriberId()).append("^")
		.append("1");
		
		String ua = builder.toString() ;
		
		LogUtil.i("TestDemo", "ua---->"+ua);
		 
		 return ua ;
	}
	
	
	
	//判断密码是否由同一个字符组成
	public static boolean isEasy(String password){
		
		boolean result = false ;
		
		char[] psw = password.toCharArray(); 
		
		// The result is true only if every character equals the first, so "1111" gives true and
		// "1121" stops at index 2 with false. An empty string never enters the loop and gives
		// false.
		for(int i=0; i<password.length(); i++){
		  
			if(password.charAt(0) == psw[i]){
				
				result = true ;
				
			}else{
				
				result = false ;
				
				break;
	        }
		}
		return result ;
	}
	
	
	
	//数字字典转换
	public static String getValue(Context content,String key_value,String parent_key,Boolean flag){
        InputStream inputStream;
        String key = "";
        String value = "";
        String parentId = "";
        
		try {
			inputStream = content.getAssets().open("plist.xml");
			
			XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT){
                
                switch (eventType){
                    case XmlPullParser.START_TAG:
                        // Attribute 1 is read as the parent key and attribute 0 as the key. Once
                        // any tag's parent matches, parentId stays set for the rest of the scan.
                        String parentKey = parser.getAttributeValue(1);
                        if(parent_key.equals(parentKey)){
                        	parentId = parent_key ;
                        }
                        key = parser.getAttributeValue(0);
                        // nextText consumes the element's text and leaves the parser on its end
                        // tag, which the next() below steps past.
                        value = parser.nextText();
                        break;
                    case XmlPullParser.END_TAG:
                    	// With flag true, the value of the entry whose key equals key_value is
                    	// returned. With flag false, the key whose value equals key_value is
                    	// returned.
                    	if(flag){
                    		if(parent_key.equals(parentId) && key.equals(key_value)){
                    			return value ;
                    		}
                    	}else{
                    		if(parent_key.equals(parentId) && value.equals(key_value)){
                    			return key ;
                    		}
                    	}
                    	break;
                    default:
                        break;
                }

                eventType = parser.next();
            }
            inputStream.close();

		} catch (Exception e) {
			LogUtil.e("GLBS.error", "数字字典转换失败", e);
		}
		
		// key_value itself comes back when nothing matches or when opening or parsing fails, so
		// callers always get a displayable string.
		return key_value ;
		
	}
	
	//判断密码是否连续
	public static boolean getContinuou(String input){
		boolean flag = false ;
		byte[] bytes = input.getBytes();
		for(int i=0;i<bytes.length;i++){
			if(i< bytes.length && i!=0){
				// Every adjacent pair of bytes must differ by exactly 1 in either direction, so
				// "1234", "4321" and "121" give true, and "1235" gives false at its last pair.
				// Input of zero or one byte returns false.
				if(bytes[i] - bytes[i-1] == 1 || bytes[i] - bytes[i-1] == -1){
					flag = true ;
				}else{
					flag = false ;
					break;
				}
			}
        }
		
		return flag ;
	}
	
	public static boolean compare_date(Context context,String DATE1,String DATE2) {
		
		boolean flag = true ;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            
            // Whole days between the dates, truncated toward zero. Dates 91 days apart give 91 and
            // are rejected, while 90 days passes.
            long time = 24*60*60*1000;
            long timeSum = (dt2.getTime() - dt1.getTime())/time ;
            
            if (dt2.getTime() - dt1.getTime() < 0) {
            	PromptUtil.showToast(context, "结束日期不能小于开始日期");
            	
            	flag = false ;
                
            } else  if(timeSum > 90){
            	
            	PromptUtil.showToast(context, "结束日期和开始日期范围不能大于3个月");
            	
            	flag = false ;
            }
        } catch (Exception exception) {
            // An unparsable date only prints the trace, and flag stays true.
            exception.printStackTrace();
        }
        
        return flag ;
    }
	
	//删除内存卡中的图片
	public static void del_sdCard(Context context){
		String sdCard ;
		if (Environment.getExternalStorageState().equals(  
                Environment.MEDIA_MOUNTED)) { 
			
			sdCard = getSavePath(context);
			
			LogUtil.i("DemoTest", "sdCard---->"+sdCard);
			
			File file = new File(sdCard);
			
			// File.delete only removes a directory that is empty. If the directory survives, its
			// files are deleted, along with the files inside each immediate subdirectory.
			file.delete();
			
			if(file.exists()){   //检测目录是否存在
				
				  File[] files = file.listFiles();
				  //循环获取目录下的文件 
				  for(File subFile : files){ 
					  if(subFile.isDirectory()){
						  File dirFile = new File(subFile.getAbsolutePath());
						  File[] dirfiles = dirFile.listFiles();
						  
						  for(File dir : dirfiles){
							  dir.delete();
						  }
					  }else{
						  subFile.delete();
					  }
					  
				  }//循环获取目录下的文件 结束 
			}
			
		}else{
			return ;
		}
	}
	
	//截取时间长度 截取到年月日即可
	public static String cutDate(String date){
		
		String result = "" ;
		
		// Keeps only the text before the first space, so a "date time" value is cut to its date
		// part. A string without a space is returned as is.
		if(date.contains(" ")){
			String[] arr = date.split(" ");
			result = arr[0] ;
			return result ;
		}
		
		return date ;
	}
	
	public static String formatDivide(String s) {
        String result = "" ;

        if (s == null || s.length() < 1) {
            return result ;
        }
        
        //传分单位，转换为元
        double num = Double.parseDouble(s) / 100.0;

        // Same cent-to-yuan division as divideDecimal, but with thousands grouping and an empty
        // result for null or empty input. For example, "123456" becomes "1,234.56".
        NumberFormat formater = new DecimalFormat("#,##0.00");
        result = formater.format(num);
        return result;
    }
	
	//元转换成分
	public static String formatMoney(String s) {
        String result = "" ;

        if (s == null || s.length() < 1) {
            return "" ;
        }
        
        //传元单位，转换为分
        double num = Double.parseDouble(s) * 100.0;

        // Rounding absorbs binary floating error. "0.1" times 100 is 10.000000000000002 and rounds
        // to 10, and "12.345" becomes 1234.5 and rounds to 1235.
        long som = Math.round(num);
        
        result = String.valueOf(som);
        
        return result;
    }
	
	public static String formatDistance(String s){
		String result = "";
		if (s == null || s.length() < 1) {
			return "";
		}
		// Divides by 1000 and keeps one decimal, so "2345" becomes 2.345, shown as "2.3".
		double num = Double.parseDouble(s)/1000;
		NumberFormat nf = new DecimalFormat("#0.0");
		result = nf.format(num);
		return result;
	}
	
	public static String getPapers(Context content,String key_value,String parent_key,Boolean flag){
        InputStream inputStream ;
        String dictName = "";
        String nameValue = "";
        boolean tag = false;
		try {
			inputStream = content.getAssets().open("plist.xml");
			
			XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT){
            	
            	if(parser.getEventType() == XmlPullParser.START_TAG){
            		String tagName = parser.getName() ;
	            	// Tracks the name of the enclosing dict and of the current string element. tag
	            	// marks that the next text event belongs to that string element.
	            	if("dict".equals(tagName)){
	            		dictName = parser.getAttributeValue(null, "name");
	            	}
	            	if("string".equals(tagName)){
	            		nameValue = parser.getAttributeValue(null, "name");
	            		tag = true;
	            	}
            	}
            	
            	if((parser.getEventType() == XmlPullParser.TEXT)&&(tag)){
            		// Only the first text event after a string start tag is tested, because tag is
            		// cleared afterwards. A match breaks out of the scan with key_value replaced
            		// by the text (flag true) or by the string's name (flag false).
            		if(flag){
                    	if(key_value.equals(nameValue) && dictName.equals(parent_key)){
                    		key_value = parser.getText() ;
                    		break;
                    	}
            		}else{
                    	if(key_value.equals(parser.getText()) && dictName.equals(parent_key)){
                    		key_value = nameValue ;
                    		break;
                    	}
            		}
            		tag = false; 
            	}
            	
            	parser.next();
            }
            inputStream.close();

		} catch (Exception e) {
			LogUtil.e("GLBS.error", "数字字典转换失败", e);
		}
		
		return key_value ;
		
	}

	//判断金额是否合法
	public static boolean isNum(String moneyStr,Context con){
		String hinttxt = null;
		boolean valid = false;
		
		if(moneyStr.length() == 0){
			
			hinttxt = "请输入有效金额";
			
		}else if(moneyStr.startsWith(".") || moneyStr.endsWith(".") || moneyStr.startsWith("00")){
			
			hinttxt = "请输入有效金额";
			
		}else if(moneyStr.contains(".")){
			
			String[] parts= moneyStr.split("\\."); 
			
			if(parts[0].length() > 9){
				
				hinttxt = "你输入金额的整数不能多于9位";
				
			}else if(parts[1].length() >= 3){
				
				hinttxt = "你输入金额的小数不能多于2位";
			}else if(Double.parseDouble(moneyStr) == 0){
				hinttxt = "请输入有效金额";
			}
		}else if(moneyStr.length() > 9){
			
			hinttxt = "你输入金额的整数不能多于9位";
			
		}else if(moneyStr.length()>0 ){
			if(Double.parseDouble(moneyStr) == 0){
				hinttxt = "请输入有效金额";
			}
			
		}
		
		if(hinttxt != null){
			
			PromptUtil.showDialog(con, hinttxt);
			
		}else{
			
			valid = true;
		}
		
		return valid ;
	}
	
	//判断邮箱是否合法
	public static boolean isEmail(String strEmail) {
		
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		
		Pattern p = Pattern.compile(strPattern);
		
		Matcher m = p.matcher(strEmail);
		
		return m.matches();
	}
	
	   /**
     * 获取图片缓存路径
     * @param context
     * @return
     */
    public static String getSavePath(Context context){
    	String path = SharedPreferencesUtil.getString(context, "picSavePath");
		return path;
    }
	
	
	
	
	 public static void toPage(String toPage,Activity act){
 		try {
			// toPage must be a fully qualified class name. Loading failures only print the trace.
			Class mLoadClass = act.getClassLoader().loadClass(toPage);
			Intent intent = new Intent(act,mLoadClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			act.startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
     }
}
