/*
 * ListView that draws a section index along its right edge when its adapter implements
 * SectionIndexer. The sections are read in setAdapter and divide the view height evenly. A touch
 * that starts inside the right-hand bar jumps to the matching section and keeps following the
 * finger until it lifts; any other touch reaches the list unchanged.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 带字母索引条的列表：适配器实现 SectionIndexer 时，在右侧画出各分区的标题（A-Z、#），
 * 按住或点击某个字母即跳到 getPositionForSection 给出的行。
 */
public class IndexableListView extends ListView {

	private final Paint indexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private SectionIndexer indexer;
	private Object[] sections;
	/**
	 * Width of the touch-sensitive strip on the right, 20 dp, which also positions the letters at
	 * its centre.
	 */
	private float barWidth;
	private boolean indexing = false;

	public IndexableListView(Context context) {
		super(context);
		init(context);
	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		barWidth = 20 * density;
		indexPaint.setColor(Color.GRAY);
		indexPaint.setTextSize(11 * density);
		indexPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof SectionIndexer) {
			indexer = (SectionIndexer) adapter;
			// Sections are read only here, so if the indexer's sections change later, the bar
			// shows them only after setAdapter is called again.
			sections = indexer.getSections();
		} else {
			indexer = null;
			sections = null;
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (sections == null || sections.length == 0) {
			return;
		}
		// Example: with a height of 540 and 27 sections, each slot is 20 px tall, and section 0's
		// baseline falls at y = 15.
		float sectionHeight = (float) getHeight() / sections.length;
		float x = getWidth() - barWidth / 2;
		for (int i = 0; i < sections.length; i++) {
			canvas.drawText(String.valueOf(sections[i]), x, sectionHeight * (i + 1) - sectionHeight / 4, indexPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (sections != null && sections.length > 0) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Only a touch that starts inside the bar begins indexing; any other touch scrolls
				// the list normally.
				if (ev.getX() >= getWidth() - barWidth) {
					indexing = true;
					scrollToSection(ev.getY());
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Once indexing has begun, movement anywhere, even outside the bar, keeps choosing
				// sections.
				if (indexing) {
					scrollToSection(ev.getY());
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (indexing) {
					// Lifting the finger ends indexing, and the event is consumed so the list does
					// not treat it as a tap.
					indexing = false;
					return true;
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/** 按 y 坐标算出分区，跳到该分区的第一行 */
	private void scrollToSection(float y) {
		// Example: y = 250 with 20 px slots gives 12.5, which truncates to section 12; drags above
		// or below the view are clamped to the first or last section.
		int section = (int) (y / ((float) getHeight() / sections.length));
		if (section < 0) {
			section = 0;
		} else if (section >= sections.length) {
			section = sections.length - 1;
		}
		// The indexer maps the section to a row position, and setSelection jumps straight to it
		// without animation.
		setSelection(indexer.getPositionForSection(section));
	}
}
