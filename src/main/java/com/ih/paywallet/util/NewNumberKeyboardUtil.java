/*
 * Builds a custom on-screen number pad in a PopupWindow and binds it to an EditText, keeping the
 * system soft keyboard hidden. setPopupWindow resets the shared static state, installs focus and
 * touch listeners on the field, and calls setNumberLayout, which fills the popup with 15 keys in
 * four columns; each focus change rebuilds the keys. When a touch on the field is released, the
 * pad is shown at the bottom of the layout found by layoutId. A placeholder view is also added to
 * that layout so its parent ScrollView can scroll the field above the pad, and removeLayout takes
 * the placeholder away again. Static fields hold the placeholder, activity, layout id, an extra
 * view and a confirm listener, so setGoneView and setInterface must be called after
 * setPopupWindow, which clears them.
 */
package com.ih.paywallet.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.ih.paywallet.R;

import java.lang.reflect.Method;
import java.util.Random;

/** 显示小键盘 **/
public class NewNumberKeyboardUtil {

	/**
	 * Fixed id given to the popup's root LinearLayout; setNumberLayout finds the root by this id,
	 * so the view passed to it must carry it.
	 */
	private static final int LINEARLAYOUT_ID = 99;
	/**
	 * setPopupWindow runs the soft-input suppression only on SDK levels above this value.
	 */
	private static final int VERSION_SDK_INT = 10;
	/**
	 * Ids given by getView to its RelativeLayout and TextView.
	 */
	private static final int RELATIVELAYOUT_ID = 199;
	private static final int TEXTVIEW_ID = 299;
	public static boolean ISOPENKEYBOARD = true;

	/**
	 * 大小写按钮
	 */
	private static boolean daxiaoxie = false;
	/**
	 * 键盘按键符号，空字符串表示数字键
	 */
	private static final String[] numberSign = new String[] { "", "", "", ".", "", "", "", "", "", "", "", "", "", "c",
			"确定" };
	/**
	 * 数字键盘的固定数字顺序
	 */
	private static final int[] numberSign2 = new int[] { 1, 4, 7, 2, 5, 8, 0, 3, 6, 9 };

	/**
	 * Placeholder added to the layout while the pad is shown; non-null means one is in place,
	 * which stops ACTION_UP from adding a second one, and removeLayout clears it.
	 */
	static View addview = null;

