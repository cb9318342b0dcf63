/*
 * Shows a dialog with no title that holds a wheel of the given strings. The wheel's change
 * listener keeps the latest index in point. When the button is pressed, that index goes to
 * CallBack.onPoint and the dialog is then dismissed.
 */
package com.sellatec.citywallet.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.sellatec.citywallet.R;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class WheelDialog extends Dialog {

    private String[] strlist;

    private CallBack mCallBack;

    /**
     * Starts at 0, so confirming without scrolling reports the first entry.
     */
    private int point = 0;

    public WheelDialog(Context context, int theme, String[] strlist, CallBack callback) {
        super(context, R.style.dialog);
        this.strlist = strlist;
        this.mCallBack = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.empty_layout);

        WheelView country = (WheelView) findViewById(R.id.empty);
        country.setAdapter(new ArrayWheelAdapter<String>(strlist));

        country.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                System.out.println(oldValue + " - " + newValue);
                point = newValue;
            }
        });
        findViewById(R.id.empty_btn).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before dismiss and receives the index into strlist,
                        // not the string itself.
                        mCallBack.onPoint(point);
                        dismiss();
                    }
                });

    }

    public interface CallBack {
        public void onPoint(int point);
    }
}
