/*
 * Modal loading dialog that shows a message and an image swinging back and forth without end. The
 * constructor only stores the message. onCreate runs when the dialog is first shown; it looks up
 * the views and builds two half-second rotations, from 0 to -240 degrees and back. Each rotation's
 * end listener starts the other, which keeps the loop going while the dialog is up.
 */
package com.sellatec.groupon.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.groupon.R;

public class CustomProgressDialogForXF extends Dialog {
	
    private ImageView mImage;
    private TextView mText;
    private Animation mClockwiseAnim;
    private Animation mAntiClockwiseAnim;
    /**
     * The message is held until onCreate, because the text view exists only after setContentView.
     */
    private CharSequence mInfo;

    public CustomProgressDialogForXF(Context context,CharSequence info) {
        super(context, R.style.dialog);
        mInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groupon_dialog);
        // 设置点击事件屏蔽
        setCanceledOnTouchOutside(false);
        
        View view = this.findViewById(R.id.ll_dialog);
        // An alpha of 120 out of 255 leaves the container background about 47 percent opaque.
        view.getBackground().setAlpha(120);

        mImage = (ImageView) findViewById(R.id.iv);
        mText = (TextView) findViewById(R.id.text);
        mText.setText(mInfo);

        // prepare the animations
        mClockwiseAnim = new RotateAnimation(0.0f, -240f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAntiClockwiseAnim = new RotateAnimation(-240f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // One listener serves both animations and tells them apart by identity, so whichever ends
        // starts the other. Neither animation repeats on its own, so this swap is the only thing
        // that loops them.
        Animation.AnimationListener animListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animation == mClockwiseAnim) {
                    mImage.startAnimation(mAntiClockwiseAnim);
                }
                if (animation == mAntiClockwiseAnim) {
                    mImage.startAnimation(mClockwiseAnim);
                }

            }

        };
        mClockwiseAnim.setInterpolator(new AccelerateInterpolator());
        mClockwiseAnim.setDuration(500);
        // Fill-after holds the image at -240 degrees when this rotation ends, so the reverse one
        // starts at that angle without a jump.
        mClockwiseAnim.setFillEnabled(true);
        mClockwiseAnim.setFillAfter(true);
        mClockwiseAnim.setAnimationListener(animListener);

        mAntiClockwiseAnim.setInterpolator(new AccelerateInterpolator());
        mAntiClockwiseAnim.setDuration(500);
        mAntiClockwiseAnim.setFillAfter(true);
        mAntiClockwiseAnim.setFillEnabled(true);
        mAntiClockwiseAnim.setAnimationListener(animListener);

        // begin the animation loop
        mImage.startAnimation(mClockwiseAnim);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
