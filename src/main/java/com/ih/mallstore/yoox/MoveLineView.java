/*
 * Adds a bar 3 dp tall and one item wide along the bottom of a RelativeLayout and slides it with a
 * translate animation; pos records where the last slide ended, because the view's layout position
 * never changes.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * 底部按钮栏上的指示线：把按钮栏按 count 等分，线宽为一份，setPos(pos) 把线滑到第 pos 个（从 1 起）按钮下面。
 */
public class MoveLineView {

	private View line;
	private int itemWidth;
	private int pos = 1;

	public MoveLineView(Context context, RelativeLayout parent, int count, int screenWidth) {
		itemWidth = count > 0 ? screenWidth / count : screenWidth;
		line = new View(context);
		line.setBackgroundColor(Color.rgb(0x1e, 0x90, 0xff));
		int height = (int) (3 * context.getResources().getDisplayMetrics().density);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(itemWidth, height);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		parent.addView(line, rlp);
	}

	/** 把指示线移到第 newPos 个按钮下面（从 1 起） */
	public void setPos(int newPos) {
		// Both offsets count from the bar's layout spot under item 1: with 4 items on 1080 px,
		// itemWidth is 270, so moving from 1 to 3 runs from 0 to 540.
		TranslateAnimation anim = new TranslateAnimation((pos - 1) * itemWidth, (newPos - 1) * itemWidth, 0, 0);
		anim.setDuration(200);
		anim.setFillAfter(true);
		line.startAnimation(anim);
		pos = newPos;
	}

	public int getPos() {
		return pos;
	}
}
