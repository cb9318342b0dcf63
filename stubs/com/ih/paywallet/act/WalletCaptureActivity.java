/*
 * Stand-in for the wallet's camera QR/bar-code scanner (a ZBar-style capture screen). The camera is
 * a device that can't be had here: this screen lets the user type the code the camera would have
 * read, and answers as the scanner does: result code 1 with the code under "id" (and under
 * ZBarConstants.SCAN_RESULT); Back answers RESULT_CANCELED.
 */
package com.ih.paywallet.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.paywallet.qrcode.ZBarConstants;

public class WalletCaptureActivity extends Activity {

    /** Result code of a read code. */
    public static final int RESULT_SCANNED = 1;

    EditText codeEt;
    Button okBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText("扫一扫：请输入二维码/条形码内容");
        layout.addView(hint);
        codeEt = new EditText(this);
        codeEt.setId(android.R.id.edit);
        codeEt.setHint("二维码内容");
        layout.addView(codeEt);
        okBtn = new Button(this);
        okBtn.setId(android.R.id.button1);
        okBtn.setText("确定");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEt.getText().toString().trim();
                if (code.length() == 0) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("id", code);
                data.putExtra(ZBarConstants.SCAN_RESULT, code);
                setResult(RESULT_SCANNED, data);
                finish();
            }
        });
        layout.addView(okBtn);
        setContentView(layout);
    }
}
