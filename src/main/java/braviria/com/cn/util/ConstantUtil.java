package braviria.com.cn.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.sellatec.citywallet.util.LogUtil;

/**
 * Settings of the hotel module's calls to the eLong OpenAPI (hotel.list, hotel.detail, hotel.order.*):
 * the request URL is Localhost + SpliteHttp (or SpliteHttps for the order and credit-card calls) +
 * "format=json&method=...&user=...&timestamp=...&signature=...&data=..." + SpliteStr, signed with
 * MD5(timestamp + MD5(data + appKey) + secretKey).
 */
public final class ConstantUtil {

	/** The OpenAPI endpoint. */
	public static String Localhost = "https://api.elong.com/rest?";
	/** Put between the endpoint and the fields of a plain call. */
	public static String SpliteHttp = "";
	/** Put between the endpoint and the fields of an order or credit-card call. */
	public static String SpliteHttps = "";
	/** Put after the last field. */
	public static String SpliteStr = "";

	/** The account (user field) and the keys the requests are signed with. */
	public static String user = "YOUR_ELONG_USER";
	/**
	 * Both keys enter each request through the signature in the class comment: appKey is hashed
	 * with the data, and secretKey is appended after it.
	 */
	public static String appKey = "YOUR_ELONG_APP_KEY";
	public static String secretKey = "YOUR_ELONG_SECRET_KEY";

	/** Prefix of the AffiliateConfirmationId of an order (followed by the time in ms). */
	public static final int SELLATEC_ORDEId = 7;

	/** The phone's address, sent as CustomerIPAddress of an order. */
	public static String MOBILE_IP = mobileIp();

	/** Callback key of the Baidu coordinate conversion in the hotel list. */
	public static final String CONVERT_BAIDU = "convert_baidu";

	/** Screen size in pixels, read by logScreenSize. */
	public static int SCREEN_WIDTH = 480;
	/**
	 * 480x800 holds until logScreenSize has run. Nothing else here updates these fields.
	 */
	public static int SCREEN_HEIGHT = 800;

	private ConstantUtil() {
	}

	/** Stores the screen size of the activity's display in SCREEN_WIDTH and SCREEN_HEIGHT. */
	public static void logScreenSize(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;
		LogUtil.i("ConstantUtil", "screen " + SCREEN_WIDTH + "x" + SCREEN_HEIGHT);
	}

	private static String mobileIp() {
		String ip = ActUtil.geMobileIpAdd();
		return ip == null ? "127.0.0.1" : ip;
	}
}