	/**
	 * 控制小键盘显示与消失
	 * 
	 * @param act
	 *            Activity
	 * @param editText
	 * @param layoutId
	 *            linearlayout的id
	 * @param isPassword
	 *            是否是只有数字的键盘
	 * @param touchView
	 *            点击后收起键盘的视图
	 * @param isHex
	 */
	@SuppressWarnings({ "deprecation" })
	@SuppressLint("ClickableViewAccessibility")
	public static void setPopupWindow(final Activity act, final EditText editText, final int layoutId, boolean isPassword,
			final View touchView, boolean isHex) {
		// Every call clears the shared static state, so a listener from setInterface or a view
		// from setGoneView set before this call is lost; set them afterwards.
		btnlistener = null;
		activity = act;
		addview = null;
		outView = null;
		layoutID = layoutId;
		LinearLayout popView = new LinearLayout(act);
		popView.removeAllViews();
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popView.setLayoutParams(llp);
		popView.setId(LINEARLAYOUT_ID);
		popView.setOrientation(LinearLayout.VERTICAL);
		popView.setGravity(Gravity.CENTER_VERTICAL);
		// When isPassword is false the field shows masked text; when true the transformation is
		// left as it is.
		if (!isPassword) {
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);
		// Whatever path dismisses the popup, the placeholder is removed with it.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				removeLayout();
			}
		});

		// With TYPE_NULL the field takes no input-method text, so characters arrive only through
		// the pad's inserts.
		editText.setInputType(InputType.TYPE_NULL); // 关闭内部软键盘
		if (Build.VERSION.SDK_INT > VERSION_SDK_INT) {
			act.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// 利用反射控制内部软键盘，防止弹出
			try {
				@SuppressWarnings("rawtypes")
				Class ces = EditText.class;
				@SuppressWarnings("unchecked")
				Method setShowSoftInputOnFocus = ces.getMethod("setSoftInputShownOnFocus", boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(editText, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, final boolean hasFocus) {
				daxiaoxie = false;
				// Each focus change rebuilds all keys, so with isPassword false the digits get a
				// new random order every time the field gains or loses focus.
				setNumberLayout(act, editText, popView, popupWindow, isPassword);
				LogUtil.i("DemoTest", "hasFocus--->" + hasFocus);
				// On losing focus the pad is dismissed and the placeholder removed; with
				// isPassword and isHex both true the hint colour is set back to black.
				if (!hasFocus) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
						removeLayout();
					}
					if (isPassword) {
						if (isHex) {
							editText.setHintTextColor(Color.parseColor("#000000"));
						}
					}
					
					LogUtil.i("DemoTest", "arg1----->" + hasFocus);
				} else {
					// On gaining focus the system keyboard is hidden, the cursor moves to the end,
					// and with isPassword and isHex the hint takes the highlight colour.
					KeyBoardCancle(act);
					editText.setSelection(editText.getText().length());
					LogUtil.i("DemoTest", "arg1----->" + hasFocus);
					if (isPassword) {
						if (isHex) {
							editText.setHintTextColor(Color.parseColor("#ffb140"));
						}
					}
				}
			}
		});
		editText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					// Hides the system keyboard and moves the cursor to the end, so the next key
					// press appends.
					KeyBoardCancle(act);
					editText.setSelection(editText.getText().length());
					// Removing the placeholder on each press lets the following ACTION_UP add a fresh
					// placeholder and recompute the scroll; removeLayout only removes the view it
					// still holds.
					removeLayout();
					break;
				case MotionEvent.ACTION_UP:
					// The pad appears only if layoutId resolves in the activity; otherwise the
					// release only rebinds touchView.
					LinearLayout edit_default_ll = (LinearLayout) act.findViewById(layoutId);
					if (edit_default_ll != null) {
						if (outView != null) {
							outView.setVisibility(View.VISIBLE);
						}

						popupWindow.showAtLocation(edit_default_ll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
						if (addview == null) {

							int[] location = new int[2];
							editText.getLocationInWindow(location); // 获取在当前窗口

							// 在布局底部加入占位视图，使输入框可滚动到键盘上方
							addview = new View(act);
							addview.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
									ConstantUtil.SCREEN_HEIGHT / 21 * 10));
							edit_default_ll.addView(addview);
							activity = act;
							// The layout's direct parent is cast to ScrollView, so the layout
							// named by layoutId must sit directly inside one or this cast throws.
							final ScrollView scroll = (ScrollView) edit_default_ll.getParent();
							// edpos is the distance from the field's bottom edge to the bottom of
							// the screen.
							final int edpos = (ConstantUtil.SCREEN_HEIGHT - (editText.getHeight() + location[1]));
							LogUtil.d("DEMO", "edpos: " + edpos + "  y: " + location[1]);
							Handler handler = new Handler();
							// The scroll runs 100 ms later on the thread that created the Handler,
							// after this touch event has returned.
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									int sy = scroll.getHeight();
									int cy = ConstantUtil.SCREEN_HEIGHT / 21 * 10;
									LogUtil.d("DEMO", "sy: " + sy + "  y: " + location[1]);
									LogUtil.d("DEMO", "cy: " + cy);

									// Scrolls by placeholder height minus edpos plus 20 px: with
									// SCREEN_HEIGHT 1920, the field's top at y 1200 and height
									// 100, edpos is 620 and the scroll is 910 - 620 + 20 = 310 px;
									// a field placed higher gives a smaller or negative scroll.
									scroll.scrollBy(0, cy - edpos + 20);
								}
							}, 100);
						}
					}

					// touchView is rebound on every release; touching it dismisses the pad, and
					// returning false lets touchView still handle the event.
					touchView.setOnTouchListener(new OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (popupWindow.isShowing()) {
								popupWindow.dismiss();
								removeLayout();
							}
							return false;
						}
					});
					break;
				default:
					break;
				}
				// Returning false leaves the EditText's own touch handling in place, so it still
				// gains focus.
				return false;

			}
		});
		// Builds the keys once at setup so the popup has content before any focus change.
		setNumberLayout(act, editText, popView, popupWindow, isPassword);
	}

	/**
	 * 生成键盘按键
	 * 
	 * @param act
	 * @param mEditText
	 *            输入框
	 * @param popView
	 *            键盘根视图
	 * @param mPopupWindow
	 *            键盘弹窗
	 * @param num
	 *            是否是只有数字的键盘
	 */
	public static void setNumberLayout(final Activity act, final EditText mEditText, View popView,
			final PopupWindow mPopupWindow, boolean num) {
		// number holds the ten digit labels in the order the keys take them: the fixed order
		// 1,4,7,2,5,8,0,3,6,9 when num is true, a random shuffle of 0 to 9 otherwise.
		final String[] number = getString(getSequence(10, num));

		int padding = dip2px(act, 3);
		// Refreshes ConstantUtil's screen size, which both the key sizes here and the placeholder
		// sizing in setPopupWindow read.
		display(act);
		int height = ConstantUtil.SCREEN_HEIGHT;
		int witdh = ConstantUtil.SCREEN_WIDTH;

		// Four columns share the width less a 3 dp padding, and each key is a ninth of the screen
		// height: at 1080x1920 and density 3, padding is 9 px and keys are 1071 / 4 = 267 px wide
		// and 213 px high.
		int itemWitdh = (witdh - padding) / 4;
		int itemHeight = height / 9;

		LinearLayout layout = null;
		// letterLayout is popView itself, found by its id; its old keys are removed so a rebuild
		// does not stack a second set.
		LinearLayout letterLayout = (LinearLayout) popView.findViewById(LINEARLAYOUT_ID);
		letterLayout.removeAllViews();

		LinearLayout numLayout = new LinearLayout(act);
		numLayout.setOrientation(LinearLayout.HORIZONTAL);
		letterLayout.addView(numLayout);
		// numpos counts digit keys only as it walks through number; numpostmp freezes its value
		// for this key so the click inserts the same digit the label shows.
		int numpos = 0;
		for (int j = 0; j < numberSign.length; j++) {
			final int position = j;
			final int numpostmp = numpos;
			// Indexes 0, 4, 8 and 12 start a new vertical column, followed by a 1 px gray divider
			// four keys tall; with num true the columns read 1,4,7,. then 2,5,8,0 then 3,6,9,hide
			// then delete, c, confirm.
			if (j == 0 || j == 4 || j == 8 || j == 12) {
				layout = new LinearLayout(act);
				layout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				layout.setOrientation(LinearLayout.VERTICAL);
				numLayout.addView(layout);

				View view = new View(act);
				view.setLayoutParams(new LinearLayout.LayoutParams(1, itemHeight * 4));
				view.setBackgroundColor(Color.GRAY);
				numLayout.addView(view);
			}
			View btn;

			// Every key starts as a Button; the hide and delete keys replace it with an
			// ImageButton.
			btn = new Button(act);
			switch (position) {
			case 11:// 隐藏键盘
				btn = new ImageButton(act);
				ImageButton imagebtn = (ImageButton) btn;
				imagebtn.setImageResource(R.drawable.icon_hidejianpan);
				imagebtn.setBackgroundResource(R.drawable.num_keyboard_selector);
				break;
			case 12:// 删除
				btn = new ImageButton(act);
				ImageButton imagebtn2 = (ImageButton) btn;
				imagebtn2.setBackgroundResource(R.drawable.num_keyboard_selector);
				imagebtn2.setImageResource(R.drawable.icon_delc);
				break;
			case 14:// 确认
				final Button newbtn = (Button) btn;
				newbtn.setTextSize(16.0f);
				newbtn.setBackgroundResource(R.drawable.num_keyboard_confirm_selector);
				newbtn.setTextColor(Color.WHITE);
				newbtn.setText(numberSign[position]);
				break;
			default:
				final Button newbtn2 = (Button) btn;
				
				TextPaint tp = newbtn2.getPaint();
				newbtn2.setTextSize(22.0f);
				tp.setFakeBoldText(true);
				newbtn2.setTextColor(act.getResources().getColor(R.color.app_btn_textcolor_selector));
				newbtn2.setBackgroundResource(R.drawable.num_keyboard_selector);
				// Empty entries in numberSign are digit keys and take the next label from number;
				// index 3 shows "." and index 13 shows "c".
				if (numberSign[position].equals("")) {
					newbtn2.setText(number[numpos]);
					numpos++;
				} else if (position != 11 && position != 12) {
					newbtn2.setText(numberSign[position]);
				}
				break;
			}
			// The confirm key spans two rows; it is the last key, so no later key sees the doubled
			// height.
			if (position == 14) {
				itemHeight *= 2;
			}
			btn.setLayoutParams(new LinearLayout.LayoutParams(itemWitdh, itemHeight));
			// Ids run from 33 for key 0 to 47 for key 14.
			btn.setId(j + 33);
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					LogUtil.i("TestDemo", "position" + position);
					// Edits work from the selection start, so with a range selected the rest of
					// the selection is left in place.
					int delIndex = mEditText.getSelectionStart();
					switch (position) {
					case 11:// 隐藏
						mPopupWindow.dismiss();
						removeLayout();
						break;
					case 12:// 删除
						// Removes the one character before the cursor; at position 0 nothing
						// happens.
						if (delIndex > 0) {
							Editable editable = mEditText.getText();
							editable.delete(delIndex - 1, delIndex);
						}
						break;
					case 13:// 清空光标前的内容
						// "c" deletes everything before the cursor and keeps what follows: "12|34"
						// becomes "34".
						if (delIndex > 0) {
							Editable editable = mEditText.getText();
							editable.delete(0, delIndex);
						}
						break;
					// Closes the pad first, then calls the listener from setInterface if one was
					// set after the latest setPopupWindow.
					case 14:// 确认
						mPopupWindow.dismiss();
						removeLayout();
						if (btnlistener != null) {
							btnlistener.btnAction();
						}
						break;
					default:
						int index = mEditText.getSelectionStart();
						Editable editable = mEditText.getText();
						// Digit keys insert their label at the cursor; the "." key inserts only
						// when num is true and does nothing otherwise.
						if (numberSign[position].equals("")) {
							editable.insert(index, number[numpostmp]);
						} else if (num) {
							editable.insert(index, ".");
						}
						break;
					}
				}
			});
			// A 1 px line above each column's first key and below every key draws the row
			// dividers.
			if (j == 0 || j == 4 || j == 8 || j == 12) {
				View view = new View(act);
				view.setLayoutParams(new LinearLayout.LayoutParams(itemWitdh, 1));
				view.setBackgroundColor(Color.GRAY);
				layout.addView(view);
			}
			layout.addView(btn);
			View view = new View(act);
			view.setLayoutParams(new LinearLayout.LayoutParams(itemWitdh, 1));
			view.setBackgroundColor(Color.GRAY);
			layout.addView(view);
			btn.setOnTouchListener(new OnTouchListener() {
				private WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
				private boolean isPopup = false;
				private float startX, startY;
				private RelativeLayout popView;
				private int maxlenght = dip2px(act, 10);

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtil.i("DemoTest", "x= " + event.getX() + "y=  " + event.getY());
					LogUtil.i("DemoTest", "RawX= " + (int) event.getRawX() + "RawY=  " + (int) event.getRawY());
					LogUtil.i("DemoTest", "RawX= " + event.getRawX() + "RawY=  " + (int) event.getRawY());
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						isPopup = true;
						startX = event.getX();
						startY = event.getY();
						break;
					case MotionEvent.ACTION_UP:
						if (popView != null && isPopup) {
							isPopup = false;
							wm.removeView(popView);
						}
						break;
					case MotionEvent.ACTION_MOVE:
						double dis = Math.sqrt(Math.pow(startX - event.getX(), 2) + Math.pow(startY - event.getY(), 2));
						if (dis > maxlenght && isPopup && popView != null) {
							isPopup = false;
							wm.removeView(popView);
						}
						break;
					default:
						break;
					}
					return false;
				}

			});
		}
	}

	/**
	 * Returns 0 to no-1 in random order when num is false, by swapping each slot with a random
	 * slot, or the numberSign2 array itself when num is true, in which case no is not used.
	 */
	public static int[] getSequence(int no, boolean num) {
		if (!num) {
			int[] sequence = new int[no];
			int i;

			for (i = 0; i < no; i++) {
				sequence[i] = i;
			}
			Random rnd = new Random();
			int tmp;
			for (i = 0; i < no; i++) {
				int p = rnd.nextInt(no);
				tmp = sequence[i];
				sequence[i] = sequence[p];
				sequence[p] = tmp;
			}
			return sequence;
		} else {
			return numberSign2;
		}
	}

	/**
	 * Only the first ten entries stay, since slots 10 to 14 are blanked afterwards, and more than
	 * 15 entries would overrun the array.
	 */
	public static String[] getString(int[] seq) {
		String str[] = new String[15];
		for (int i = 0; i < seq.length; i++) {
			str[i] = seq[i] + "";
		}
		str[10] = "";
		str[11] = "";
		str[12] = "";
		str[13] = "";
		str[14] = "";
		return str;
	}

	/** 隐藏系统键盘 **/
	public static void KeyBoardCancle(Activity context) {
		// peekDecorView returns null when the window has no decor yet, and then there is nothing
		// to hide.
		View view = context.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	// 根据分辩率设置字体
	public static int[] logScreenSize(Activity act) {
		// Picks a size pair from the display height alone: up to 486 gives {50, 55}, 800 and above
		// {80, 85}, anything between {60, 65}; the width is only logged.
		int[] wh = new int[2];

		Display display = act.getWindowManager().getDefaultDisplay();

		int w = display.getWidth();
		int h = display.getHeight();

		if (h <= 486) {
			wh[0] = 50;
			wh[1] = 55;
		} else if (h >= 800) {
			wh[0] = 80;
			wh[1] = 85;
		} else {
			wh[0] = 60;
			wh[1] = 65;
		}

		LogUtil.v("DEMO", "w=" + w + ", h=" + h);
		return wh;
	}

	/**
	 * Builds a RelativeLayout holding one focusable, clickable 70 x 70 px TextView, using the
	 * fixed ids above.
	 */
	public static View getView(Activity act) {
		RelativeLayout popView = new RelativeLayout(act);
		popView.removeAllViews();
		RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popView.setLayoutParams(llp);
		popView.setId(RELATIVELAYOUT_ID);

		TextView tv = new TextView(act);
		tv.setId(TEXTVIEW_ID);
		tv.setLayoutParams(new RelativeLayout.LayoutParams(70, 70));
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundResource(R.drawable.number_keykeyboard_undown);
		tv.setFocusable(true);
		tv.setFocusableInTouchMode(true);
		tv.setClickable(true);
		popView.addView(tv);

		return popView;
	}

	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
		// 0.5 = 5 px.
		return (int) (dipValue * scale + 0.5f);
	}

	private static void display(Activity act) {
		Display display = act.getWindowManager().getDefaultDisplay();
		// Stores the default display's size in ConstantUtil's shared fields, overwriting earlier
		// values.
		ConstantUtil.SCREEN_WIDTH = display.getWidth();
		ConstantUtil.SCREEN_HEIGHT = display.getHeight();
	}

	/**
	 * activity and layoutID let removeLayout find the layout that holds the placeholder.
	 */
	private static Activity activity = null;
	private static int layoutID = 0;

	/**
	 * Removal needs the activity stored by setPopupWindow or with each new placeholder. activity
	 * is cleared only when the layout is found, and outView is hidden whenever activity is set.
	 */
	static void removeLayout() {
		if (addview != null) {
			if (activity != null) {
				final LinearLayout edit_default_ll = (LinearLayout) activity.findViewById(layoutID);
				if (edit_default_ll != null) {
					edit_default_ll.removeView(addview);
					addview = null;
					activity = null;
				}
				if (outView != null) {
					outView.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Shown when the pad opens and hidden whenever removeLayout runs with an activity set.
	 */
	static View outView = null;

	public static void setGoneView(View view) {
		outView = view;
	}

	/**
	 * Called after the confirm key closes the pad; each setPopupWindow resets it to null.
	 */
	private static BtnNewListener btnlistener = null;

	public static void setInterface(BtnNewListener btnNewListener) {
		btnlistener = btnNewListener;
	}

	public interface BtnNewListener {
		public void btnAction();
	}
}
