/*
 * Holds one promotion record as four strings, matching the sample key/value pairs listed above the
 * fields. Each field defaults to an empty string. The setters assign without "this" because the
 * capitalised field names differ from the lowercase parameters.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class HotelCouponBean  implements Serializable {
	/**
	 * "PromotionId":"30962","PromotionType":"FreeBreakfast","Upperlimit":"0","TrueUpperlimit":"0"
	 * PromotionId":"30961","PromotionType":"SpaceImprov","Upperlimit":"0","TrueUpperlimit":"0
	 * PromotionId":"30960","PromotionType":"FreeTime","Upperlimit":"0","TrueUpperlimit":"0"
	 * "PromotionId":"30959","PromotionType":"ExtraPerson","Upperlimit":"0","TrueUpperlimit":"0"
	 * "PromotionId":"30958","PromotionType":"ComprisePa","Upperlimit":"18","TrueUpperlimit":"0
	 */
	private static final long serialVersionUID = 1L;
	private String PromotionId = "";
	private String PromotionType = "";
	/**
	 * Limits such as "18" or "0" are kept as text, so a caller comparing them must parse them
	 * first; an unset limit is "", not 0.
	 */
	private String Upperlimit = "";
	private String TrueUpperlimit = "";
	
	public String getPromotionId() {
		return PromotionId;
	}
	public void setPromotionId(String promotionId) {
		PromotionId = promotionId;
	}
	public String getPromotionType() {
		return PromotionType;
	}
	public void setPromotionType(String promotionType) {
		PromotionType = promotionType;
	}
	public String getUpperlimit() {
		return Upperlimit;
	}
	public void setUpperlimit(String upperlimit) {
		Upperlimit = upperlimit;
	}
	public String getTrueUpperlimit() {
		return TrueUpperlimit;
	}
	public void setTrueUpperlimit(String trueUpperlimit) {
		TrueUpperlimit = trueUpperlimit;
	}
	
	
}
