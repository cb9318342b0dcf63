/*
 * Static helpers shared by the app's screens: starting activities with or without clearing the
 * back stack, opening the error and message screens, and finishing a group of registered
 * activities together. It also reads plist.xml from the assets to map dictionary keys to values
 * and back, hashes strings to lowercase hex with SHA-1 or MD5, and builds a caret-separated device
 * descriptor. It also formats amounts, card numbers and dash-separated date strings. The only
 * shared state is the activity list: addActivity creates it on first use and drops it after
 * finishing everything it holds.
 */
package com.sellatec.citywallet.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Xml;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.ShowMessage;
import com.sellatec.citywallet.zhang_yin_act.ErrorAct;
import com.sellatec.citywallet.zhang_yin_act.ShowMessageAct;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;

public final class ZYActUtil {
	
	/**
	 * create collection who save activity,it is used to dismiss all activity
	 */
	private static LinkedList<Activity> activities;
	
	/**
	 * go to main page, clearing the activities above it
	 */
	public static void showHome(Activity activity) {
		Intent intent = new Intent(activity, AppMainForVip.class);
		// If the main activity is already in the task, CLEAR_TOP finishes the activities above it
		// and brings it forward instead of stacking a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	/**
	 * forward the activity
	 */
	public static void forwardAct(Activity src,
			Class<?> dst) {
		Intent intent = new Intent(src, dst);
		src.startActivity(intent);
	}
	
	/**
	 * go to assign page, clearing the activities above it
	 */
	public static void assignAct(Activity src, Class<?> dst) {
		Intent intent = new Intent(src, dst);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		src.startActivity(intent);
	}

	/**
	 * Interconversion number and map value
	 * 
	 * @param content
	 *            Context
	 * @param key_value
	 *            Map key
	 * @param parent_key
	 *            The parent of Map key
	 * @param flag
	 *            if true key-->value,otherwise value-->key
	 */
	public static String getPapers(Context content, String key_value,
			String parent_key, Boolean flag) {
		// Streams plist.xml: a dict start tag sets the current parent name, a string start tag
		// sets the current key name, and the text event that follows is compared. Example: inside
		// a dict named p, a string named a holding x gives x for (a, p, true) and a for (x, p,
		// false). With no match or a parse error the input comes back unchanged, which
		// ZYSignatureUtil.sign relies on to detect a miss.
		try {
			InputStream inputStream = content.getAssets().open("plist.xml");
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			boolean tag = false;
			String dictName = "";
			String nameValue = "";

			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					String tagName = parser.getName();
					if ("dict".equals(tagName)) {
						dictName = parser.getAttributeValue(null, "name");
					}
					if ("string".equals(tagName)) {
						nameValue = parser.getAttributeValue(null, "name");
						tag = true;
					}
				}
				if (parser.getEventType() == XmlPullParser.TEXT) {
					// tag is only true right after a string start tag, so whitespace text between
					// other elements is never compared; it is reset after each string's text.
					if (tag) {
						if (flag) {
							if (key_value.equals(nameValue)
									&& dictName.equals(parent_key)) {
								key_value = parser.getText();
								// Leaving at the first match means the first matching entry in
								// document order wins; the stream is still closed after the loop.
								break;
							}
						} else {
							if (key_value.equals(parser.getText())
									&& dictName.equals(parent_key)) {
								key_value = nameValue;
								break;
							}
						}
						tag = false;
					}
				}
				parser.next();
			}
			inputStream.close();
		} catch (Exception e) {
			LogUtil.e("JLBANK_S2.error", "数字字典转换失败", e);
		}
		return key_value;
	}

	/**
	 * getValue is from the module,key-->value,or value-->key
	 * 
	 * @param content
	 *            Context
	 * @param key_value
	 *            Map key or value
	 * @param parent_key
	 *            The parent of Map key
	 * @param flag
	 *            if true key-->value,or value-->key
	 * @return key or value
	 */
	public static String getValue(Context content, String key_value,
			String parent_key, Boolean flag) {
		String value = "";
		String eventName = "";
		String key_temp = "";
		try {
			InputStream inputStream = content.getAssets().open("plist.xml");
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();
			// Attributes are read by position: index 1 is taken as the parent name and index 0 as
			// the key. nextText moves the parser to the element's end tag, so the END_TAG case
			// sees the entry just read. A start tag with fewer than two attributes throws, and the
			// catch logs it before key_value is returned unchanged.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:

					String parentText = parser.getAttributeValue(1);
					if (parent_key.equals(parentText)) {
						eventName = parent_key;
					}
					key_temp = parser.getAttributeValue(0);
					value = parser.nextText();
					break;
				case XmlPullParser.END_TAG:
					if (flag) {
						if (parent_key.equals(eventName)
								&& key_temp.equals(key_value))
							return value;
					} else {
						if (parent_key.equals(eventName)
								&& value.equals(key_value)) {
							value = key_temp;
							return value;
						}
					}
					break;
				}
				eventType = parser.next();
			}
			inputStream.close();
		} catch (Exception e) {
			LogUtil.e("JLBANK_S2.error", "数字字典转换失败", e);
		}
		value = key_value;
		return value;
	}

	public static String twoDecimal(double decimal) {
		// The pattern always prints two decimals and at least one integer digit, with no grouping:
		// 5 gives "5.00", 1234.567 gives "1234.57".
		DecimalFormat fnum = new DecimalFormat("##0.00");
		String twoDecimal = fnum.format(decimal);
		return twoDecimal;

	}

	/**
	 * show some Message who is AlertDialog of People click to activity
	 * 
	 * @param title
	 *            the title of record
	 * @param message
	 *            the message of record
	 */
	public static void showToast(String title, String message, Activity act) {

		// With setCancelable(false) the back key and outside taps cannot close the dialog, so the
		// user has to press one of its two buttons.
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("激活",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {

							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * digesPSW hashes the password with SHA-1
	 * 
	 * @param psw
	 *            password
	 * @return hex string of the SHA-1 digest
	 */
	public static String digesPSW(String psw) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");

			// getBytes uses the default charset, UTF-8 on Android, so the hash is taken over the
			// UTF-8 bytes; if the algorithm is unavailable, the input string itself is returned.
			byte[] digest = md.digest(psw.getBytes());
			psw = bytesToHex(digest);
		} catch (NoSuchAlgorithmException e) {

		}
		return psw;
	}

	/**
	 * encryptForMD5 hashes the password with MD5
	 * 
	 * @param psw
	 *            password
	 * @return hex string of the MD5 digest
	 */
	public static String encryptForMD5(String psw) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(psw.getBytes());
			byte[] m = md5.digest();// 加密
			psw = bytesToHex(m);
		} catch (NoSuchAlgorithmException e) {

		}
		return psw;
	}

	private static String bytesToHex(byte[] bytes) {
		System.out.println(bytes);
		// Each byte becomes two lowercase hex characters: b & 0xFF turns a signed -1 into 255,
		// which gives "ff", and 10 gives "a", which gets a leading zero to make "0a". The result
		// is 40 characters for SHA-1 and 32 for MD5.
		StringBuilder buf = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			String hex = Integer.toHexString(b & 0xFF);
			if (hex.length() == 1) {
				buf.append("0");
			}
			buf.append(hex);
		}
		return buf.toString();
	}

	public static String digesTransactionPSW(String psw, String pk) {
		// Passes the PIN and the key pk to Hsmcli's PkEncryptAPin and returns its result in upper
		// case.
		Hsmcli hc = new Hsmcli();
		String transaction = hc.PkEncryptAPin(psw, pk);
		if (transaction != "") {
			transaction = transaction.toUpperCase();
		}
		return transaction;
	}

	public static String getUA(Context context) {
		StringBuilder builder = new StringBuilder();
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Fields joined by '^': brand, model, the literal Android, OS release, device ID,
		// subscriber ID and a fixed trailing 16. A null ID from the TelephonyManager is appended
		// as the text null.
		builder.append(android.os.Build.BRAND).append("^")
				.append(Build.MODEL).append("^").append("Android").append("^")
				.append(Build.VERSION.RELEASE).append("^")
				.append(tm.getDeviceId()).append("^")
				.append(tm.getSubscriberId()).append("^")
				.append("16");
		String ua = builder.toString();
		LogUtil.i("TestDemo", "ua---->" + ua);
		return ua;
	}

	public static String getImagePath(Context context, int position) {
		String urlimg = null;
		List<String> imageList = SharedPreferencesUtil.getImageList(context);
		// A position at or past the end of the stored image list yields null; otherwise the result
		// is the stored debit-card picture directory, a slash and the list entry.
		if (position < imageList.size()) {
			urlimg = SharedPreferencesUtil.getInitMessage(context)
					.getDEBIT_CARD_PIC_PATH() + "/" + imageList.get(position);
		}
		return urlimg;
	}

	public static List<String> initDate(Context context,
			ArrayList<String> listCards, boolean flag) {
		List<String> cardList;
		// A supplied list is returned as it is; only the stored card list gets an extra empty
		// entry when flag is true.
		if (listCards != null) {
			cardList = listCards;
		} else {
			cardList = SharedPreferencesUtil.getCardList(context);
			if (flag) {
				cardList.add("");
			}
		}
		return cardList;
	}

	public static void addActivity(Activity act, boolean flag) {
		if (activities == null) {
			activities = new LinkedList<Activity>();
		}
		activities.add(act);
		// With flag true, every registered activity is finished, including the one just added, and
		// the list is dropped so that later registrations start a new group.
		if (flag) {
			for (Activity activity : activities) {
				activity.finish();
			}
			activities.clear();
			activities = null;
		}
	}
	
	public static boolean isEasy(String s){
		boolean result = false;
		char[] psw = s.toCharArray();
		// True only when every character equals the first: "111111" is true and "112111" is false;
		// an empty string skips the loop and returns false.
		for(int i = 0;i<s.length();i++){
			if(s.charAt(0)==psw[i]){
				result = true;
			}else{
				result = false;
				break;
			}
		}
		return result;
	}
	
	public static  String getResoureDate(Context context,int resoureId){
		return context.getResources().getString(resoureId);
	}
	
	//用时间戳加一位随机数生成交易号
		public static String getTransactionId() {
			// A 17-digit millisecond timestamp plus one random digit gives an 18-character ID; two
			// calls in the same millisecond can only differ by that digit.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
	        Date curDate = new Date(System.currentTimeMillis());
	        String str = formatter.format(curDate);
	        Random rd=new Random(); //创建一个Random类对象
	        int p=rd.nextInt(10);//产生0到9范围内的随机数
	        str+=p;
	        LogUtil.i("TestDemo", "p--->"+p+"--->str---->"+str);
			return str;
		}
	/**
	 * 跳转到错误界面
	 * @param act
	 * @param jsonMessage
	 * @param mFlag 是否需要finish当前activity
	 */
	public static void setErrorAct(Activity act,JsonMessage jsonMessage,boolean mFlag){
		Intent intent = new Intent(act,ErrorAct.class);
		intent.putExtra("errorMessage", jsonMessage);
		act.startActivity(intent);
		// Finishing after startActivity removes the calling screen from the back stack once the
		// error screen has been launched.
		if(mFlag){
			act.finish();
		}
	}
	
	public static void setGape(Activity act,ShowMessage message){
		Intent intent = new Intent(act,ShowMessageAct.class);
		intent.putExtra("showMessage", message);
		act.startActivity(intent);
	}
	
	public static String getSplitCard(String cardNum){
		StringBuilder builder =  new StringBuilder();
		String mCardNum = cardNum;
		if(cardNum!=null){
			// Splits into groups of four from the left, separated by two spaces: "1234567890123"
			// becomes "1234  5678  9012  3". A null input gives an empty string.
			while(mCardNum.length()>4){
				String subNum = mCardNum.substring(0, 4);
				builder.append(subNum).append("  ");
				mCardNum = mCardNum.substring(4,mCardNum.length());
			}
			builder.append(mCardNum);
		}
		return builder.toString();
	}
	
	public static void hidePan(EditText et){
		InputMethodManager imm = (InputMethodManager) et.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard of the window that the EditText belongs to.
		imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
	}

	public static String[] getSplitTime(String time){
		String[] calendar = new String[2];
		if(time != null && !"".equals(time)){
			// Expects year-month-day separated by dashes and returns the year and month joined
			// with the 年 and 月 markers, plus the day. A null or empty input returns two null
			// entries.
			String[] data = time.trim().split("-");
			calendar[0] = data[0]+"年"+data[1]+"月";
			calendar[1] = data[2];
		}
		return calendar;
	}
	
	public static String[] getSplitTimeSecond(String time){
		String[] calendar = new String[3];
		if(time != null && !"".equals(time)){
			// Expects a single space between the day and the time, and does not trim, so leading
			// or trailing spaces end up in the fields.
			String[] data = time.split("-");
			calendar[0] = data[0]+"年"+data[1]+"月";
			String[] second = data[2].split(" ");
			calendar[1] = second[0];
			calendar[2] = second[1];
		}
		return calendar;
	}
	
	public static String[] getSplit(String time){
		String[] calendar = new String[3];
		if(time != null && !"".equals(time)){
			// Trims and splits on a space first, then splits the date part on dashes; the third
			// entry is the text after the first space.
			String[] ss = time.trim().split(" ");
			String[] data = ss[0].trim().split("-");
			calendar[0] = data[0]+"年"+data[1]+"月";
			calendar[1] = data[2];
			calendar[2] = ss[1];
		}
		return calendar;
	}
	
	/**
	 * 删除sd卡上的图片缓存文件
	 */
	public static void del_sdCard(boolean isPrompt) {
		// 判断SDCard是否已挂载
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			
			String sdCard = Constantparams.BANK_PIC_PATH;
			LogUtil.i("DemoTest", "sdCard---->"+sdCard);
			File file = new File(sdCard);
			// delete only succeeds on an empty directory, so if the folder still exists its
			// entries are deleted one by one: plain files directly, and for each subdirectory only
			// its direct entries.
			file.delete();
			if (file.exists()) {
				File[] files = file.listFiles();
				for (File subFile : files) {
					// 是目录
					if (subFile.isDirectory()) {
						File dirFile = new File(subFile.getAbsolutePath());
						File[] dirfiles = dirFile.listFiles();
						for (File dir : dirfiles) {
							dir.delete();
						}
					} else {
						subFile.delete();
					}
				}
				if (isPrompt) {
					GlbsToast.toastFromUiThread("sd文件数据删除");
				}
			} else if (isPrompt) {
				GlbsToast.toastFromUiThread("sd文件数据已删除");
			}
		} else if (isPrompt) {
			GlbsToast.toastFromUiThread("您的手机没有找到sd卡");
		}
	}

	public static boolean getContinuou(String str) {
		boolean flag = false;
		byte[] b = str.getBytes();
		for (int i = 0; i < b.length; i++) {
			if(i<b.length&&i!=0){
				// True only when each neighbouring pair of bytes differs by exactly one, in either
				// direction: "1234", "4321" and "1232" are true, "1245" is false, and inputs
				// shorter than two bytes are false.
				if (b[i] - b[i - 1] == 1 || b[i] - b[i - 1] == -1) {
					
					flag=true;
					
				} 
				else {
					return false;
				}
			}
		

		}
		return flag;
	}
	
	/**
	 * 按年月取当月天数
	 * 
	 * @param _year
	 * @param _month
	 * @return 当月的天数
	 */
	public static int getMaxDayOfMonth(int _year, int _month) {
		Calendar now = Calendar.getInstance();

		// Converts the 1-based month to Calendar's 0-based MONTH. For January the year goes down
		// by one and MONTH is set to 12, which the lenient Calendar rolls over to January of the
		// original year, giving 31.
		if (_month == 1) {
			--_year;
			_month = 12;
		} else {
			--_month;
		}

		// 先设为1号，避免当天日期超出目标月份天数时月份被顺延
		now.set(Calendar.DAY_OF_MONTH, 1);
		now.set(Calendar.YEAR, _year);
		now.set(Calendar.MONTH, _month);
		return now.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 获得几个月以前的日期
	 */
	public static String getUpDate(int month,String calendar) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(simpleDateFormat.parse(calendar));
			// If parsing fails, the calendar stays at the current time and no months are
			// subtracted.
			c.add(Calendar.MONTH, -month);
		} catch (ParseException e) {
			
		}
		// The month is not zero-padded here: 15 March minus one month gives year-2-01.
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + "01";
	}
	
	/**
	 * 
	 * 获得从今天起加上指定月数和天数后的时间
	 * @return someday
	 */
	public static String getAssignTime(String format,int mouth,int day){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, mouth);
		// The month is added before the days, so from the 31st, moving into a 30-day month first
		// clamps to the 30th and the days are counted from there.
		calendar.add(Calendar.DAY_OF_MONTH, day);
		return sdf.format(calendar.getTime());
	}

	
	/**
	 * 
	 * 获得指定某个月以前，本月第一天的时间
	 * @return someday
	 */
	public static String getAssignTime(int mouth){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -mouth);
		String[] startTime = sdf.format(calendar.getTime()).split("-");
		// Uses the zero-padded month from the yyyy-MM-dd format, unlike getUpDate.
		return startTime[0]+"-"+startTime[1]+"-"+"01";
	}
	public static String format(String s) {
		if (s == null)
			return "";
		if (s.length() < 1)
			return "";
		  DecimalFormat   twoDF   =   new   DecimalFormat("#,##0.00");
		  // Text that is not a number makes parseDouble throw; "1234567.8" is formatted as
		  // "1,234,567.80".
		  double num = Double.parseDouble(s);
		  return twoDF.format(num);
	}
	
	//判断两个字符串（年－月－日）大小,或者附加条件，两个时间之间的差值不能大于三个月
	public static boolean compare_date(String DATE1, String DATE2) {
		boolean flag = true;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			Calendar rightNow = Calendar.getInstance();
			rightNow.setTime(dt1);
			rightNow.add(Calendar.MONTH, 3);// 日期加3个月
			Date dt=rightNow.getTime();
	        // Returns false with a toast when the end date is before the start date or more than
	        // three calendar months after it. Equal dates and exactly three months pass, and a
	        // parse error is only printed, so the result stays true.
	        if ((dt2.getTime()-dt1.getTime()) < 0) {
	        	GlbsToast.toastFromUiThread("结束日期不能小于开始日期");
	        	flag=false;
	        }else if(dt2.getTime()-dt.getTime()>0){//时间范围不能大于3个月
	        	GlbsToast.toastFromUiThread("结束日期和开始日期范围不能大于3个月");
	        	flag=false;
	        }
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
		return flag;
	}
	public static String formatDivide(String s) {
		if (s == null)
			return "";
		if (s.length() < 1)
			return "";
		DecimalFormat   twoDF   =   new   DecimalFormat("#,##0.00");
		  double num = Double.parseDouble(s);
		  // Treats the input as hundredths: "123456" becomes "1,234.56".
		  return twoDF.format(num/100d);
	}
	
	public static String walletFormat(String s) {
		if (s == null)
			return "";
		if (s.length() < 1)
			return "";
		// Plain double text with no grouping or padding: "150" becomes "1.5" and "100" becomes
		// "1.0".
		return Double.parseDouble(s)/100+"";
	}
	
}
