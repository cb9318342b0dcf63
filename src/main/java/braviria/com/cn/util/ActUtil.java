/*
 * Static helpers for an Android hotel-booking app, grouped by concern. Navigation helpers start
 * activities, and the home, login and progress-dialog classes are looked up by name from XmlParse
 * and loaded at run time. Request helpers wrap caller JSON in a fixed envelope and either sign it
 * into a query URL or return it as text; ID numbers are DES-encrypted with a key taken from
 * ConstantUtil.appKey. Device helpers build a user-agent string and find an IP address by Wi-Fi
 * state, network interfaces or an external web page. The class has no instance state: shared data
 * lives in the static hotel tables, H_CityListAct.citysNameId and the "commUser" preference file.
 */
package braviria.com.cn.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Xml;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import braviria.com.cn.act.H_CityListAct;
import braviria.com.cn.act.R;
import braviria.com.cn.bean.HotelCity;
import com.sellatec.citywallet.util.Hsmcli;
import braviria.com.cn.bean.ReqHotelListBean;
import braviria.com.cn.bean.VouchSetBean;
import com.sellatec.citywallet.act.core.GlbsToast;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.testget.testGet;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class ActUtil {
	/**
	 * Category codes 0 to 7, each distinct, exposed for callers that switch on a category.
	 */
	public static final int PERSON = 0;
	public static final int TAXI = 1;
	public static final int BUS = 2;
	public static final int BANK = 3;
	public static final int BEAUTY = 4;
	public static final int FOOD = 5;
	public static final int SHOP = 6;
	public static final int PLAY = 7;
	/**
	 * Name of the private SharedPreferences file that holds the single "COMMUSER" string written
	 * by addCommUser and read by getCommUser.
	 */
	private static final String SHARED_PREFERENCES_COMM_USER = "commUser";
	@SuppressWarnings("unused")
	private static LinkedList<Activity> activities;
	/** 返回的缓存数据不存在时的显示值 */
	public final static String FAILURE_STRING = "_____你要的数据不存在_____";

	/** 酒店品牌名称与集团id */
	public static String[][] hotelGroudIDs = { { "\u5982\u5bb6", "32" }, { "\u901f8", "41" },
			{ "\u98d8HOME", "67" }, { "7\u5929", "53" }, { "\u9996\u65c5\u5efa\u56fd", "6" },
			{ "\u683c\u6797\u8c6a\u6cf0", "44" }, { "\u5e03\u4e01", "111" }, { "\u6c49\u5ead", "56" },
			{ "\u9526\u6c5f\u4e4b\u661f", "34" }, { "\u9526\u6c5f", "7" }, { "\u6b23\u71d5\u90fd", "33" },
			{ "\u96c5\u9ad8", "2" }, { "\u6234\u65af", "47" }, { "\u667a\u9009\u5047\u65e5", "330" },
			{ "\u83ab\u6cf0", "35" }, { "\u5047\u65e5", "29154" }, { "\u79a7\u9f99", "78" },
			{ "\u4e2d\u5b89\u4e4b\u5bb6", "64" }, { "\u96c5\u60a6", "52" }, { "\u6d77\u822a", "28" },
			{ "\u4e16\u7eaa\u91d1\u6e90", "495" }, { "\u5c71\u6c34\u65f6\u5c1a", "74" },
			{ "\u9f99\u798f\u5bab", "60" }, { "\u9999\u683c\u91cc\u62c9", "11" },
			{ "\u897f\u7fe0\u4e4b\u65c5", "75" }, { "\u9038\u7fbd", "57" }, { "\u6d32\u9645", "15" },
			{ "\u7f8e\u5c45", "507" }, { "\u7ca4\u6d77", "17" }, { "\u5e0c\u5c14\u987f", "14" },
			{ "\u5343\u79a7", "58" }, { "\u65e5\u822a", "12" }, { "\u5a01\u65af\u6c40", "423" },
			{ "\u559c\u6765\u767b", "313" }, { "\u5cad\u5357\u4f73\u56ed", "355" },
			{ "\u4e3d\u601d\u5361\u5c14\u987f", "488" }, { "\u96c5\u8bd7\u9601\uff08Ascott\uff09", "36" },
			{ "\u7f8e\u7235", "621" }, { "\u798f\u670b\u559c\u6765\u767b", "29156" },
			{ "\u5e0c\u5c14\u987f\u9038\u6797", "29155" }, { "\u51ef\u5bbe\u65af\u57fa", "45" },
			{ "\u4e07\u8c6a\u884c\u653f\u516c\u5bd3", "29269" }, { "JW\u4e07\u8c6a", "29270" },
			{ "\u4e07\u4e3d", "393" }, { "\u94c2\u5c14\u66fc", "436" }, { "\u96c5\u4e50\u8f69", "7494" },
			{ "\u4e07\u6021", "17762" }, { "\u6e2f\u4e2d\u65c5\u7ef4\u666f", "21" },
			{ "\u9c81\u80fd\u9152\u5e97", "29299" }, { "\u661f\u6cb3\u6e7e", "6032" },
			{ "\u91d1\u9675\u8fde\u9501", "39" }, { "\u5bcc\u9a7f\u9152\u5e97", "61" },
			{ "\u67cf\u60a6", "739" } };
	/** 酒店品牌名称与集团id（另一排列顺序） */
	public static String[][] hotelLianGroudIDs = { { "\u5e0c\u5c14\u987f\u9038\u6797", "29155" },
			{ "\u51ef\u5bbe\u65af\u57fa", "45" }, { "\u4e07\u8c6a\u884c\u653f\u516c\u5bd3", "29269" },
			{ "JW\u4e07\u8c6a", "29270" }, { "\u4e07\u4e3d", "393" }, { "\u94c2\u5c14\u66fc", "436" },
			{ "\u96c5\u4e50\u8f69", "7494" }, { "\u4e07\u6021", "17762" },
			{ "\u6e2f\u4e2d\u65c5\u7ef4\u666f", "21" }, { "\u9c81\u80fd\u9152\u5e97", "29299" },
			{ "\u661f\u6cb3\u6e7e", "6032" }, { "\u91d1\u9675\u8fde\u9501", "39" },
			{ "\u5bcc\u9a7f\u9152\u5e97", "61" }, { "\u5982\u5bb6", "32" }, { "\u901f8", "41" },
			{ "\u98d8HOME", "67" }, { "7\u5929", "53" }, { "\u9996\u65c5\u5efa\u56fd", "6" },
			{ "\u683c\u6797\u8c6a\u6cf0", "44" }, { "\u5e03\u4e01", "111" }, { "\u6c49\u5ead", "56" },
			{ "\u9526\u6c5f\u4e4b\u661f", "34" }, { "\u9526\u6c5f", "7" },
			{ "\u667a\u9009\u5047\u65e5", "330" }, { "\u9999\u683c\u91cc\u62c9", "11" },
			{ "\u897f\u7fe0\u4e4b\u65c5", "75" }, { "\u9038\u7fbd", "57" }, { "\u6d32\u9645", "15" },
			{ "\u7f8e\u5c45", "507" }, { "\u7ca4\u6d77", "17" }, { "\u5e0c\u5c14\u987f", "14" },
			{ "\u5343\u79a7", "58" }, { "\u67cf\u60a6", "739" } };

	/**
	 * Every member is static, so an instance carries no state.
	 */
	public ActUtil() {
	}

	/**
	 * 返回首页
	 * */
	public static void showHome(Activity activity) {
		// The home activity's class name comes from XmlParse.getIntentHomeAction and is loaded
		// through the activity's own class loader. If the class cannot be found, the stack trace
		// is printed and no activity starts.
		Class mLoadClass = null;
		try {
			mLoadClass = activity.getClassLoader().loadClass(
					XmlParse.getIntentHomeAction(activity));
			Intent intent = new Intent(activity, mLoadClass);
			// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing home instance in
			// the task, so going home does not stack a new copy on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}
	/**
	 * 返回首页
	 * */
	public static void showHome(Activity activity,ReqHotelListBean reqBean) {
		// Same lookup and CLEAR_TOP launch as showHome(Activity), but it also carries the request
		// bean to the home screen.
		Class mLoadClass = null;
		try {
			mLoadClass = activity.getClassLoader().loadClass(
					XmlParse.getIntentHomeAction(activity));
			Intent intent = new Intent(activity, mLoadClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The receiving activity must read the bean with this exact key string. The call
			// compiles only because ReqHotelListBean is Serializable or Parcelable.
			intent.putExtra("社区参数beano1",reqBean);
			activity.startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns true only when a stored session id differs from the "___no_data___" sentinel.
	 * Otherwise it starts the login activity named by XmlParse and returns false, so the caller
	 * should abandon its action. A missing login class also yields false, and then nothing is
	 * started.
	 */
	public static boolean isLogin(Context con) {
		boolean result = false;
		try {
			String sessionId = SharedPreferencesUtil.getSessionid(con);
			if (sessionId.equals("___no_data___")) {
				Class mLoadClass = con.getClassLoader().loadClass(
						XmlParse.getIntentLoginAction(con));
				Intent intent = new Intent(con, mLoadClass);
				// Both flags go to the login screen as boolean extras, so it can tell that it was
				// opened from this check.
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
	 * Builds the progress dialog by reflection. The class named by XmlParse.getDialogProgress is
	 * created with its no-argument constructor, and then getProgressDialog(Context, String) is
	 * invoked with a loading message. Any failure, such as a missing class, method or constructor,
	 * is logged and null is returned, so callers must null-check.
	 */
	public static Dialog getDialog(Context mContext) {
		Dialog mPrgDlg = null;
		try {
			Class<?> clazz = mContext.getClassLoader().loadClass(
					XmlParse.getDialogProgress(mContext));
			Object ClassObj = clazz.newInstance(); // 返回Object类
			Method method_getUserName = clazz.getMethod(
					"getProgressDialog", new Class[] { Context.class,
							String.class });
			mPrgDlg = (Dialog) method_getUserName.invoke(ClassObj, mContext,
					"努力加载中...");
		} catch (Exception e) {
			LogUtil.ePrint(e);
		}
		return mPrgDlg;

	}
	
	/**
	 * 带页面跳转方法
	 * 
	 * @param src当前界面对象
	 *            ，dst目的界面对象
	 */
	public static void forwardAct(Activity src, Class<?> dst) {
		// Plain launch with no extras or flags; the current activity stays on the back stack.
		Intent intent = new Intent(src, dst);
		src.startActivity(intent);
	}

	/**
	 * 带页面跳转方法
	 * 
	 * @param src当前界面对象
	 *            ，dst目的界面对象，bundle传递参数
	 */
	public static void forwardAct(Activity src, Class<?> dst, Bundle bundle) {
		Intent intent = new Intent(src, dst);
		// Copies every entry of bundle into the intent's extras before launch.
		intent.putExtras(bundle);
		src.startActivity(intent);
	}

	/**
	 * 带页面跳转方法
	 * 
	 * @param src当前界面对象
	 *            ，dst目的界面对象，hasHeader呈现页面时是否有头
	 */
	public static void forwardAct(Activity src, Class<? extends Activity> clazz,
			boolean hasHeader) {
		Intent intent = new Intent(src, clazz);
		// The target reads the boolean extra "hasHeader" to decide whether to show its header.
		intent.putExtra("hasHeader", hasHeader);
		src.startActivity(intent);
	}

	/**
	 * 跳转方法，并删除上一个页面
	 * 
	 * @param src当前界面对象
	 *            ，dst目的界面对象
	 */
	public static void assignAct(Activity src, Class<?> dst) {
		Intent intent = new Intent(src, dst);
		// CLEAR_TOP only removes activities when an instance of dst already sits lower in the
		// task. Otherwise this behaves like forwardAct.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		src.startActivity(intent);
	}

	public static String twoDecimal(double decimal) {
		// The pattern always gives two fraction digits and at least one integer digit, with no
		// grouping. For example, 3.14159 gives "3.14", 0.5 gives "0.50" and 1234.5 gives
		// "1234.50". The decimal separator follows the default locale.
		DecimalFormat fnum = new DecimalFormat("##0.00");
		String twoDecimal = fnum.format(decimal);
		return twoDecimal;
	}

	/**
	 * digesPSW sha1密码加密
	 * 
	 * @param psw
	 * @return
	 */
	public static String digesPSW(String psw) {
		try {
			// Hashes the password's default-charset bytes with SHA-1 and returns 40 lowercase hex
			// characters. If SHA-1 is unavailable, the input is returned unchanged. The md5Bytes
			// variable holds the SHA-1 digest.
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			byte byteArray[] = psw.getBytes();
			byte[] md5Bytes = md.digest(byteArray);
			psw = bytesToHex(md5Bytes);
		} catch (NoSuchAlgorithmException e) {
		}
		return psw;
	}

	/**
	 * Emits exactly two lowercase hex characters per byte, so the output length is twice the input
	 * length. For example, byte 0x0A gives "0a" and byte -1 gives "ff".
	 */
	private static String bytesToHex(byte[] byteArray) {
		// new一个字符串缓冲区，准备将结果存入其中；
		StringBuilder hexStringBuffer = new StringBuilder(byteArray.length * 2);
		for (byte myByte : byteArray) {
			// 将Java中byte转int的值 与0xFF 相与，即可得到一个 0-255 之间的int 类型的整数。
			String hexString = Integer.toHexString(myByte & 0xFF);
			// 判断hexString字符串的长度，若长度为1，
			// 则说明这个十六进制表示的数字在0-F之间， 在其前面补0.
			if (hexString.length() == 1) {
				hexStringBuffer.append("0");
			}
			hexStringBuffer.append(hexString);
		}
		return hexStringBuffer.toString();
	}

	/**
	 * digesTransactionPSW 交易密码新规则加密
	 * 
	 * @param psw
	 * @param pk
	 * @return
	 */
	public static String digesTransactionPSW(String psw, String pk) {
		// Delegates the encryption of psw under pk to Hsmcli.PkEncryptAPin and upper-cases the
		// returned text.
		Hsmcli hc = new Hsmcli();
		String result = hc.PkEncryptAPin(psw, pk);
		if (result != "") {
			result = result.toUpperCase();
		}
		return result;
	}

	/**
	 * 获取设备参数
	 */
	public static String getUA(Context context) {
		// Joins six device fields with "^" and appends "14":
		// brand^model^Android^release^deviceId^subscriberId^14. A null device id or subscriber id
		// is appended as the text "null". The TelephonyManager calls need the phone-state
		// permission.
		StringBuilder sb = new StringBuilder();
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		sb.append(Build.BRAND).append("^") // 发行商
				.append(Build.MODEL).append("^") // 设备型号
				.append("Android").append("^") // 操作系统
				.append(Build.VERSION.RELEASE).append("^") // 系统版本
				.append(tm.getDeviceId()).append("^") // IMEI/MEID号
				.append(tm.getSubscriberId()).append("^") // IMSI
				.append("14");
		String ua = sb.toString();
		LogUtil.i("TestDemo","ua---->"+ua);
		return ua;
	}

	/**
	 * 判断密码是否由同一字符组成
	 * */
	public static boolean isEasy(String kl) {
		// True only when every character equals the first, so "aaaa" gives true and "aab" gives
		// false. A single character gives true, and an empty string gives false because the loop
		// never runs.
		boolean result = false;
		char[] klStr = kl.toCharArray();
		for (int i = 0; i < kl.length(); i++) {
			if (kl.charAt(0) == klStr[i]) {
				result = true;
			} else {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Looks up a value in assets/plist.xml. For each start tag, attribute 0 is the key, attribute
	 * 1 is compared with parent and the element text is the value. When tag is true, it returns
	 * the text whose key equals keyValue. When tag is false, it works in reverse and returns the
	 * key whose text equals keyValue. If nothing matches or parsing fails, keyValue itself is
	 * returned.
	 */
	public static String getValue(Context content, String keyValue,
			String parent, Boolean tag) {
		String value;
		try {
			value = "";
			String key = "";
			String key_parent = "";
			InputStream inputStream = content.getAssets().open("plist.xml");
			int type;
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(inputStream, "UTF-8");
			for (type = pullParser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = pullParser
					.next()) {
				switch (type) {
				case XmlPullParser.START_TAG: {
					// An element with fewer than two attributes makes getAttributeValue throw
					// IndexOutOfBoundsException, which lands in the catch and leads to the
					// keyValue fallback.
					String string = pullParser.getAttributeValue(1);
					// Once one element's second attribute equals parent, key_parent keeps that
					// value for the rest of the parse, so later elements are also accepted.
					if (parent.equals(string)) {
						key_parent = parent;
					}
					key = pullParser.getAttributeValue(0);
					// nextText reads the element's text and leaves the parser on that element's
					// end tag.
					value = pullParser.nextText();
					break;
				}
				// The key and value from the last start tag are checked only when an end tag event
				// arrives.
				case XmlPullParser.END_TAG:
					if (!tag) {
						if (parent.equals(key_parent)
								&& value.equals(keyValue)) {
							value = key;
							return value;
						}
					} else {
						if (parent.equals(key_parent)
								&& key.equals(keyValue)) {
							return value;
						}
					}
					break;
				default:
					break;
				}
			}
			inputStream.close();
		} catch (Exception e) {
			LogUtil.e("GLBS.error", "数字字典转换失败", e);
		}
		// 未找到时返回原值
		value = keyValue;
		// Reached on no match and after any exception, so callers cannot tell a miss from an
		// error.
		return value;

	}

	/**
	 * 判断连续性
	 * */
	public static boolean getContinuou(String kl) {
		// True only if each adjacent pair of bytes differs by exactly +1 or -1. So "1234" and
		// "4321" give true, "1213" also gives true, and "135" gives false. An empty or
		// one-character string gives false. The comparison runs on default-charset bytes, so
		// multi-byte characters are compared byte by byte.
		boolean result = false;
		byte[] b = kl.getBytes();
		for (int i = 0; i < b.length; i++) {
			if (i < b.length && i != 0) {
				if (b[i] - b[i - 1] == 1 || b[i] - b[i - 1] == -1) {
					result = true;
				} else {
					result = false;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 清除sd卡文件
	 * */
	public static void del_sdCard() {
		// Acts only when external storage is mounted. It deletes the direct children of
		// Constantparams.SAVEPIC_PATH and shows a toast for each outcome. File.delete does not
		// remove a non-empty subdirectory.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String sdCard = Constantparams.SAVEPIC_PATH;
			LogUtil.i("DemoTest","sdCard---->"+sdCard);
			File file = new File(sdCard);
			if (file.exists()) {
				File[] files = file.listFiles();
				for (File file2 : files) {
					file2.delete();
				}
				GlbsToast.toastFromUiThread("sd文件数据删除");
			} else {
				GlbsToast.toastFromUiThread("sd文件数据已删除");
			}
		} else {
			GlbsToast.toastFromUiThread("您的手机没有找到sd卡");
		}

	}

	/**
	 * 格式化时间
	 * */
	public static String switchData(String date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		formatter.parse(date, pos);
		return "";
	}
	/**
	 * Builds a signed GET URL. sentData is wrapped as
	 * {"Version":"1.1","Local":"zh_CN","Request":sentData}. The query is format=json, method,
	 * user, timestamp in seconds, signature and the URL-encoded envelope as data, followed by
	 * ConstantUtil.SpliteStr. If sentData is not valid JSON, the method returns null.
	 */
	public static String getURL(String connectAction, String sentData) {
		String URl = null;
		long timestamp = System.currentTimeMillis()/1000;
		try {
			JSONObject dataStr = new JSONObject();
			JSONObject RequestStr = new JSONObject(sentData);
			dataStr.put("Version", "1.1");
			dataStr.put("Local", "zh_CN");
			dataStr.put("Request", RequestStr);
			// signature = MD5(timestamp + MD5(envelopeJson + appKey) + secretKey). For timestamp T
			// and envelope E, it is MD5 of the text "T" followed by MD5(E + appKey) and then
			// secretKey. E is the same JSON text that is encoded into data, so the signature and
			// the payload match.
			String signature = MD5.GetMD5Code(timestamp+MD5.GetMD5Code(dataStr+ConstantUtil.appKey)+ConstantUtil.secretKey);
			// The five order and credit-card actions build the same query, but after
			// ConstantUtil.SpliteHttps instead of SpliteHttp.
			if (connectAction.equals(Constantparams.GenerateHotelOrder)) {
				URl = ConstantUtil.Localhost+ConstantUtil.SpliteHttps+"format=json"
						+"&method="+connectAction +"&user="+ConstantUtil.user+"&timestamp="+timestamp+"&signature="+signature+
						"&data="+testGet.encodeUri(dataStr.toString())
						+ ConstantUtil.SpliteStr;
			} else if (connectAction
					.equals(Constantparams.GenerateHotelOrderList)) {
				URl = ConstantUtil.Localhost+ConstantUtil.SpliteHttps+"format=json"
						+"&method="+connectAction +"&user="+ConstantUtil.user+"&timestamp="+timestamp+"&signature="+signature+
						"&data="+testGet.encodeUri(dataStr.toString())
						+ ConstantUtil.SpliteStr;
			} else if (connectAction
					.equals(Constantparams.GenerateHotelOrderCancel)) {
				URl = ConstantUtil.Localhost+ConstantUtil.SpliteHttps+"format=json"
						+"&method="+connectAction +"&user="+ConstantUtil.user+"&timestamp="+timestamp+"&signature="+signature+
						"&data="+testGet.encodeUri(dataStr.toString())
						+ ConstantUtil.SpliteStr;
			} else if (connectAction
					.equals(Constantparams.GenerateHotelOrderDetail)) {
				URl = ConstantUtil.Localhost+ConstantUtil.SpliteHttps+"format=json"
						+"&method="+connectAction +"&user="+ConstantUtil.user+"&timestamp="+timestamp+"&signature="+signature+
						"&data="+testGet.encodeUri(dataStr.toString())
						+ ConstantUtil.SpliteStr;
			} else if (connectAction
					.equals(Constantparams.method_creditcard_Check)) {
				URl = ConstantUtil.Localhost+ConstantUtil.SpliteHttps+"format=json"
						+"&method="+connectAction +"&user="+ConstantUtil.user+"&timestamp="+timestamp+"&signature="+signature+
						"&data="+testGet.encodeUri(dataStr.toString())
						+ ConstantUtil.SpliteStr;
			} else {
				// Every other action name uses the ConstantUtil.SpliteHttp separator after
				// Localhost.
				URl = ConstantUtil.Localhost+ConstantUtil.SpliteHttp+"format=json"
						+"&method="+connectAction+"&user="+ConstantUtil.user+"&timestamp="+timestamp+"&signature="+signature+
						"&data="+testGet.encodeUri(dataStr.toString())
						+ ConstantUtil.SpliteStr;
			}
			
			LogUtil.e("getURL", "请求url:" + URl);
			LogUtil.e("getURL", "data:" + dataStr.toString());
		} catch (Exception e) {
			// Any exception, mostly a malformed sentData, yields null, so callers must check
			// before using the URL.
			URl = null;
		}
		return URl;

	}
	/**
	 * Builds the same version/locale/request envelope as getURL but without signing or a URL, and
	 * returns its JSON text. Invalid sentData gives null.
	 */
	public static String getURLMap(String sentData) {
		String dataStr = null;
		long timestamp = System.currentTimeMillis()/1000;
		try {
			JSONObject dataStrs = new JSONObject();
			JSONObject RequestStr = new JSONObject(sentData);
			dataStrs.put("Version", "1.1");
			dataStrs.put("Local", "zh_CN");
			dataStrs.put("Request", RequestStr);
			LogUtil.e("getURL", "data:" + dataStrs.toString());
			dataStr = dataStrs.toString();
		} catch (Exception e) {
		}
		return dataStr;
	}

	/**
	 * 获得手机ip地址
	 * */
	public static String geMobileIpAdd() {
		// Returns the first non-loopback IPv4 address in the order the network interfaces and
		// their addresses are enumerated. It returns null when there is none or on any exception,
		// including a null interface list.
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						String mobileIp = inetAddress.getHostAddress()
								.toString();
						LogUtil.e("actutil", "获得手机地址mobileIp：" + mobileIp);
						return mobileIp;
					}
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取外网公网ip
	 */
	public static String geWiFiIpAdd() {

		// Fetches a public web page and returns the text between its first "[" and the next "]" as
		// the external address. A non-200 response, missing brackets or an I/O error all give the
		// fixed fallback address. On Android's main thread the request raises
		// NetworkOnMainThreadException, which is a RuntimeException and is not caught here.
		URL infoUrl = null;
		InputStream inStream = null;
		try {
			infoUrl = new URL("http://www.cmyip.com/");

			URLConnection connection = infoUrl.openConnection();

			HttpURLConnection httpConnection = (HttpURLConnection) connection;

			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

				inStream = httpConnection.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inStream, "utf-8"));

				StringBuilder strber = new StringBuilder();

				String line = null;

				while ((line = reader.readLine()) != null)

					strber.append(line + "\n");
				inStream.close();

				int start = strber.indexOf("[");
				int end = strber.indexOf("]", start + 1);
				if (start < 0 || end < 0) {
					return "203.0.113.10";
				}

				String mobileIp = strber.substring(start + 1, end);
				LogUtil.e("actutil", "获得手机地址mobileIp：" + mobileIp);
				return mobileIp;
			}
		} catch (MalformedURLException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		return "203.0.113.10";
	}

	/**
	 * 获取WIfi下的ip地址
	 */
	public static String getLoaclWifiIp(Context context) {
		WifiManager wm = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// 判断wifi是否开启
		if (!wm.isWifiEnabled()) {
			wm.setWifiEnabled(true);
		}

		WifiInfo wi = wm.getConnectionInfo();
		// 得到IP转换大int型
		int ipAdress = wi.getIpAddress();
		// 转换为点分格式的ip地址
		String ip = intToIp(ipAdress);
		return ip;
	}

	private static String intToIp(int i) {

		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);

	}

	/**
	 * 根据网络类型获取手机ip地址
	 * */
	public static String getIpByNetType(Context context) {
		LogUtil.e("actutil", "开始联网获得手机地址");
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		conn.getAllNetworkInfo();
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		manager.getActiveNetworkInfo();
		// Wi-Fi is checked first, so a device with both links reports its Wi-Fi address. With
		// neither connected, the result is the empty string.
		NetworkInfo.State wifiState = manager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).getState();
		String wifiIp = "";
		if (NetworkInfo.State.CONNECTED == wifiState) {
			wifiIp = getLoaclWifiIp(context);
		} else {
			NetworkInfo.State mobileState = manager.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE).getState();
			if (NetworkInfo.State.CONNECTED == mobileState) {
				wifiIp = geMobileIpAdd();
			}
		}
		return wifiIp;
	}

	/**
	 * 对身份证进行des
	 * */
	public static String getDESCardNo(String CardNo) {
		// Prefixes the number with the current Unix seconds and "#", giving "T#number", and
		// encrypts it with the last eight characters of ConstantUtil.appKey. The prefix makes each
		// call's ciphertext differ. An appKey shorter than eight characters throws from substring,
		// which is outside the try.
		long timestamp = System.currentTimeMillis()/1000;
		String key = ConstantUtil.appKey.substring(ConstantUtil.appKey.length() - 8, ConstantUtil.appKey.length());
		try {
			CardNo = timestamp+"#"+CardNo;
			CardNo = encryptDES(CardNo, key);
		} catch (Exception e) {
		}
		return CardNo;
	}

	/**
	 * DES in CBC mode with PKCS5 padding, with the key bytes used as the IV as well. The key must
	 * be exactly eight UTF-8 bytes: fewer makes DESKeySpec fail, and more gives an IV of the wrong
	 * length. Output is lowercase hex in multiples of 16 characters, so a 12-byte message pads to
	 * 16 bytes and gives 32 hex characters.
	 */
	public static String encryptDES(String message, String key)
			throws Exception {
		Cipher cipher;
		cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
		IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
		String auth = toHexString(cipher.doFinal(message.getBytes("UTF-8")));
		return auth;
	}

	/**
	 * Same encoding as bytesToHex: two lowercase hex digits per byte, zero-padded.
	 */
	public static String toHexString(byte b[]) {
		StringBuffer hexString = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			String plainText = Integer.toHexString(0xff & b[i]);
			if (plainText.length() < 2)
				plainText = "0" + plainText;
			hexString.append(plainText);
		}

		return hexString.toString();
	}
	
	/**
	 * citysNameId is walked as groups of {id, name} pairs, and the first pair whose id equals the
	 * argument gives its name. An unknown id returns the fixed default name. A null id throws.
	 */
	public static String getCityById(String id){
		String cityName = "北京";
		for (int i = 0; i < H_CityListAct.citysNameId.length; i++) {
			for (int j = 0; j < H_CityListAct.citysNameId[i].length; j++) {
				if (id.equals(H_CityListAct.citysNameId[i][j][0])) {
					cityName = H_CityListAct.citysNameId[i][j][1];
					return cityName;
				}
			}
		}
			return cityName;
		}
	/**
	 * Inverse of getCityById: returns the id of the first entry whose name matches, or "0101" when
	 * none does.
	 */
	public static String getCityIdByName(String cityName){
		String cityId = "0101";
		for (int i = 0; i < H_CityListAct.citysNameId.length; i++) {
			for (int j = 0; j < H_CityListAct.citysNameId[i].length; j++) {
				if (cityName.equals(H_CityListAct.citysNameId[i][j][1])) {
					cityId = H_CityListAct.citysNameId[i][j][0];
					return cityId;
				}
			}
		}
			return cityId;
		}

	/**
	 * // 检测网络
	 * 
	 */
	public static boolean isNetworkConnected(Context context) {
		// Returns false for a null context or when there is no active network. Otherwise it
		// returns that network's isAvailable.
		boolean onLine = false;
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				onLine = mNetworkInfo.isAvailable();
			}
		}
		return onLine;

	}

	/**
	 * 获取Api名称
	 * */
	public static String getAPICMALL(Context con) {
		// Returns the same constant prefix whatever context is passed.
		String APICMALLNames = "ih.allcmall.";
		return APICMALLNames;
	}

	/**
	 * 常用旅客入库
	 * */
	public static boolean addCommUser(Context con, String usersNmae) {
		// Frequent travellers are kept as one string of names, each followed by "#". Adding "B" to
		// "A#" stores "A#B#". The method returns false for a null or empty name or for an exact
		// duplicate, and true after saving. A name containing "#" would be split apart on read.
		boolean falgInfo = false;
		if (usersNmae == null || usersNmae.equals("")) {
			return falgInfo;
		}
		SharedPreferences sharedPreferences = con.getSharedPreferences(
				SHARED_PREFERENCES_COMM_USER, Context.MODE_PRIVATE);
		String namArrays = sharedPreferences.getString("COMMUSER",
				FAILURE_STRING);
		String namArray[] = namArrays.split("#");
		for (int i = 0; i < namArray.length; i++) {
			if (usersNmae.equals(namArray[i])) {
				return falgInfo;
			}
		}
		// FAILURE_STRING is the default when the key is missing, so the first name replaces the
		// sentinel instead of being appended to it.
		if (FAILURE_STRING.equals(namArrays)) {
			namArrays = usersNmae + "#";
		} else {
			namArrays = namArrays + usersNmae + "#";
		}
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("COMMUSER", namArrays);
			// commit writes synchronously, so getCommUser sees the new name as soon as this
			// returns.
			editor.commit();
			falgInfo = true;
		return falgInfo;

	}

	/**
	 * 获得常用旅客
	 * */
	public static String[] getCommUser(Context con) {
		// Returns an empty array when nothing is stored. Otherwise it splits on "#", and split
		// drops the trailing empty piece, so "A#B#" gives ["A","B"].
		String[] retArray = new String[0];
		String[] namArray = null;
		SharedPreferences sharedPreferences = con.getSharedPreferences(
				SHARED_PREFERENCES_COMM_USER, Context.MODE_PRIVATE);
		String namArrays = sharedPreferences.getString("COMMUSER",
				FAILURE_STRING);
		if (namArrays.equals(FAILURE_STRING)) {
			return retArray;
		} else {
			namArray = namArrays.split("#");
			return namArray;
		}
	}

	/**
	 * 获取最终请求地址
	 * */
	public static String getNewUrl(String urlStr,
			HashMap<String, String> paramStr, String actionName) {
		// Appends "?" and then "&key=value" for each map entry, so {"a":"1"} gives "base?&a=1".
		// Entries follow HashMap iteration order and values are not URL-encoded.
		String newUrl = null;
		newUrl = urlStr + "?";
		Iterator<String> keySetIterator = paramStr.keySet().iterator();
		while (keySetIterator.hasNext()) {
			String key = keySetIterator.next();
			String value = paramStr.get(key);
			String newUrlAgin = "&" + key + "=" + value;
			newUrl = newUrl + newUrlAgin;
		}
		return newUrl;
	}

	/**
	 * 初始化图片加载
	 * */
	public static void initImageLoader(Context context) {
		// A null context is a no-op. If ImageLoader is already initialised, the call also returns,
		// so only the first configuration applies.
		if (context == null) {
			return;
		}
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (imageLoader.isInited()) {
			return;
		}
		// Loads at reduced thread priority with a 10 MB memory cache and one cached size per
		// image. Newest requests go first (LIFO), and disc-cache file names are MD5 hashes of the
		// URLs.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCacheSize(10 * 1024 * 1024)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.defaultDisplayImageOptions(ActUtil.getImageOptions(context))
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 获得图片加载对象
	 * */
	public static DisplayImageOptions getImageOptions(Context con) {
		// Caches in memory and on disc, decodes with power-of-two sampling, and uses RGB_565 at 2
		// bytes per pixel. The placeholder from getDefaultPic is shown for both empty URIs and
		// images still loading.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true) // 在内存中缓存数据
				.cacheOnDisc(true) // 在SD中缓存数据
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.showImageForEmptyUri(getDefaultPic(con))
				// 空地址下显示默认图片
				.showStubImage(getDefaultPic(con)) // default默认图片
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		return options;
	}

	public static int getDefaultPic(Context con) {
		// Uses the bundled h_detail_pic_bg drawable when no "defaultImg" is stored or when
		// "is_start" is "1". Otherwise the stored string is parsed as a resource id, and a
		// non-numeric value throws NumberFormatException.
		String defualtRes = SharedPreferencesUtil.getString(con, "defaultImg");
		String is_start = SharedPreferencesUtil.getString(con, "is_start");
		int picRes = 0;
		if (defualtRes.equals("___no_data___")
				|| is_start.equals("1")) {
			picRes = R.drawable.h_detail_pic_bg;
		} else {
			picRes = Integer.valueOf(defualtRes);
		}
		return picRes;
	}

	/**
	 * 获得下一天的日期
	 * 
	 * @param old
	 *            :旧日期 dy_day：第i天
	 */
	public static String getNextDate(String old, int dy_day) {
		// Shifts a yyyy-MM-dd date by dy_day days and returns it in the same format. A negative
		// dy_day moves backwards. If old does not parse, date stays null and Calendar.setTime
		// throws.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(old);
		} catch (Exception e) {
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Adding to DAY_OF_YEAR carries into the next month and year, so one day past a month's
		// last day gives the first of the next month.
		calendar.add(Calendar.DAY_OF_YEAR, dy_day);
		return sdf.format(calendar.getTime());

	}

	/**
	 * 是否需要担保
	 * */
	public static boolean checkIsNeedVouch(VouchSetBean vouch, String roomNum,
			String areaTime) {
		// Returns false for a null vouch or when both flags are "false". The room rule applies
		// when roomNum exceeds getRoomCount. The time rule applies when the arrival hour is later
		// than the start time's hour, or when areaTime equals the literal compared below; it is
		// skipped if either time is empty. A flag pair matching none of the branches returns true.
		boolean result = false;
		String roomNums = roomNum.trim();
		String stayInLastTime = areaTime.trim();
		if (vouch != null) {
			// 都不需要担保
			if (vouch.getIsRoomCountVouch().equals("false")
					&& vouch.getIsArriveTimeVouch().equals("false")) {
				result = false;
			}
			// 都需要担保
			else if (vouch.getIsRoomCountVouch().equals("true")
					&& vouch.getIsArriveTimeVouch().equals("true")) {
				// 需要担保，判断房间数量
				int vouchNum = Integer.parseInt(vouch.getRoomCount());
				int buyNum = Integer.parseInt(roomNums);
				// With getRoomCount "2", booking "3" rooms needs a guarantee. Booking "2" falls
				// through to the time check.
				if (buyNum > vouchNum) {
					result = true;
				} else {
					// 需要先判断最晚时间是否存在，如果不存在则符合担保
					String VouchStartTime = vouch.getVouchStartTime();
					String VouchEndTime = vouch.getVouchEndTime();
					if (VouchStartTime.equals("") || VouchEndTime.equals("")) {
						result = result;
					} else {
						String str = VouchStartTime.substring(0, 2);
						String strs = VouchStartTime.substring(0, 4);
						String str1 = stayInLastTime.substring(0, 2);
						if (stayInLastTime.equals("次日06:00前")) {
							result = true;
						} else {
							// Only the first two characters are compared as hours. With start
							// "18:00", arrival "20:00" gives 20 > 18, so true, while "18:00" gives
							// false.
							if (Integer.parseInt(str1) > Integer.parseInt(str)) {
								result = true;
							}
						}
					}
				}
			}
			// 只需要担保房间数量
			else if (vouch.getIsRoomCountVouch().equals("true")) {
				int vouchNum = Integer.parseInt(vouch.getRoomCount());
				int buyNum = Integer.parseInt(roomNums);
				if (buyNum > vouchNum) {
					result = true;
				} else {
					result = result;
				}
			}

			// 只需要担保住店时间
			else if (vouch.getIsArriveTimeVouch().equals("true")) {
				// 需要先判断最晚时间是否存在，如果不存在则符合担保
				String VouchStartTime = vouch.getVouchStartTime();
				String VouchEndTime = vouch.getVouchEndTime();
				if (VouchStartTime.equals("") || VouchEndTime.equals("")) {
					result = result;
				} else {
					String str = VouchStartTime.substring(0, 2);
					String str1 = stayInLastTime.substring(0, 2);
					if (stayInLastTime.equals("次日06:00前")) {
						result = true;
					} else {
						if (Integer.parseInt(str1) > Integer.parseInt(str)) {
							result = true;
						}
					}
				}
			} else {
				// Reached when neither flag is "true" and they are not both "false", for example
				// when one value is missing or malformed.
				result = true;
			}

		}
		return result;
	}

	/**
	 * 生成城市json数据流
	 * */
	public static HashMap<String, Object> getCitysJSON() {
		// Flattens citysNameId into parallel lists. letterPositionList holds the flat index where
		// each group starts. letterCharList holds i at the first city of group i and -1 elsewhere,
		// but the very first city adds nothing, so it is one shorter than citys. For group sizes
		// [2,3], positions are [0,2] and chars are [-1,1,-1,-1].
		ArrayList<HotelCity> citys = new ArrayList<HotelCity>();
		ArrayList<Integer> letterCharList = new ArrayList<Integer>();// 纪录字母所在字符串
		ArrayList<Integer> letterPositionList = new ArrayList<Integer>();// 纪录字母第一次出现的位置
		ArrayList<String> citysName = new ArrayList<String>();
		HashMap<String, Object> citysDate = new HashMap<String, Object>();
		int letterIndex = 0;
		int letterCharPosito = 0;
		for (int i = 0; i < H_CityListAct.citysNameId.length; i++) {
			for (int j = 0; j < H_CityListAct.citysNameId[i].length; j++) {
				if (i == 0 && j == 0) {
					letterIndex++;
					letterPositionList.add(letterCharPosito);
				} else if (j == 0) {
					letterCharList.add(letterIndex);// 把每个字母的出现位置都存起来
					letterPositionList.add(letterCharPosito);// 把每个字母第一次出现的位置存起来
					letterIndex++;
				} else {
					letterCharList.add(-1);// -1标识改位置无字母
				}
				letterCharPosito++;
				citysName.add(H_CityListAct.citysNameId[i][j][1]);
				HotelCity city = new HotelCity();
				// Any exception from the setters is swallowed, and the city is still added,
				// possibly half filled.
				try {
					city.setCityName(H_CityListAct.citysNameId[i][j][1]);

					city.setCityId(H_CityListAct.citysNameId[i][j][0]);

				} catch (Exception e) {
				}
				citys.add(city);
			}
		}
		citysDate.put("citys", citys);
		citysDate.put("citysName", citysName);
		citysDate.put("letterCharList", letterCharList);
		citysDate.put("letterPositionList", letterPositionList);
		return citysDate;
	}
	
	/**
	 * 判断两张图片是否相同
	 * @return true like,false is not like
	 * */
	public static boolean checkSamePitcures(ArrayList<String> hds,String hd){
		// Compares the strings with equals, not the image contents. It returns true on the first
		// entry equal to hd and false for an empty list.
		boolean falg = false;
		if (hds.size() >= 1) {
			for (String newPitcure : hds) {
				if (newPitcure.equals(hd)) {
					falg = true; 
					break;
				}
			}
		} 
		return falg;
	}
}
