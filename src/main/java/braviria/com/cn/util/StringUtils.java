/*
 * Null and blank checks for strings, objects, arrays and EditText contents, plus helpers that cut
 * millisecond timestamps out of wrapped strings and turn decimal prices into whole hundredths. The
 * string checks treat null, "", a single space and the literal text "null" alike as empty.
 */
package braviria.com.cn.util;

import com.sellatec.citywallet.util.LogUtil;

import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
	/**
	 * 判断字符串是否为空
	 */
	public static boolean isNull(String source){
		return !isNotNull(source);
	}

	/**
	 * 判断字符串是否不为空
	 */
	public static boolean isNotNull(String source){
		// Only exactly one space counts as blank: "  " with two spaces is not null here.
		if(source==null||"".equals(source)||"null".equals(source)||" ".equals(source)||source.length()<=0){
			return false;
		}else{
			return true;
		}
	}
	/**
	 * 判断对象是否为null
	 */
	public static boolean isNull(Object obj){
		return obj==null;
	}
	/**
	 * 判断对象是否不为空
	 */
	public static boolean isNotNull(Object source){
		// The literal comparisons match only String objects with that content; any other non-null
		// object counts as not null.
		if(source==null||"".equals(source)||"null".equals(source)||" ".equals(source)){
			return false;
		}else{
			return true;
		}
	}

    public static boolean isNotNull(String[] result){
        return !isNull(result);
    }

    public static boolean isNull(String[] result){
		// An empty array counts as null.
		return result==null || result.length==0;
    }


	public static String trim(String source) {
		String result="";
		// The text "null" becomes "", as does null.
		if(source!=null && !"null".equals(source)){
			result=source.trim();
		}
		return result;
	}

	public static String getString(String[] result, int index){
		// Returns null when the index is past the end or the element is null.
		if(result!=null && result.length>index && result[index]!=null){
            return result[index];
        }
		return null;
	}
	
	/**
	 * 检测EditText是否为空
	 */
	public static boolean isEmptyEditText(EditText et){
		String source = et.getText().toString();
		if(source==null||"".equals(source)||"null".equals(source)||" ".equals(source)||source.length()<=0){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean isEmptyEditTextMobilePhone(EditText et){
		String source = et.getText().toString();
		// Any length other than 11 counts as empty, so a 10-character number returns true.
		if(source==null||"".equals(source)||"null".equals(source)||" ".equals(source)||source.length()!=11){
			return true;
		}else{
			return false;
		}
	}

	public static String getTime(String str){
		String getTime="";
		if(str!=null&&!str.equals("")){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Drops the first 6 and last 7 characters and parses the rest as epoch milliseconds:
			// "/Date(1000+0800)/" gives "1000". Non-numeric remainders throw
			// NumberFormatException.
			String timeStr=str.substring(6, str.length()-7);
			long lSysTime2 = Long.valueOf(timeStr);
	        getTime=sdf.format(new Date(lSysTime2));
		}
		return getTime;
	};
	
	public static String getTimeStr(String str){
		// Requires a non-null string of at least 13 characters, cut like getTime but formatted as
		// date only.
		LogUtil.e("getTimeStr", "str:"+str);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String timeStr=str.substring(6, str.length()-7);
		long lSysTime2 = Long.valueOf(timeStr);
        String getTime=sdf.format(new Date(lSysTime2));
		return getTime;
	};
	
	public static String getTimeNewStr(String str){
		LogUtil.e("getTimeStr", "str:"+str);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Keeps the text before the first "T": "12-34T56" gives "12-34"; without a "T" the whole
		// string is returned.
		String timeStr=str.split("T")[0];
		return timeStr;
	};
	
	public static String getPrice(String str){
		NumberFormat nf = new DecimalFormat("#");
		// Multiplies by 100 and rounds with DecimalFormat's default half-even mode: "1.5" gives
		// "150", "0.125" gives 12.5, so "12".
		String getPrice=String.valueOf(nf.format(Float.parseFloat(str)*100));
		return getPrice;
	};
	
}
