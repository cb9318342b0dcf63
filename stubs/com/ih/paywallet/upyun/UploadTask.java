/*
 * Stand-in for the upload to the UpYun picture host (the form API: policy, signature, PUT of the
 * file). That host can't be reached here, so this task keeps the picture's bytes in memory under
 * the save path the host would have answered ("/wallet/avatar/<name>"), and hands that path to
 * onSuccess; a missing or unreadable file ends in onFailed.
 */
package com.ih.paywallet.upyun;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UploadTask extends AsyncTask<Object, Void, String> {

    /** The folder of the host where avatars go. */
    public static final String SAVE_DIR = "/wallet/avatar/";

    /** What was "uploaded": save path to bytes. */
    public static final Map<String, byte[]> STORED = new ConcurrentHashMap<String, byte[]>();

    public interface UploadCallBack {
        /** result is the picture's path on the host. */
        void onSuccess(String result);

        void onFailed();
    }

    private final UploadCallBack callBack;

    public UploadTask(UploadCallBack callBack) {
        this.callBack = callBack;
    }

    /** params: the File, then the name to save it under. */
    @Override
    protected String doInBackground(Object... params) {
        File file = (File) params[0];
        String name = (String) params[1];
        if (file == null || !file.isFile()) {
            return null;
        }
        byte[] b = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < b.length) {
                int n = in.read(b, off, b.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } catch (IOException e) {
            return null;
        }
        String path = SAVE_DIR + name;
        STORED.put(path, b);
        return path;
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            callBack.onFailed();
        } else {
            callBack.onSuccess(path);
        }
    }
}
