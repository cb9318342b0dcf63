/*
 * Progress callback carrying a total count, the current position, and a UI-update flag.
 */
package braviria.com.cn.httpadd.entityhandler;

public interface EntityCallBack {
	public void callBack(long count, long current, boolean mustNoticeUI);
}
