/*
 * Static helpers shared by the app's screens: they start activities with Intents, check login
 * against a stored session id, validate and format money strings, hash strings, read phone
 * contacts, draw QR codes, look up an XML dictionary asset, and build label/value rows for payment
 * screens. Most helpers keep no state and read or write shared preferences through
 * SharedPreferencesUtil, treating the stored string "___no_data___" as an absent value. The
 * class's own mutable state is the activities list that addActivity fills and empties. initconfig
 * writes preference keys that getImageUrl, getDefaultPic and del_sdCard later read; those readers
 * fall back when the keys are absent. Validation helpers show a toast and return a boolean, so
 * callers only branch on the result.
 */
package com.sellatec.citywallet.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.KeyValue;
import com.sellatec.citywallet.bean.ModuleDisplayBean;
import com.sellatec.citywallet.bean.P_BankStyle;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.login.AppLoginAct;
import com.ih.impl.xml.XmlParse;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Final and made only of static members, so callers use it without an instance.
 */
public final class ActUtil {

	/**
	 * 跳转首页
	 * @param act
	 */
	public static void showHome(Activity act){
		Intent intent = new Intent(act,AppMainForVip.class);
		// With CLEAR_TOP, if the main screen is already in the back stack, every activity above it
		// is removed instead of a second main screen being stacked on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		act.startActivity(intent);
	}
	
	/**
	 * 页面的跳转
	 * @param sourcClass
	 * @param targetClass
	 */
	public static void forwardAct(Activity sourcClass,Class<?> targetClass) {
		Intent intent = new Intent(sourcClass, targetClass);
		sourcClass.startActivity(intent);
	}

	/**
	 * 页面的传值跳转
	 * 
	 * @param sourcClass
	 * @param targetClass
	 */
	public static void forwardAct(Activity sourcClass,Class<?> targetClass, Bundle bundle) {
		Intent intent = new Intent(sourcClass, targetClass);
		intent.putExtras(bundle);
		sourcClass.startActivity(intent);
	}

	/**
	 * 
	 * @param sourcClass
	 * @param targetClass
	 * @param fromCode
	 */
	public static void forwardAct(Activity sourcClass, Class<? extends Activity> targetClass, boolean fromCode) {
		Intent intent = new Intent(sourcClass, targetClass);
		// The boolean is stored under "hasHeader", not under IntentKey.FROMCODE, so the target
		// screen must read that key.
		intent.putExtra("hasHeader", fromCode);
		sourcClass.startActivity(intent);
	}

