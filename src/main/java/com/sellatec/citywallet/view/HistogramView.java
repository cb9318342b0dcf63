/*
 * Draws an animated three-bar chart over a hand-drawn pair of axes, laying everything out on a
 * grid made by dividing the screen size from ConstantUtil into 80 units. The axes, tick marks,
 * scale labels and dashed guides are painted once into the cached bgBitmap, which is rebuilt
 * whenever it is null. Each onDraw copies that background, then draws the bars with their tops at
 * hRec1..hRec3. While fewer than 160 frames have run, it raises those tops a little and calls
 * invalidate, so the bars grow frame by frame. setData swaps the values, resets the bar tops and
 * the frame count, recomputes the scale from the largest value, and drops the cached background so
 * the new labels get painted.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sellatec.citywallet.util.ConstantUtil;

import java.util.ArrayList;

public class HistogramView extends View {

	/**
	 * The three bar values, drawn left to right under the labels 资产, 负债 and 净资产; drawRecBitmap
	 * reads indices 0 to 2, while getMaxData scans the whole array.
	 */
	double datas[] = { 0, 0, 0 };
	/**
	 * multipleWidth, multipleHeight and axleSize are set in field initializers that use shareNum,
	 * so shareNum must stay declared above them.
	 */
	int screenWidth;
	int screenHeight;
	/** 屏幕等分份数 */
	int shareNum = 80;
	/** 空间 */
	int space;
	/** 辅助线画笔 */
	Paint linePaint;
	/** 文字绘制画笔 */
	Paint textPaint;
	/** 间隔虚线画笔 */
	Paint gapPaint;
	/** 线程同步对象 */
	Object mLock = new Object();
	/** 坐标系数据 */
	ArrayList<Double> csValues = new ArrayList<Double>();
	/** 长方形画笔 */
	Paint bitmapPaint;
	
	/** 顶部数字画笔 */
	Paint topTextPaint;
	
	/** 底部文字画笔 */
	Paint bottomTextPaint;
	/** x轴单位大小 */
	int multipleWidth = round(ConstantUtil.SCREEN_WIDTH / shareNum);
	/** y轴单位大小 */
	int multipleHeight = round(ConstantUtil.SCREEN_HEIGHT / shareNum);
	/** 坐标轴长短 */
	int axleSize = round(ConstantUtil.SCREEN_HEIGHT / 2);
	
	/** 柱状图 */
	Bitmap c_g_bottom;
	Bitmap c_g_middle;
	Bitmap c_g_top;
	Bitmap c_r_bottom;
	Bitmap c_r_middle;
	Bitmap c_r_top;
	/**
	 * Current top y of each bar in view pixels. Each starts at multipleHeight * 3 + axleSize,
	 * which is the x-axis line, so a bar starts with zero height and rises as the value drops.
	 */
	float hRec1;
	float hRec2;
	float hRec3;
	/** 加速度 */
	int rateAdd;
	/** 背景图 */
	Bitmap bgBitmap;
	/** 绘制背景Canvas */
	Canvas bgCanvas;
	/** 次数 */
	private int account;

	public HistogramView(Context context) {
		super(context);
		init();
	}

	public HistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Resetting the tops and account restarts the 160-frame animation from the baseline. Nulling
	 * bgBitmap makes onDraw redraw the scale labels from the new csValues.
	 */
	public void setData(double[] datas) {
		this.datas = datas;
		hRec1 = multipleHeight * 3 + axleSize;
		hRec2 = multipleHeight * 3 + axleSize;
		hRec3 = multipleHeight * 3 + axleSize;
		account = 0;

		csValues = getCSdataByMaxData(getMaxData());
		bgBitmap = null;
		invalidate();
	}

	public void init() {
		// The default scale 300/200/100 is what getCSdataByMaxData(300) returns, so the first draw
		// has a valid top value to divide by.
		csValues.add(300.0);
		csValues.add(200.0);
		csValues.add(100.0);

		rateAdd = 1;

		hRec1 = multipleHeight * 3 + axleSize;
		hRec2 = multipleHeight * 3 + axleSize;
		hRec3 = multipleHeight * 3 + axleSize;
		
		float lineFontSize = 14f;
		float txtFontSize = 16f;
		float topTxtSize = 15f;
		float bottomTxtSize = 12f;
		linePaint = new Paint();
		linePaint.setColor(0xFF282828);
		linePaint.setTextSize(lineFontSize);
		linePaint.setStrokeWidth(2f);
		linePaint.setStrokeJoin(Join.ROUND);
		
		textPaint = new Paint();
		textPaint.setColor(0xFF282828);
		textPaint.setStrokeWidth(2f);
		textPaint.setTextSize(txtFontSize);
		textPaint.setTextScaleX(1f);
		textPaint.setTextAlign(Align.CENTER);
		
		
		gapPaint = new Paint();
		gapPaint.setColor(0x44282828);
		gapPaint.setStrokeWidth(1f);
		

		bitmapPaint = new Paint(Paint.DITHER_FLAG);
		bitmapPaint.setColor(0xffadadad);
		bitmapPaint.setStyle(Style.FILL);
		
		topTextPaint = new Paint();
		topTextPaint.setColor(Color.BLUE);
		topTextPaint.setTextSize(topTxtSize);
		topTextPaint.setTextAlign(Align.LEFT);
		
		bottomTextPaint = new Paint();
		bottomTextPaint.setColor(0xFF282828);
		bottomTextPaint.setTextSize(bottomTxtSize);
		bottomTextPaint.setTextAlign(Align.LEFT);

	}

	@Override
	public void onDraw(Canvas canvas) {
		// The background is built here rather than in init because getWidth and getHeight are only
		// known after layout.
		if(bgBitmap == null) {
			initBackgroundBitmap();
		}
		canvas.drawBitmap(bgBitmap, 0, 0, bitmapPaint);
		drawRecBitmap(canvas);
	}
	
	/**
	 * 绘制背景 
	 */
	private void initBackgroundBitmap() {
		bgBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Config.ARGB_8888);
		bgCanvas = new Canvas(bgBitmap);
		drawCoordinateSystem(bgCanvas);
		
	}
	/**
	 * 画坐标系
	 * 
	 * @param canvas
	 */
	private void drawCoordinateSystem(Canvas canvas) {

		// The origin sits at (10 units, 3 units + axleSize). The y axis runs up to y = 3 units,
		// and the x axis runs right by axleSize. The four short lines after them form the
		// arrowheads at both axis ends.
		canvas.drawLine(
				multipleWidth * 10,
				multipleHeight * 3,
				multipleWidth * 10,
				multipleHeight * 3
						+ axleSize, linePaint);// y轴

		canvas.drawLine(multipleWidth * 10, multipleHeight * 3
				+ axleSize, multipleWidth * 10
				+ axleSize, multipleHeight * 3
				+ axleSize, linePaint);// x轴

		canvas.drawLine(
				multipleWidth * 10,
				multipleHeight * 3,
				multipleWidth * 10
						- multipleWidth,
				multipleHeight * 3 + 10,
				linePaint);

		canvas.drawLine(
				multipleWidth * 10,
				multipleHeight * 3,
				multipleWidth * 10
						+ multipleWidth,
				multipleHeight * 3 + 10,
				linePaint);
		
		canvas.drawLine(multipleWidth * 10 + axleSize,
				multipleHeight * 3 + axleSize,
				multipleWidth * 10 + axleSize - 10,
				multipleHeight * 3 + axleSize
						- multipleWidth, linePaint);
		
		canvas.drawLine(multipleWidth * 10 + axleSize,
				multipleHeight * 3 + axleSize,
				multipleWidth * 10 + axleSize - 10,
				multipleHeight * 3 + axleSize
						+ multipleWidth, linePaint);
		
		// 单位
		canvas.drawText(csValues.get(0) + "", multipleWidth * 6, round( (axleSize + multipleHeight * 3) / 4) + round(multipleHeight / 2), textPaint);
		canvas.drawText(csValues.get(1) + "", multipleWidth * 6, 2 *  round( (axleSize + multipleHeight * 3) / 4) + round(multipleHeight / 2), textPaint);
		canvas.drawText(csValues.get(2) + "", multipleWidth * 6, 3 *  round( (axleSize + multipleHeight * 3) / 4) + round(multipleHeight / 2), textPaint);
		
		// X轴单位
		canvas.drawText("资产", multipleWidth * 21 + 2, multipleHeight * 3
				+ axleSize + 10+15,
				bottomTextPaint);
		canvas.drawText("负债", multipleWidth * 21 + 70, multipleHeight * 3
				+ axleSize + 10 + 15, bottomTextPaint);
		canvas.drawText("净资产", multipleWidth * 21 + 140, multipleHeight * 3
						+ axleSize + 10 + 15, bottomTextPaint);
		
		// The tick marks share the quarter positions used by the labels above, so they line up
		// with the dashed guides drawn below.
		canvas.drawLine(
						multipleWidth * 10,
						round( (axleSize + multipleHeight * 3) / 4),
						multipleWidth * 10 + multipleWidth,
						round( (axleSize + multipleHeight * 3) / 4),
						linePaint);
		canvas.drawLine(
						multipleWidth * 10,
						round( (axleSize + multipleHeight * 3) / 4) * 2,
						multipleWidth * 10 + multipleWidth,
						round( (axleSize + multipleHeight * 3) / 4) * 2,
						linePaint);

		canvas.drawLine(
				multipleWidth * 10,
				round( (axleSize + multipleHeight * 3) / 4) * 3,
				multipleWidth * 10 + multipleWidth,
				round( (axleSize + multipleHeight * 3) / 4) * 3,
				linePaint);
		drawGapLine(multipleWidth * 10,
				round((axleSize + multipleHeight * 3) / 4), canvas);
		drawGapLine(multipleWidth * 10,
				round((axleSize + multipleHeight * 3) / 4) * 2, canvas);
		drawGapLine(multipleWidth * 10,
				round((axleSize + multipleHeight * 3) / 4) * 3, canvas);
	}
	
	private int round(float n) {
		return Math.round(n);
	}

	/**
	 * 绘制柱形与数字
	 * 
	 * @param canvas
	 */
	private void drawRecBitmap(Canvas canvas) {
		// 绘制柱形
		RectF cgbRec1 = new RectF(multipleWidth * 20,
				multipleHeight * 3 + axleSize, multipleWidth
						* 20 + 55, multipleHeight * 3
						+ axleSize + 10);
		// Each bar is a 55-wide, 10-tall cap just under the axis, a 50-wide body from hRec down to
		// the axis, and a 12-tall top piece around hRec. Bars start at 20 units plus 0, 70 and 140
		// pixels.
		canvas.drawBitmap(c_g_bottom, null, cgbRec1, bitmapPaint);

		RectF crbRec2 = new RectF(multipleWidth * 20
				+ 70, multipleHeight * 3 + axleSize,
				multipleWidth * 20 + 70 + 55,
				multipleHeight * 3 + axleSize + 10);
		canvas.drawBitmap(c_r_bottom, null, crbRec2, bitmapPaint);

		RectF cgbRec3 = new RectF(multipleWidth * 20
				+ 140, multipleHeight * 3 + axleSize,
				multipleWidth * 20 + 140 + 55,
				multipleHeight * 3 + axleSize + 10);
		canvas.drawBitmap(c_g_bottom, null, cgbRec3, bitmapPaint);

		RectF cgmRec1 = new RectF(multipleWidth * 20, hRec1,
				multipleWidth * 20 + 50, multipleHeight
						* 3 + axleSize);
		RectF crmRec2 = new RectF(multipleWidth * 20 + 70,
				hRec2, multipleWidth * 20 + 70 + 50,
				multipleHeight * 3 + axleSize);
		RectF cgmRec3 = new RectF(multipleWidth * 20
				+ 140, hRec3, multipleWidth * 20 + 140 + 50,
				multipleHeight * 3 + axleSize);
		canvas.drawBitmap(c_g_middle, null, cgmRec1, bitmapPaint);
		canvas.drawBitmap(c_r_middle, null, crmRec2, bitmapPaint);
		canvas.drawBitmap(c_g_middle, null, cgmRec3, bitmapPaint);

		RectF cgtRec1 = new RectF(multipleWidth * 20,
				hRec1 - 10, multipleWidth * 20 + 50,
				hRec1 + 2);
		RectF crtRec2 = new RectF(multipleWidth * 20 + 70,
				hRec2 - 10, multipleWidth * 20 + 70 + 50,
				hRec2 + 2);
		RectF cgtRec3 = new RectF(multipleWidth * 20
				+ 140, hRec3 - 10, multipleWidth * 20
				+ 140 + 50, hRec3 + 2);
		canvas.drawBitmap(c_g_top, null, cgtRec1, bitmapPaint);
		canvas.drawBitmap(c_r_top, null, crtRec2, bitmapPaint);
		canvas.drawBitmap(c_g_top, null, cgtRec3, bitmapPaint);
		
		// 上面绘制数字
		canvas.drawText(datas[0] + "", multipleWidth * 20  + 2, hRec1 - 15, topTextPaint);
		canvas.drawText(datas[1] + "", multipleWidth * 20 + 70  + 2, hRec2 - 15, topTextPaint);
		canvas.drawText(datas[2] + "", multipleWidth * 20 + 140  + 2, hRec3 - 15, topTextPaint);
		
		float inc = 2;
		
		// Per-frame rise equals value divided by the top scale value, times 2. Over 160 frames a
		// bar rises 320 × value / top. For example, 135 against a top of 270 gives 1.0 per frame
		// and 160 pixels in total.
		float incFirst = (float) (datas[0] / csValues.get(0)) * inc;
		float incSecond = (float) (datas[1] / csValues.get(0)) * inc;
		float incThree = (float) (datas[2] / csValues.get(0)) * inc;

		// Each draw asks for one more frame until 160 frames have run. The account counter is
		// never reset here, so only the first 160 frames after creation or setData move the bars.
		if (account < 160) {
			hRec1 -= incFirst;
			hRec2 -= incSecond;
			hRec3 -= incThree;
			invalidate();
			account++;
		}
	}

	/**
	 * 绘制虚线
	 * 
	 * @param originX
	 *            起点x坐标(起点)
	 * @param originY
	 *            y坐标(起点)
	 * @param canvas
	 */
	public void drawGapLine(int originX, int originY, Canvas canvas) {
		int lineX = originX;// 开始写linepaint的x坐标
		int lineY = originY;// 开始写linepaint的y坐标
		int gapPace = 10;// 间隔步距
		int gapSize = 5;// 间隔大小

		// The loop ends through the break once lineX passes multipleHeight * 3 + axleSize, so each
		// dash line stops at that x. The counter i only caps the number of passes. Each pass draws
		// a 5-pixel dash and moves 10 pixels right.
		for (int i = 0; i <= multipleHeight * 3 + axleSize; i++) {
			canvas.drawLine(lineX, lineY, lineX + gapSize, lineY, gapPaint);
			lineX = lineX + gapPace;
			if (lineX > multipleHeight * 3 + axleSize) {
				break;
			}
		}
	}
	
	/**
	 * 获取数据源中的最大值
	 * 
	 * @return
	 */
	public double getMaxData() {
		// Starting at 0 means an empty array, or one with only negative values, yields 0.
		double tmpData = 0;
		for (int i = 0; i < datas.length; i++) {
			if (datas[i] > tmpData) {
				tmpData = datas[i];
			}
		}
		return tmpData;
	}

	/**
	 * 根据最大值获取坐标系
	 * 
	 * @param maxData
	 */
	public ArrayList<Double> getCSdataByMaxData(double maxData) {
		ArrayList<Double> cs = new ArrayList<Double>();

		// A maximum already divisible by 3 is kept as it is, as are values of 100000 and above, so
		// the thirds below it come out even.
		if (maxData % 3 != 0) {
			// Any positive maximum up to 100, including exactly 100, becomes 120, giving labels
			// 120, 80 and 40.
			if (0 < maxData && maxData <= 100) {
				maxData = 120;
			} else if (100 < maxData && maxData < 1000) {
				if (maxData % 3 != 0) {
					// The cast binds before the division, so 250.5 gives a = 25. Among the next
					// three integers one is a multiple of 3, so the loop always stops on one: 26,
					// then 27, making maxData 270.
					int a = ((int) maxData / 10);
					for (int i = 0; i < 3; i++) {
						a++;
						if (a % 3 == 0) {
							break;
						}
					}
					maxData = a * 10;
				}
			} else if (1000 <= maxData && maxData < 10000) {
				if (maxData % 3 != 0) {
					// The same rounding works in hundreds. For 1000, a = 10, then 11, then 12, so
					// the top becomes 1200.
					int a = ((int) maxData / 100);
					for (int i = 0; i < 3; i++) {
						a++;
						if (a % 3 == 0) {
							break;
						}
					}
					maxData = a * 100;
				}
			} else if (10000 <= maxData && maxData < 100000) {
				if (maxData % 3 != 0) {
					int a = ((int) maxData / 1000);
					for (int i = 0; i < 3; i++) {
						a++;
						if (a % 3 == 0) {
							break;
						}
					}
					maxData = a * 1000;
				}
			}
		}
		cs.add(maxData);
		// The list holds the top, two thirds and one third, in the order drawCoordinateSystem
		// labels them from the top down. For example, 270 gives 270, 180 and 90.
		cs.add(maxData / 3 * 2);
		cs.add(maxData / 3);
		return cs;
	}

}
