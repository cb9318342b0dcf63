package com.sellatec.citywallet.update;

import android.os.Environment;

/**
 * State of the external storage that the update is downloaded to.
 */
public class StorageUtils {

	/** True when the external storage is mounted and writable. */
	public static boolean externalMemoryAvailable() {
		// A read-only mount reports a different state and counts as unavailable.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
