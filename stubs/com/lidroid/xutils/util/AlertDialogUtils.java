/* Stand-in for the xUtils-style AlertDialogUtils the code imports (no registry serves it): plain alert dialogs. */
package com.lidroid.xutils.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogUtils {
    public static void displayAlert(Context context, String title, String message, String button) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
    }

    /** An alert with the given button and a cancel button. */
    public static void displayAlert4Choice(Context context, String title, String message, String button,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(button, listener)
                .setNegativeButton("取消", null).show();
    }

    /** An alert with the given positive and negative buttons and their listeners. */
    public static void displayAlert4Choice(Context context, String title, String message, String button,
            DialogInterface.OnClickListener listener, String negativeButton,
            DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(button, listener)
                .setNegativeButton(negativeButton, negativeListener).show();
    }
}
