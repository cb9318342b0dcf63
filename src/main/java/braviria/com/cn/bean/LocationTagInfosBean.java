package braviria.com.cn.bean;

import java.io.Serializable;

/**
 * A location tag of a hotel search (kept in ReqHotelListBean).
 */
public class LocationTagInfosBean implements Serializable {
	/**
	 * It has no fields, so only its type and serializability matter where it is held.
	 */
	private static final long serialVersionUID = 1L;
}