	/**
	 * Same as forwardAct, but CLEAR_TOP makes returning to an activity already in the stack close
	 * every activity above it.
	 */
	public static void assignAct(Activity sourcClass, Class<?> targetClass) {
		Intent intent = new Intent(sourcClass, targetClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		sourcClass.startActivity(intent);
	}

	/**
	 * 来自返回按钮的标志确定
	 * 
	 * @param sourcClass
	 */
	public static void fromAct(Activity sourcClass) {
		Intent intent = new Intent(sourcClass, AppLoginAct.class);
		// Marks the launch so the login screen can tell it was opened through this helper rather
		// than started normally.
		intent.putExtra(IntentKey.FROMCODE, true);
		sourcClass.startActivity(intent);
	}

	/**
	 * 来自返回按钮的标志确定
	 * 
	 * @param sourcClass
	 */
	public static void fromAct(Activity sourcClass, Class<?> targetClass ) {
		Intent intent = new Intent(sourcClass, targetClass);
		intent.putExtra(IntentKey.FROMCODE, true);
		sourcClass.startActivity(intent);
	}

	/** 截取日期部分（去掉空格后的时间） */
	public static String cutDate(String date) {
		// Keeps the text before the first space, e.g. "2015-03-08 12:30:00" -> "2015-03-08"; text
		// without a space comes back unchanged. The date must not be null.
		if (date.contains(" ")) {
			return date.split(" ")[0];
		}
		return date;
	}

	/**
	 * 点击登陆按钮，只保存到内存中一次
	 */
	private static LinkedList<Activity> activities;

	/**
	 * Collects activities until a call with saveFlag true. That call finishes every collected
	 * activity, act included, and drops the list. Example: add(A,false), add(B,false), add(C,true)
	 * finishes A, B and C.
	 */
	public static void addActivity(Activity act, boolean saveFlag) {
		if (activities == null)
			activities = new LinkedList<Activity>();

		activities.add(act);
		if (saveFlag) {
			for (Activity actact : activities) {
				actact.finish();
			}
			activities.clear();
			// Nulling the field rather than only clearing it means the next addActivity call
			// builds a fresh list through the null check above.
			activities = null;
		}
	}

	/**
	 * 判断是否是登录状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isLogin(Context context) {
		String sessionid = SharedPreferencesUtil.getSessionid(context);
		// Only the absent-value marker counts as logged out; any other stored session id counts as
		// logged in. The getter's result must not be null.
		if (sessionid.equals("___no_data___")) {
			return false;
		}
		return true;
	}

	/**
	 * 判断是否是登录状态，未登录时跳转登录页
	 * 
	 * @param con
	 * @return
	 */
	public static boolean isLoginAutoLogin(Context con) {
		// Starts as true, so the method returns false only when no session is stored.
		boolean isLogin = true;
		try {
			String sessionid = SharedPreferencesUtil.getSessionid(con);
			if (sessionid.equals("___no_data___")) {
				isLogin = false;
				// The login activity is resolved from a class name that XmlParse reads from
				// configuration. If the name does not load, the stack trace is printed, no screen
				// opens, and false is still returned because isLogin was already cleared.
				Class<?> mLoadClass = con.getClassLoader().loadClass(XmlParse.getIntentLoginAction(con));
				Intent intent = new Intent(con, mLoadClass);
				intent.putExtra("fromCode", true);
				intent.putExtra("returnCode", true);
				con.startActivity(intent);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return isLogin;
	}

	/**
	 * 打开登录页 (the login screen named by the configuration); context may be the application
	 * context, so the screen opens in a new task.
	 */
	public static void Login(Context context) {
		try {
			Class<?> mLoadClass = context.getClassLoader().loadClass(XmlParse.getIntentLoginAction(context));
			Intent intent = new Intent(context, mLoadClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/** 会话失效时清空输入框 */
	public static void setSessionCode(Context context, EditText et) {
		String session_code = SharedPreferencesUtil.getData(context, "SESSION_CODE");
		// The constant goes first, so a null stored value simply fails the test. On a match the
		// field is emptied and the flag is reset to the absent marker, so later calls leave the
		// field alone until the flag is stored again.
		if (Constantparams.SEESION_CODE.equals(session_code)) {
			et.setText("");
			SharedPreferencesUtil.addData(context, "SESSION_CODE", "___no_data___");
		}
	}

	/**
	 * 取两位小数，不四舍五入，直接截取
	 * 
	 * @param number
	 */
	public static String strDecimal(String number) {
		// Cuts to two decimals without rounding: "12.3456" -> "12.34". Inputs with at most two
		// decimals are padded: "12.3" -> "12.30", "7" -> "7.00". Null or "" returns "".
		String str = "";
		if (!"".equals(number) && number != null) {
			if (number.contains(".")) {
				// The dot is escaped because split takes a regex. The input must have digits on
				// both sides of the dot.
				String[] strs = number.split("\\.");
				if (strs[1].length() > 2) {
					// Digits are dropped, not rounded, and the sign stays with the integer part:
					// "-1.999" -> "-1.99".
					str = strs[1].substring(0, 2);
					str = strs[0] + "." + str;
				} else {
					double decimal = Double.valueOf(number);
					// "##0.00" forces at least one integer digit and exactly two decimals, with no
					// grouping separators.
					DecimalFormat fnum = new DecimalFormat("##0.00");
					str = fnum.format(decimal);
				}
			} else {
				double decimal = Double.valueOf(number);
				DecimalFormat fnum = new DecimalFormat("##0.00");
				str = fnum.format(decimal);
			}

		}
		return str;
	}

	/** 保留两位小数，为空时返回提示文字 */
	public static String twoDecimal(String money) {
		// Null or empty input gives the fixed placeholder text instead of a number. Otherwise,
		// e.g. "3" -> "3.00" and "1.5" -> "1.50". Non-numeric text throws NumberFormatException.
		String s;
		if (money != null && money.length() > 0) {
			Double decimal = Double.valueOf(money);
			DecimalFormat fnum = new DecimalFormat("##0.00");
			s = fnum.format(decimal);
		} else {
			s = "暂未获取";
		}
		return s;
	}

	/** 取整，为空时返回提示文字 */
	public static String noDecimal(String money, boolean notDivide) {
		// Rounds to a whole number using DecimalFormat's default half-even rule, so "2.5" -> "2",
		// "3.5" -> "4" and "12.7" -> "13". Empty input gives the placeholder text.
		String s;
		if (money != null && money.length() > 0) {
			Double decimal = Double.valueOf(money);
			DecimalFormat fnum = new DecimalFormat("##0");
			s = fnum.format(decimal);
		} else {
			s = "暂未获取";
		}
		return s;
	}

	/** 取整 */
	public static String noDecimal(double decimal) {
		// Same half-even rounding and no grouping: 1234.5 -> "1234".
		DecimalFormat fnum = new DecimalFormat("##0");
		String twoDecimal = fnum.format(decimal);
		return twoDecimal;
	}
	
	/**
	 * str加密，MD5加密
	 * @param word
	 * @return
	 */
	public static String encryptForMD5(String word) {
		// Returns 32 lowercase hex characters. If the MD5 algorithm is unavailable, the input is
		// returned unchanged. The bytes come from the platform default charset, which is UTF-8 on
		// Android.
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(word.getBytes());
			byte[] cc = md5.digest();
			word = bytesToHex(cc);
		} catch (NoSuchAlgorithmException e) {
		}
		return word;
	}

	/**
	 * 二进制转换16进制
	 * @param b
	 * @return
	 */
	private static String bytesToHex(byte[] b) {
		System.out.println(b);
		StringBuilder buf = new StringBuilder(b.length * 2);
		for (byte each : b) {
			// Masking with 0xff turns the signed byte into 0..255, so a byte of -1 gives "ff"
			// rather than "ffffffff".
			java.lang.String hex = Integer.toHexString(each & 0xff);
			// Pads single-digit values, e.g. 0x0a -> "0a", so that each byte takes exactly two hex
			// characters.
			if (hex.length() == 1) {
				buf.append("0");
			}
			buf.append(hex);
		}
		return buf.toString();
	}

	/**
	 * 密码消息摘要SHA                               密码转换为SHA-1编码
	 * 
	 * @param psw
	 * @return
	 */
	public static String digesPSW(String psw) {
		// Same pattern as encryptForMD5, but with SHA-1 it gives 40 hex characters. If the
		// algorithm is missing, the plain password is returned.
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			byte[] cc = md.digest(psw.getBytes());
			psw = bytesToHex(cc);
		} catch (NoSuchAlgorithmException e) {
		}
		return psw;
	}


	/**
	 * 交易密码加密
	 */
	public static String digesTransactionPSW(String password,String pk){
		Hsmcli hc = new Hsmcli();

		// The PIN is encrypted with the given public key by Hsmcli.PkEncryptAPin, and the result
		// is upper-cased before it is returned.
		String transaction =  hc.PkEncryptAPin(password,pk);

		if(transaction!=""){
			transaction = transaction.toUpperCase();
		}
		
		return transaction;
	}
	
	/**
	 * 获取User Agent
	 */
	public static String getUA(Context c) {
		StringBuilder sb = new StringBuilder();
		TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		// Fields are joined with "^" in a fixed order:
		// brand^model^Android^release^deviceId^subscriberId^16. If getDeviceId or getSubscriberId
		// returns null, StringBuilder appends the text "null" in its place.
		sb.append(Build.BRAND).append("^").append(Build.MODEL).append("^").append("Android").append("^").append(Build.VERSION.RELEASE).append("^")
				.append(tm.getDeviceId()).append("^").append(tm.getSubscriberId()).append("^").append("16");

		String ua =  sb.toString();
		
		LogUtil.i("TestDemo","ua---->"+ua);
		return ua;
	}

	/**
	 * bitmap 压缩图片的尺寸
	 * 
	 * @param a 当前图片
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static Bitmap resize(Drawable a) {
		// The drawable must be a BitmapDrawable, or the cast throws.
		BitmapDrawable bd = (BitmapDrawable) a;
		Bitmap bm = bd.getBitmap();
		int width = bm.getWidth();
		int height = bm.getHeight();
		// The output is always 300x200, and each axis is scaled separately, so the aspect ratio is
		// not kept. A 600x600 image gets factors 0.5 and 0.333.
		int newWidth = 300;
		int newHeight = 200;
		float scaleWidth = (float) newWidth / width;
		float scaleHeight = (float) newHeight / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// The final true turns on filtering, which smooths the scaled pixels.
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
		return resizedBitmap;
	}

	/**
	 * 获取各个银行的图片路径
	 * 
	 * @param ii
	 * @return
	 */
	public static String getImagePath(Context con, int ii) {
		// Returns null when ii is past the end of the stored list. ii must not be negative. The
		// URL is the debit-card picture base path, then "/", then the image name.
		String urlimg = null;
		List<String> imageList = SharedPreferencesUtil.getImageList(con);
		if (ii < imageList.size())
			urlimg = SharedPreferencesUtil.getInitMessage(con).getDEBIT_CARD_PIC_PATH()
					+ "/" + imageList.get(ii);
		
		return urlimg;
	}

	/**
	 * gallery Adapter 数据转换
	 * 
	 * @param dataList
	 * @param bl-以卡为数据源
	 * @return
	 */
	public static List<String> initDate(Context con, ArrayList<String> dataList, boolean bl) {
		// Works on the caller's list, or on the stored card list when null is passed, and changes
		// that list in place.
		List<String> dataList2 = null;
		if (dataList != null)
			dataList2 = dataList;
		else
			dataList2 = SharedPreferencesUtil.getCardList(con);

		int size;
		// size is the target length: 3 for lists shorter than three, otherwise the current size.
		if (dataList2.size() > 2)
			size = dataList2.size();
		else
			size = 3;
		int dataListSize = dataList2.size();
		// Short lists are padded with "" up to three entries: ["a"] -> ["a","",""]. bl has no
		// effect on them.
		if (dataListSize < 3) {
			for (int i = dataListSize; i < size; i++)
				dataList2.add("");
			return dataList2;
		}
		// For lists of three or more, bl adds one trailing "" entry: ["a","b","c"] ->
		// ["a","b","c",""].
		if (bl)
			dataList2.add("");
		return dataList2;
	}

	/** 判断密码是否全部为同一字符 */
	public static boolean isEasy(String password) {
		// Returns true only when every character equals the first: "111111" true, "111112" false,
		// "a" true. An empty password never enters the loop and returns false.
		boolean result = false;
		char[] psw = password.toCharArray();
		for (int i = 0; i < password.length(); i++) {
			if (password.charAt(0) != psw[i]) {
				return false;
			}
			result = true;
		}
		return result;
	}

	/**
	 * 从assets下的plist.xml中做字典转换
	 * 
	 * @param flag true时按key取value，false时按value取key
	 * @return 找不到时返回原值
	 */
	public static String getValue(Context context, String key_value, String parent_key, Boolean flag) {
		// Opens assets/plist.xml on every call. On each start tag, attribute 0 is read as the key,
		// attribute 1 as the parent key, and the tag's text as the value. With flag true it looks
		// up a value by key; with flag false it looks up a key by value, but only after a tag
		// carrying parent_key has been seen. Any exception, such as a missing asset or a tag with
		// fewer than two attributes, is logged, and key_value is returned unchanged.
		String value;
		try {
			value = "";
			String key = "";
			String parentId = "";
			InputStream inputStream = context.getAssets().open("plist.xml");
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String parentKey = parser.getAttributeValue(1);
					if (parent_key.equals(parentKey)) {
						parentId = parent_key;
					}
					key = parser.getAttributeValue(0);
					value = parser.nextText();
					break;
				case XmlPullParser.END_TAG:
					if (flag) {
						if (parent_key.equals(parentId) && key.equals(key_value)) {
							return value;
						}
						break;
					}
					if (parent_key.equals(parentId) && value.equals(key_value)) {
						value = key;
						return value;
					}
					break;
				default:
					break;
				}
			}
			inputStream.close();
		} catch (Exception e) {
			LogUtil.e("JLBANK_S2.error", "数字字典转换失败", e);
		}
		value = key_value;
		return value;
	}

	/**
	 * 焦点变化监听
	 * 
	 * @param et
	 */
	public static void setFocusListener(final EditText et) {
		// A view holds a single focus listener, so this replaces any listener already set on the
		// field.
		et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					v.setBackgroundResource(R.drawable.p_app_fee_et_bg_unpressed);
				} else {
					v.setBackgroundResource(R.drawable.p_app_fee_et_bg_pressed);
				}
			}
		});
	}

	/** 获取绑定银行卡的图片路径 */
	public static String getImagePath(Context con, int ii, ArrayList<P_BankStyle> imageList) {
		// Returns null when the list is null or ii is out of range. The base path comes from the
		// "pic_card_path" preference.
		String urlimg = null;
		if (imageList == null)
			return urlimg;

		if (ii < imageList.size())
			urlimg = SharedPreferencesUtil.getData(con, "pic_card_path") + "/" + imageList.get(ii).getcard_pic();
		return urlimg;
	}

	/**
	 * 生成2维条形码
	 * 
	 * @throws WriterException
	 */
	public static Bitmap Create2DCode(String content) throws WriterException {

		Bitmap bitmap = null;
		try {
			// Re-reading the UTF-8 bytes as ISO-8859-1 maps each byte to one char. The encoder's
			// byte mode then writes the original UTF-8 bytes, so scanners can recover non-Latin
			// text.
			byte[] bytesEncoding = content.getBytes("utf-8");
			String word = new String(bytesEncoding, "ISO-8859-1");
			// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
			BitMatrix matrix = new MultiFormatWriter().encode(word, BarcodeFormat.QR_CODE, 300, 300);

			int width = matrix.getWidth();
			int height = matrix.getHeight();
			// 二维矩阵转为一维像素数组,也就是一直横着排了
			int[] pixels = new int[width * height];

			// Only dark modules are written. Every other entry stays 0, which in ARGB_8888 is
			// fully transparent rather than white.
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (matrix.get(x, y)) {
						// Row-major index: with width 300, the module at x=5, y=2 lands at 2*300+5
						// = 605.
						pixels[y * width + x] = 0xff000000;
					}
				}
			}
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, including WriterException, is caught above, so the declared exception never
		// reaches callers and they get null instead.
		return bitmap;
	}

	/** 判断金额是否为整数位9位 */
	public static boolean setNumLength(String moneyStr, String message) {
		// Returns true when the amount is invalid and shows a toast. Invalid means: empty, a
		// leading or trailing ".", a leading "00", more than nine integer digits, three or more
		// decimals, or a value of zero. Examples: "12.345" true, "0.00" true, "12.34" false.
		// "0123" passes the "00" test.
		boolean flag = false;
		if (moneyStr.length() == 0) {
			flag = true;
			GlbsToast.toastFromUiThread(message);
		} else {
			if (moneyStr.startsWith(".") || moneyStr.endsWith(".") || moneyStr.startsWith("00")) {
				GlbsToast.toastFromUiThread(message);
				flag = true;
				return flag;
			} else if (moneyStr.contains(".")) {
				String[] points = moneyStr.split("\\.");
				// For "1234567890.5" the integer part has 10 digits, so the nine-digit toast is
				// shown.
				if (points[0].length() > 9) {
					GlbsToast.toastFromUiThread("金额整数位最多只能输入9位");
					flag = true;
				} else {
					if (points[1].length() >= 3) {
						GlbsToast.toastFromUiThread("请在小数点后输入2位数字");
						flag = true;
					} else {
						if (moneyStr.length() > 0) {
							double money = Double.parseDouble(moneyStr);
							if (money == 0) {
								GlbsToast.toastFromUiThread(message);
								flag = true;
								return flag;
							}

						}
					}
				}
			} else if (moneyStr.length() > 9) {
				GlbsToast.toastFromUiThread("金额整数位最多只能输入9位");
				flag = true;
				return flag;
			} else {
				if (moneyStr.length() > 0) {
					double money = Double.parseDouble(moneyStr);
					if (money == 0) {
						GlbsToast.toastFromUiThread(message);
						flag = true;
						return flag;
					}

				}
			}
		}
		return flag;
	}

	/*** 判断输入的缴费金额与欠费金额是否大小相等 */
	public static boolean getCompare(String str1, String str2) {
		// Only a negative input is checked, and only against the sum. Input -50 with owed 30 gives
		// -20, so it fails with a toast. Any non-negative input returns true. Unparsable text
		// throws NumberFormatException, which is not caught here.
		boolean flag = true;
		double input_money = Double.parseDouble(str1);
		double money = Double.parseDouble(str2);
		if (!(input_money >= 0)) {
			double resultMoney = money + input_money;
			if (resultMoney < 0) {
				flag = false;
				GlbsToast.toastFromUiThread("输入的缴费金额不能低于欠费金额");
			}
		}
		return flag;
	}

	/** 公积金 判断是否是应该是否是小于缴费金额 */
	public static boolean getPay_channel(String str1, String str2) {
		// Passes when the first amount is at least the second: (100, 120) fails with the
		// insufficient-amount toast. Unparsable numbers also fail, with the format toast.
		boolean flag = true;
		try {
			double total_account = Double.parseDouble(str1);
			double fee_amount = Double.parseDouble(str2);
			if (total_account - fee_amount >= 0) {
				flag = true;
			} else {
				flag = false;
				GlbsToast.toastFromUiThread("应缴金额不足。");
			}
		} catch (NumberFormatException e) {
			flag = false;
			GlbsToast.toastFromUiThread("应缴金额数据格式不对。");
		}

		return flag;
	}

	/** 滑到最下面以操作完成为限 */
	public static void scrollToBottom(final View scroll, final View inner) {
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one, normally the UI thread. The scroll runs on a later turn of that looper.
		Handler mHandler = new Handler();
		mHandler.post(new Runnable() {
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}
				// getTop is relative to inner's parent, so the scroll lands on inner only when
				// inner is laid out directly inside the scrolled content.
				int offset = inner.getTop();
				scroll.scrollTo(0, offset);
			}
		});
	}

	/** 公用软键盘 */
	public static void KeyBoardCancle(Activity context) {
		// peekDecorView returns null before the window has a decor view; in that case nothing is
		// hidden.
		View view = context.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** 利用正则表达来表示判断邮箱 */
	public static boolean isEmail(String email) {
		String str = "[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/** 判断密码是否为空且为6位 */
	public static boolean setPasswordNull(String password) {
		// Only length is checked, so "abcdef" passes as well as "123456".
		boolean flag = false;
		if (password.length() == 0) {
			GlbsToast.toastFromUiThread("密码不能为空，请输入6位取款密码");
		} else if (password.length() != 6) {
			GlbsToast.toastFromUiThread("请输入6位数字密码");
		} else {
			flag = true;
		}
		return flag;
	}

	/** 判断密码是否包含空格或回车 */
	public static boolean replaceBlank(String password) {
		boolean flag = false;
		// Space is checked before newline, so "a b\n" reports the space.
		if (password.contains(" ")) {
			GlbsToast.toastFromUiThread("密码不能包含空格");
		} else if (password.contains("\n")) {
			GlbsToast.toastFromUiThread("密码不能包含回车");
		} else {
			flag = true;
		}
		return flag;
	}

	/** 金额除以100并按千分位格式化 */
	public static String formatDivide(String s) {
		String result;
		// The input is in cents and the output is in yuan with thousands grouping: "123456" ->
		// "1,234.56". Null or empty gives "".
		if (s != null && s.length() >= 1) {
			double num = Double.parseDouble(s) / 100.0;
			NumberFormat formater = new DecimalFormat("#,##0.00");
			result = formater.format(num);
		} else {
			result = "";
		}
		return result;
	}

	/** 判断是否已获取验证码 */
	public static boolean setTransfer_uuid(String transfer_uuid) {
		boolean flag;
		// The value must not be null. Both the absent marker and "" mean no code has been
		// requested yet.
		if (!transfer_uuid.equals("___no_data___") && transfer_uuid.length() != 0) {
			flag = true;
		} else {
			GlbsToast.toastFromUiThread("请点击获取验证码");
			flag = false;
		}
		return flag;
	}

	/** 逐字符异或变换，vert为true时首尾加上标记 */
	public static String convert(String inStr, boolean vert) {
		String flag = "";
		if (vert) {
			flag = "0-0-0-0";
		}
		char[] chars = inStr.toCharArray();
		// Each char is XORed with the two masks, which combine into a single constant, so
		// convert(convert(s,false),false) returns s. With vert true the marker wraps both ends and
		// has to be stripped before converting back.
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ 0x74 ^ 0x61);
		}
		String s = new String(chars);
		return flag + s + flag;
	}

	/*************************************************** 系统级别层 *****************************************************/
	/** 联系人的跳转权限 */
	public static void getSysPhone(Activity act, int index) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setData(ContactsContract.Contacts.CONTENT_URI);
		// index is the request code. The picked contact comes back through act.onActivityResult,
		// and getSysMessage reads that returned Intent.
		act.startActivityForResult(intent, index);
	}

	/** 对系统通讯录内的操作 */
	public static void getSysMessage(Intent data, final Activity act, final EditText phoneEt, final EditText nameEt) {
		if (data == null)
			return;
		Uri result = data.getData();
		// 获取联系人ID
		String contactId = result.getLastPathSegment();
		// 获取联系人的名字
		String name = "";
		// The display name comes from the Data table. If no row matches, name stays "".
		Cursor cursor1 = act.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
				new String[] { ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME },
				ContactsContract.Data.CONTACT_ID + "=?", new String[] { contactId }, null);
		if (cursor1.moveToFirst()) {
			name = cursor1.getString(cursor1.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
		}

		Cursor phones = act.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);

		final ArrayList<String> phonelist = new ArrayList<String>();
		if (phones != null) {
			while (phones.moveToNext()) {
				phonelist.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
			}
		}
		final CharSequence items[] = new CharSequence[phonelist.size()];
		// A one-element array lets the dialog listener read the name, because the local name is
		// reassigned and cannot be captured directly by the anonymous class.
		final String itemName[] = { name };
		for (int i = 0; i < items.length; i++) {
			items[i] = phonelist.get(i);
		}
		// 如果联系人存在几个电话
		if (items.length > 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(act);
			builder.setTitle("请选择电话号码");
			builder.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {

					String phont = items[item].toString();
					String name = itemName[0];
					dialog.dismiss();
					setContact(phont, name, phoneEt, nameEt);
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		} else if (items.length == 1) {
			String phont = items[0].toString();
			setContact(phont, name, phoneEt, nameEt);
		} else {
			// With no numbers, "" is passed on. It fails the cellphone check, so the format toast
			// is shown and the fields stay unchanged.
			String phont = "";
			setContact(phont, name, phoneEt, nameEt);
		}

	}

	/*** 对手机联系人的赋值 */
	public static void setContact(String phont, String name, EditText phoneEt, EditText nameEt) {
		System.out.println("1.phont = " + phont);
		String cellPhone = "";

		// Dashes and spaces are removed: "138-1234 5678" -> "13812345678". A prefix such as "+86 "
		// remains and fails the check below.
		cellPhone = phont.replace("-", "");
		cellPhone = cellPhone.replace(" ", "");
		System.out.println("2.phont = " + cellPhone);

		// The name field is filled only when the number is valid. nameEt may be null, but phoneEt
		// may not.
		if (isCellphone(cellPhone)) {
			if (nameEt != null) {
				nameEt.setText(name);
			}
			phoneEt.setText(cellPhone);
		} else
			GlbsToast.toastFromUiThread("手机号码格式不正确");
	}

	/**
	 * 判断是否是手机号码
	 */
	public static boolean isCellphone(String cellphone) {
		// Exactly 11 digits beginning with 1; matches() rejects any extra characters.
		String p = "1[0-9]{10}";
		Pattern p1 = Pattern.compile(p);
		Matcher matcher = p1.matcher(cellphone);
		return matcher.matches();
	}

	/***
	 * 反射MD5
	 * 
	 * @param con
	 * @return
	 */
	public static String getApkSignatureMD5(Context con) {
		String apkSign = null;
		try {
			// Reads the signing certificate of this app's own APK through reflection on the hidden
			// PackageParser class: it parses the package, collects its certificates, and reads the
			// mSignatures field. If any reflected member is missing or a step throws, the stack
			// trace is printed and null is returned.
			String apkPath = con.getApplicationInfo().publicSourceDir;
			Class<?> pkParserCl = Class.forName("android.content.pm.PackageParser");
			// 取得获取签名的方法parsePackage(java.io.File, java.lang.String, android.util.DisplayMetrics, int)
			Method pkg_parserPkg_p = pkParserCl.getMethod("parsePackage", File.class, String.class, DisplayMetrics.class, int.class);
			java.lang.Object pkgParser = pkParserCl.getConstructor(String.class).newInstance("");
			java.lang.Object pkg_p = pkg_parserPkg_p.invoke(pkgParser, new File(apkPath), null, con.getResources().getDisplayMetrics(), 4);
			Method collectCertificates = pkParserCl.getMethod("collectCertificates", Class.forName("android.content.pm.PackageParser$Package"), int.class);
			collectCertificates.invoke(pkgParser, pkg_p, 64);
			// 取得签名 mSignatures
			Signature[] mSignatures = (Signature[]) pkg_p.getClass().getField("mSignatures").get(pkg_p);
			Signature signature;
			if (mSignatures.length > 0) {
				signature = mSignatures[0];
			} else {
				signature = null;
			}
			if (signature != null) {
				// MD5加密签名
				apkSign = ActUtil.encryptForMD5(signature.toCharsString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apkSign;
	}
	public static void display(Activity act){
		// 获取屏幕信息
		Display display = act.getWindowManager().getDefaultDisplay();
		// Stores the size in static fields, which hold whatever was last written, so this has to
		// run before any code that reads ConstantUtil.SCREEN_WIDTH or SCREEN_HEIGHT.
		ConstantUtil.SCREEN_WIDTH = display.getWidth();
		ConstantUtil.SCREEN_HEIGHT = display.getHeight();

	}
	
	/**
	 * Copies two values from the stored InitMessage, plus fixed settings, into preferences. That
	 * message must already be stored, since the getter's result is used directly.
	 */
	public static void initconfig(Activity act){

		//图片路径
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "CMALL_PIC_PATH", SharedPreferencesUtil.getInitMessage(act).getCMALL_PIC_PATH());
		//支付密码加密公钥
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "PUBLIC_KEY", SharedPreferencesUtil.getInitMessage(act).getJLBANK_PUBLIC_KEY());

		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "url_api", Constantparams.url_api);
		//图品保存路径
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "picSavePath", Constantparams.BANK_PIC_PATH);
		//AppSecret
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "app_secret", Constantparams.APPSECRET);
		//AppKey
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "app_key", "YOUR_APP_KEY");
		//是否启动判断
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "is_start", "0");
		//默认图片
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "defaultImg", R.drawable.default_cmall+"");
		//渠道代码
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "channel_code", "1004");
		//渠道编号
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "channel_id", "10002");
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "channelid", "1004");
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "app_channel", "10002");
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "default_header",R.drawable.icon+"");//头像
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(act, "packgename","com.sellatec.citywallet.act.core.GlbsActivity");//包名

		com.sellatec.citywallet.util.LogUtil.logIsOpen = LogUtil.logIsOpen;
	}
	

	/**
	 * 获取从今年起往前20年的年份
	 * @return
	 */
	public static String[] getYear() {
		// Returns 20 years counting down from the current year Y: [Y, Y-1, ..., Y-19].
		String[] years = new String[20];
		int year = Calendar.getInstance().get(Calendar.YEAR);

		for (int i = 0; i < years.length; i++) {
			int y = year - i;
			String s = String.valueOf(y);
			years[i] = s + "";
		}

		return years;
	}

	public static void setOnEditorAction(final Activity act,EditText et){
		et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The keyboard is hidden for Enter (IME_NULL), Done, Next and None. Returning
				// false lets the default action still run, such as Next moving focus.
				if (actionId == EditorInfo.IME_NULL||actionId == EditorInfo.IME_ACTION_DONE||actionId == EditorInfo.IME_ACTION_NEXT||actionId == EditorInfo.IME_ACTION_NONE)
					NumberKeyboardUtil.KeyBoardCancle(act);

				return false;
			}
		});

	}

	/** 密码只显示最后一位 */
	public static String getPre(String password) {
		// Masks all but the last character: "123456" -> "*****6". Null and one-character strings
		// are returned unchanged.
		StringBuilder sb=new StringBuilder();
		if (password != null && password.length() > 1) {
			int leng = password.length() - 1;
			String endStr = password.substring(password.length() - 1, password.length());
			for (int i = 1; i <= leng; i++) {
				sb.append("*");
			}
			password = sb.toString() + endStr;
		}
		return password;
	}

	/** 以"-"开头时判断最后四位是否一致 */
	public static boolean getFourLen(String password,String psw1) {
		boolean flag=false;
		// Only strings longer than three characters that start with "-" are compared, using their
		// last four characters: ("-ab1234", "1234") -> true. Every other input returns true.
		if (password.length() > 3) {
			if(password.startsWith("-")){
				String endStr = password.substring(password.length() - 4, password.length());
				if(endStr.equals(psw1)){
					flag=true;
				}
			}else flag=true;
		}else flag=true;
		return flag;
	}

	/** * 适用于正式和预发布的url环境 */
	public static boolean setMoblie(String path){
		boolean flag=true;
		// Returns false only when path equals Constantparams.url_api.
		if(Constantparams.url_api.equals(path)){
			flag=false;
		}
		return flag;
	}

	/** 根据项目设置keyValue */
	public static ArrayList<KeyValue> getList(String tpye,P_PayRequiredFeeBean bean) {
		// Builds label/value rows for the confirmation screen for types "013" and "014"; any other
		// type gives an empty list. Labels and values are paired by index, so both arrays must
		// stay the same length. The amount row, always last, gets setColor(true).
		ArrayList<KeyValue> list=new ArrayList<KeyValue>();
		if("013".equals(tpye)){
			String money="￥"+ZYActUtil.format(bean.getMoney());
			String account=ZYActUtil.getSplitCard(bean.getAccount());
			String name;
			String titleName;
			String type;
			boolean isName=bean.isName();
			String paychannale=bean.getFeeInfoBean().getPay_channel();
			// When isName is true the name is shown in full under the unit label; otherwise it is
			// masked by setName.
			if (isName) {
				name = bean.getName();
				titleName="参保单位";
			} else {
				name =setName(bean.getName());
				titleName="姓    名";
			}
			// The pay channel is compared with the constant first here, but the test below calls
			// equals on it directly, so it must not be null there.
			if("2".equals(paychannale)){
				type=bean.getBean().getTypeName();
			}else {
				type="长春市社会医疗保险基金";
			}
			// 如果是长春并且是社保就需要特殊处理
			if(paychannale.equals("3")&&bean.getCityCode().equals("0431")){
				String[] strLeft = { "付款账户",titleName, "缴费类型","缴费金额"};
				String[] strRight = { account,name,type, money};
				for (int i = 0; i < strLeft.length; i++) {
					KeyValue keyValue = new KeyValue();
					keyValue.setLift(strLeft[i]);
					keyValue.setRight(strRight[i]);
					if (i == 3) {
						keyValue.setColor(true);
					}
					list.add(keyValue);
				}
				return list;
			}
			String[] strLeft = { "付款账户",titleName, "缴费类型","缴费号码","缴费金额"};
			String[] strRight = { account,name,type, bean.getUser_no(),money};
			for (int i = 0; i < strLeft.length; i++) {
				KeyValue keyValue = new KeyValue();
				keyValue.setLift(strLeft[i]);
				keyValue.setRight(strRight[i]);
				if (i == 4) {
					keyValue.setColor(true);
				}
				list.add(keyValue);
			}
		}else if("014".equals(tpye)){
			String money="￥"+ZYActUtil.format(bean.getMoney());
			String account=ZYActUtil.getSplitCard(bean.getAccount());
			String[] strLeft = { "付款账户","姓    名", "缴费类型","处罚决定书编号","缴费金额"};
			String type="交通罚款费";
			String name =setName(bean.getName());
			String punishSheetNo=bean.getTrafficFee().getPunishSheetNo();

			String[] strRight = { account,name,type, punishSheetNo,money};
			for (int i = 0; i < strLeft.length; i++) {
				KeyValue keyValue = new KeyValue();
				keyValue.setLift(strLeft[i]);
				keyValue.setRight(strRight[i]);
				if (i == 4) {
					keyValue.setColor(true);
				}
				list.add(keyValue);
			}
		}

		return list;
	}

	/** 根据项目设置订单的查询页 */
	public static ArrayList<KeyValue> getSucceeList(String tpye,P_PayRequiredFeeBean bean) {
		// Builds the same kinds of rows for the result screen, but with a different "customer
		// name" label and, in the special case, a different row order: type, name, account,
		// amount.
		ArrayList<KeyValue> list=new ArrayList<KeyValue>();
		if("013".equals(tpye)){
			String money="￥"+ZYActUtil.format(bean.getMoney());
			String account=ZYActUtil.getSplitCard(bean.getAccount());
			bean.getTransaction_id();
			String name;
			String titleName;
			String type;
			boolean isName=bean.isName();
			String paychannale=bean.getFeeInfoBean().getPay_channel();
			if (isName) {
				name = bean.getName();
				titleName="参保单位";
			} else {
				name =setName(bean.getName());
				titleName="客户名称";
			}
			if("2".equals(paychannale)){
				type=bean.getBean().getTypeName();
			}else {
				type="长春市社会医疗保险基金";
			}
			// 如果是长春并且是社保就需要特殊处理
			if(paychannale.equals("3")&&bean.getCityCode().equals("0431")){
				String[] strLeft = { "缴费类型", titleName, "缴费账号","缴费金额"};
				String[] strRight = {type,name,account,money};
				for (int i = 0; i < strLeft.length; i++) {
					KeyValue keyValue = new KeyValue();
					keyValue.setLift(strLeft[i]);
					keyValue.setRight(strRight[i]);
					if (i == 3) {
						keyValue.setColor(true);
					}
					list.add(keyValue);
				}
				return list;
			}
			String[] strLeft = { "付款账户",titleName, "缴费类型","缴费号码","缴费金额"};
			String[] strRight = { account,name,type, bean.getUser_no(),money};
			for (int i = 0; i < strLeft.length; i++) {
				KeyValue keyValue = new KeyValue();
				keyValue.setLift(strLeft[i]);
				keyValue.setRight(strRight[i]);
				if (i == 4) {
					keyValue.setColor(true);
				}
				list.add(keyValue);
			}
		}else if("014".equals(tpye)){
			String money="￥"+ZYActUtil.format(bean.getMoney());
			bean.getTransaction_id();
			String account=ZYActUtil.getSplitCard(bean.getAccount());
			// The traffic-fine order puts the type first and the amount last at index 4.
			String[] strLeft = { "缴费类型","客户名称","缴费账号", "处罚决定书编号","缴费金额"};
			String type="交通罚款费";
			String name =setName(bean.getName());
			String punishSheetNo=bean.getTrafficFee().getPunishSheetNo();

			String[] strRight = { type,name,account, punishSheetNo,money};
			for (int i = 0; i < strLeft.length; i++) {
				KeyValue keyValue = new KeyValue();
				keyValue.setLift(strLeft[i]);
				keyValue.setRight(strRight[i]);
				if (i == 4) {
					keyValue.setColor(true);
				}
				list.add(keyValue);
			}
		}

		return list;
	}


	/** 姓名只显示最后一位 */
	public static String setName(String customer_name) {
		// Same masking as getPre: "张三" -> "*三". Null and one-character names are returned
		// unchanged.
		StringBuilder sb=new StringBuilder();
		if (customer_name != null && customer_name.length() > 1) {
			int leng = customer_name.length() - 1;
			String endStr = customer_name.substring(customer_name.length() - 1, customer_name.length());
			for (int i = 1; i <= leng; i++) {
				sb.append("*");
			}
			customer_name =sb.toString() + endStr;
		}
		return customer_name;
	}

	/**
	 * 设置界面显示内容
	 * @param context
	 * @return
	 */
	public static ArrayList<ModuleDisplayBean> getModuleDisplayList(Context context) {
		// Parses MODULE_DISPLAY as {"modules":[{product_code, product_name, display, sort}, ...]}.
		// A missing field leaves the bean's field unset. A JSON error is logged, and the beans
		// parsed before it are still returned.
		ArrayList<ModuleDisplayBean> mDisplayBeans=new ArrayList<ModuleDisplayBean>();
		InitMessage mInitMessage = SharedPreferencesUtil.getInitMessage(context);
		String module_display = mInitMessage.getMODULE_DISPLAY();
		LogUtil.d("display", "display mode: "+module_display);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(module_display);
			if (jsonObject.has("modules")) {
				JSONArray jsonArray = jsonObject.getJSONArray("modules");
				for (int i = 0; i < jsonArray.length(); i++) {
					ModuleDisplayBean mBean=new ModuleDisplayBean();
					if (jsonArray.getJSONObject(i).has("product_code")) {
						mBean.setProduct_code(jsonArray.getJSONObject(i).getString("product_code"));
					}
					if (jsonArray.getJSONObject(i).has("product_name")) {
						mBean.setProduct_name(jsonArray.getJSONObject(i).getString("product_name"));
					}
					if (jsonArray.getJSONObject(i).has("display")) {
						mBean.setDisplay(jsonArray.getJSONObject(i).getString("display"));
					}
					if (jsonArray.getJSONObject(i).has("sort")) {
						mBean.setSort(jsonArray.getJSONObject(i).getString("sort"));
					}
					mDisplayBeans.add(mBean);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("test", "AppMain", e);
		}
		return mDisplayBeans;
	}

	/**
	 * 给TextView左侧设置图标
	 * @param context
	 * @param drawbleId
	 * @param textView
	 */
	public static void getImagString(Activity context, int drawbleId, TextView textView) {
		Drawable drawable= context.getResources().getDrawable(drawbleId);
		// setCompoundDrawables draws using the drawable's own bounds, so they must be set first.
		// Without them the icon has zero size. 37 is in pixels, not dp.
		drawable.setBounds(0, 0, 37, 37);
		textView.setCompoundDrawables(drawable, null, null, null);
	}

	/**
	 * 获得客服电话
	 * @param context
	 * @return
	 */
	public static String getPhone(Activity context) {
		String phone="";
		InitMessage mInitMessage = SharedPreferencesUtil.getInitMessage(context);
		// Returns "" when no init message is stored.
		if (mInitMessage!=null) {
			phone=mInitMessage.getJL_SERVICE_PHONE();
		}
		return phone;
	}

	/** 只显示最后四位，其余以*代替 */
	public static String formFdjh(String screenTextValue) {
		String str="";
		int all=screenTextValue.length();
		// Strings of five or more characters keep the last four and star the rest: "ABC12345" ->
		// "****2345". Shorter strings come back unchanged. Null is not accepted.
		if (all >= 5) {
			String end=screenTextValue.substring(all-4);
			for(int i = 0;i < all-4;i++){
				str = str + "*";
			}
			str = str + end;
		} else {
			return screenTextValue;
		}
		return str;
	}
	
	/* ---- 商城（com.ih.mallstore）使用的方法 ---- */

	/** 设计师商城的产品编码：购物车、收藏、浏览记录和订单中的商品按它打开设计师商城的详情页 */
	public static final String YOOX_PRODUCT_CODE = "1013";

	/** 商城接口名前缀，与方法名（如 goods.getGoodsList）拼成完整接口名 */
	public static String getAPICMALL(Context con) {
		// A fixed prefix: joined with goods.getGoodsList it gives
		// "ih.allcmall.goods.getGoodsList".
		return "ih.allcmall.";
	}

	/** 保留两位小数 */
	public static String twoDecimal(double decimal) {
		// Unlike formatDivide, no thousands grouping is applied: 1234.5 -> "1234.50".
		DecimalFormat fnum = new DecimalFormat("##0.00");
		return fnum.format(decimal);
	}

	/** 取整，为空时返回提示文字 */
	public static String noDecimal(String money) {
		// Passes false for the second argument, so the result matches the two-argument form.
		return noDecimal(money, false);
	}

	/** 检测网络是否可用 */
	public static boolean isNetworkConnected(Context context) {
		// Returns false for a null context or when there is no active network. isAvailable reports
		// that a connection is possible, not that one is established.
		boolean onLine = false;
		if (context != null) {
			android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			android.net.NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null) {
				onLine = info.isAvailable();
			}
		}
		return onLine;
	}

	/**
	 * 商城图片地址的前缀（偏好 CMALL_PIC_PATH）；调用方把图片路径接在后面。图片路径本身已是完整地址（http 开头）时返回空串。
	 */
	public static String getImageUrl(Context con, String path) {
		// Full URLs need no prefix, so "" is returned and the caller's concatenation leaves the
		// path as it is.
		if (path != null && path.startsWith("http")) {
			return "";
		}
		String host = com.sellatec.citywallet.util.SharedPreferencesUtil.getString(con, "CMALL_PIC_PATH");
		if (host == null || host.equals("___no_data___")) {
			return "";
		}
		if (host.length() > 0 && !host.endsWith("/") && (path == null || !path.startsWith("/"))) {
			host = host + "/";
		}
		return host;
	}

	/** 图片加载中、无图和失败时显示的默认图片（偏好 defaultImg） */
	public static int getDefaultPic(Context con) {
		String defualtRes = com.sellatec.citywallet.util.SharedPreferencesUtil.getString(con, "defaultImg");
		if (defualtRes == null || defualtRes.equals("___no_data___")) {
			return R.drawable.default_cmall;
		}
		// A stored value that is not an integer throws NumberFormatException.
		return Integer.valueOf(defualtRes);
	}

	/** 初始化图片加载器（只初始化一次） */
	public static void initImageLoader(Context context) {
		if (context == null) {
			return;
		}
		com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton, so after the first init any later call returns
		// here without changing the configuration.
		if (imageLoader.isInited()) {
			return;
		}
		int res = getDefaultPic(context);
		// The default picture shows for empty URIs and while loading. RGB_565 uses two bytes per
		// pixel instead of four and drops alpha.
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).showImageForEmptyUri(res).showStubImage(res)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Thread priority NORM_PRIORITY - 2 is 3. Memory keeps one size per URI, and disc cache
		// files are named by the MD5 of the URI. LIFO loads the newest requests first, such as
		// rows just scrolled into view.
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.defaultDisplayImageOptions(options)
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO).build();
		imageLoader.init(config);
	}

	/** 把当前商城的产品编码（Produce_code）设为商品详情所用的产品编码（Produce_code_Tmp） */
	public static void setOriginalProductCode(Context con) {
		// A missing Produce_code gets copied through as whatever the getter returns.
		com.sellatec.citywallet.util.SharedPreferencesUtil.setString(con, "Produce_code_Tmp",
				com.sellatec.citywallet.util.SharedPreferencesUtil.getString(con, "Produce_code"));
	}

	/** 该产品编码的商品是否属于设计师商城 */
	public static boolean isYoox(String product_code) {
		// The constant goes first, so a null product_code returns false.
		return YOOX_PRODUCT_CODE.equals(product_code);
	}

	/** 全角字符转半角，使文字在 TextView 中排列整齐 */
	public static String ToDBC(String input) {
		if (input == null) {
			return "";
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// 12288 (U+3000, ideographic space) becomes an ASCII space.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			// The full-width forms 65281..65374 shift down by 65248 to ASCII 33..126, e.g. '１'
			// (65297) -> '1' (49).
			if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	/** 删除商城图片缓存目录（偏好 picSavePath）中的文件 */
	public static void del_sdCard(Context context) {
		// Deletes the files in the directory and those one level below. A deeper subdirectory
		// stays non-empty, so File.delete returns false for it and it remains. Return values are
		// ignored.
		String path = com.sellatec.citywallet.util.SharedPreferencesUtil.getString(context, "picSavePath");
		if (path == null || path.equals("___no_data___")) {
			return;
		}
		File dir = new File(path);
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				File[] sub = f.listFiles();
				if (sub != null) {
					for (File s : sub) {
						s.delete();
					}
				}
			}
			f.delete();
		}
	}

	/******************************** 钱包（com.ih.paywallet）用到的方法 ********************************/
	/** 判断两个日期（年-月-日）：结束不早于开始，相隔不超过3个月 */
	public static boolean compare_date(Context context, String DATE1, String DATE2) {
		// The context is not passed on; only the two date strings reach ZYActUtil.
		return ZYActUtil.compare_date(DATE1, DATE2);
	}

	/** 金额按千分位、两位小数格式化（单位元） */
	public static String format(String s) {
		return ZYActUtil.format(s);
	}

	/** 元转换成分 */
	public static String formatMoney(String s) {
		if (s == null || s.length() < 1) {
			return "";
		}
		// Math.round hides the binary error of doubles: "0.1" * 100 is 10.000000000000002, which
		// rounds to "10". "12.5" -> "1250".
		return String.valueOf(Math.round(Double.parseDouble(s) * 100.0));
	}

	/** 金额（元）转换成分的整数文字，如 "12.5" -> "1250" */
	public static String getCashs(String amount) {
		if (amount == null || amount.trim().length() == 0) {
			return "";
		}
		// BigDecimal works on the exact decimal text, so "12.345" -> 1234.5 -> "1235" with half-up
		// rounding. Non-numeric text throws NumberFormatException.
		return new java.math.BigDecimal(amount.trim()).movePointRight(2).setScale(0, java.math.BigDecimal.ROUND_HALF_UP)
				.toPlainString();
	}

	/** 从今天起加上指定月数和天数后的日期 */
	public static String getAssignTime(String format, int mouth, int day) {
		return ZYActUtil.getAssignTime(format, mouth, day);
	}

	/** 数字字典转换（assets/plist.xml） */
	public static String getPapers(Context content, String key_value, String parent_key, Boolean flag) {
		return ZYActUtil.getPapers(content, key_value, parent_key, flag);
	}

	/** 卡号每4位一组 */
	public static String getSplitCard(String cardNum) {
		return ZYActUtil.getSplitCard(cardNum);
	}

	/** "2015-03-08" -> {"2015年03月", "08"} */
	public static String[] getSplitTime(String time) {
		return ZYActUtil.getSplitTime(time);
	}

	/** 交易流水号：时间到毫秒加一位随机数 */
	public static String getTransactionId() {
		return ZYActUtil.getTransactionId();
	}

	/** 通讯录选中联系人的第一个电话号码，没有时为 "" */
	public static String getSysPhonenum(Intent data, Activity act) {
		String phone = "";
		if (data == null || data.getData() == null) {
			return phone;
		}
		String contactId = data.getData().getLastPathSegment();
		Cursor phones = act.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
		if (phones != null) {
			// Only the first matching number is read, and the cursor is closed. A null column
			// value becomes "" at the return.
			if (phones.moveToFirst()) {
				phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			}
			phones.close();
		}
		return phone == null ? "" : phone;
	}

	/** 姓名只显示最后一个字，如 "张三丰" -> "**丰" */
	public static String hideName(String name) {
		// Unlike setName, null becomes "" here instead of staying null.
		if (name == null || name.length() < 2) {
			return name == null ? "" : name;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < name.length() - 1; i++) {
			sb.append('*');
		}
		return sb.append(name.charAt(name.length() - 1)).toString();
	}

	/** 手机号中间4位隐藏，如 "13812345678" -> "138****5678" */
	public static String hidePhone(String phone) {
		if (phone == null || phone.length() < 11) {
			return phone == null ? "" : phone;
		}
		// Keeps the first three and last four characters whatever the length, so the 12-character
		// "861381234567" -> "861****4567".
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	/** 判断金额是否合法：不合法时提示并返回 false */
	public static boolean isNum(String moneyStr, Context con) {
		// Runs the same checks as setNumLength but returns true for a valid amount and reports the
		// first failure through PromptUtil. Examples: "00.5" is invalid, "0.5" is valid,
		// "1234567890" is invalid. The text must be digits with at most one dot, or parseDouble
		// throws.
		String hinttxt = null;
		if (moneyStr.length() == 0) {
			hinttxt = "请输入有效金额";
		} else if (moneyStr.startsWith(".") || moneyStr.endsWith(".") || moneyStr.startsWith("00")) {
			hinttxt = "请输入有效金额";
		} else if (moneyStr.contains(".")) {
			String[] parts = moneyStr.split("\\.");
			if (parts[0].length() > 9) {
				hinttxt = "你输入金额的整数不能多于9位";
			} else if (parts[1].length() >= 3) {
				hinttxt = "你输入金额的小数不能多于2位";
			} else if (Double.parseDouble(moneyStr) == 0) {
				hinttxt = "请输入有效金额";
			}
		} else if (moneyStr.length() > 9) {
			hinttxt = "你输入金额的整数不能多于9位";
		} else if (Double.parseDouble(moneyStr) == 0) {
			hinttxt = "请输入有效金额";
		}
		if (hinttxt != null) {
			PromptUtil.showToast(con, hinttxt);
			return false;
		}
		return true;
	}

	/** 本应用是否在前台 */
	public static boolean isRunningForeground(Context context) {
		android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (android.app.ActivityManager.RunningAppProcessInfo p : processes) {
			// Matches only the process named after the package, which is the app's default
			// process. It also requires foreground importance, so a visible but background process
			// does not count.
			if (p.processName != null && p.processName.equals(context.getPackageName())
					&& p.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/** 按类名跳转的 Intent */
	public static Intent toActivity(Context context, String className) {
		Intent intent = new Intent();
		// Only builds the Intent; it does not start anything. The class name is resolved inside
		// the given context's package.
		intent.setClassName(context, className);
		return intent;
	}

	/** 打开扫一扫，扫描结果（结果码 1，"id"）回到 act.onActivityResult */
	public static void toCamera(Activity act) {
		// Request code 0 identifies this launch in the caller's onActivityResult.
		act.startActivityForResult(new Intent(act, com.ih.paywallet.act.WalletCaptureActivity.class), 0);
	}
}
