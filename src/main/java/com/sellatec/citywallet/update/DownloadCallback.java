/*
 * Events a download sends to its caller: preparation, cancel polling, progress, file name, total
 * size and completion.
 */
package com.sellatec.citywallet.update;

public interface DownloadCallback {

	
	void onDownloadPreare();
	
	boolean onCancel();
	
	void onChangeProgress(int progress);
	
	void onCompleted(boolean state, String errorMessage);
	
	void onFileName(String fileName);
	
	void onDownloadFileSize(int fileSize);
}
