/*
 * Shows messages in one shared custom-layout Toast, built lazily from GlbsActivity.GLOBAL_CONTEXT
 * at first use and reused afterwards by setting new text. Null or blank messages are ignored. The
 * non-UI variant first posts the work to the main looper.
 */
package com.sellatec.citywallet.act.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.R;

/**
 * 自定义Toast气泡类，所有Toast气泡均使用此类显示（不可耗时）
 */
public final class GlbsToast {

    private final TextView mMessage;
    private final Toast mToast;
    private static GlbsToast thiz;
    
    private GlbsToast(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View toastContent = inflater.inflate(R.layout.at_app_toast, null);
        
        mToast = new Toast(context);
        mToast.setView(toastContent);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mMessage = (TextView) toastContent.findViewById(R.id.toast_msg);
    }
    
    private static void init(final Context context) {
        // Built once from whichever activity is current at the first call; later calls reuse that
        // instance.
        if (thiz == null) {
            thiz = new GlbsToast(context);
        }
    }
     
    // main thread toast
    private static void show(final String info){
    	init(GlbsActivity.GLOBAL_CONTEXT);
        thiz.mMessage.setText(info);
        thiz.mToast.show();
    }

    public static void toastFromUiThread(final String info) {
        if (info == null || "".equals(info.trim())) {
            return;
        }
    	show(info);
    }
    
    // sub thread toast
    public static void toastFromNonUiThread(final String info) {
        if (info == null || "".equals(info.trim())) {
            return;
        }
    	
    	// The handler is bound to the main looper, so show runs on the UI thread. The message's
    	// contents go unused because the callback closes over info.
    	Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				show(info);
				return true;
			}
		});
    	// Sent to the front of the queue so the toast is shown ahead of pending main-thread
    	// messages.
    	handler.sendMessageAtFrontOfQueue(Message.obtain(null, 0, info));
    }
}
