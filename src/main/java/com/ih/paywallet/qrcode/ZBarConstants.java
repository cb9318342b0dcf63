/*
 * String keys for scan modes, scan result, result type and error info.
 */
package com.ih.paywallet.qrcode;

public interface ZBarConstants {
	String SCAN_MODES = "SCAN_MODES";
	String SCAN_RESULT = "SCAN_RESULT";
	String SCAN_RESULT_TYPE = "SCAN_RESULT_TYPE";
	String ERROR_INFO = "ERROR_INFO";
}
