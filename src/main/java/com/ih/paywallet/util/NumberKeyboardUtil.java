/*
 * Builds a custom on-screen keyboard in a PopupWindow for an EditText and keeps the system input
 * method away from that field. It offers three boards that swap in place: a digit pad whose digits
 * are reshuffled on each build, a letter board with a case toggle, and a symbol board.
 * setPopupWindow wires the field's focus and touch events. Touching the field shows the popup at
 * the bottom of the container named by layoutId, adds a spacer view to that container and scrolls
 * its parent ScrollView so the field stays visible. Losing focus, the top bar buttons or a touch
 * on the given outside view dismiss the popup, and removeLayout takes the spacer out again. Static
 * fields hold the spacer, the container id and the activity between showing and removal, so only
 * one keyboard is tracked at a time.
 */
package com.ih.paywallet.util;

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
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.ih.paywallet.R;

import java.lang.reflect.Method;
import java.util.Random;

/**
 * Has no instance state; every member is static, so all callers share the fields below.
 */
public class NumberKeyboardUtil {
	/**
	 * The check uses greater-than, so the soft-input suppression in setPopupWindow runs only on
	 * SDK levels 11 and up.
	 */
	private final static int VERSION_SDK_INT = 10;
	/**
	 * The layout builders and setViewPopup look these views up with findViewById, using these ids:
	 * the preview container, the popup's key container and the preview label.
	 */
	private final static int RELATIVELAYOUT_ID = 199;
	private final static int LINEARLAYOUT_ID = 99;
	private final static int TEXTVIEW_ID = 299;
	public static boolean ISOPENKEYBOARD = true;
	private static boolean daxiaoxie = false;
	/**
	 * Letter-board keys in layout order. Each empty string marks a key that gets its own label or
	 * icon instead of a letter: 19 is the case toggle, 27 delete, 28 the number switch, 29 space
	 * and 30 the symbol switch.
	 */
	private static final String[] letters = { "q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "", "z", "x", "c", "v", "b", "n",
			"m", "", "", "", "", };
	/**
	 * Symbol-board keys. Indices 0 to 27 type these characters, and setSampleLayout adds four more
	 * keys, 28 to 31, beyond this array.
	 */
	private static final char[] samples = { '¥', '>', '&', '%', '+', '£', ')', ';', '=', '~', '}', '/', '-', '.', '|', '^', '`', '#', '_', '€', '<', '*', '$', ']', '(', '{',
			'[', '"' };
	/**
	 * Number-pad keys in column order. Each empty string becomes a digit slot filled from the
	 * shuffled digits. Position 4 switches to letters, 17 is delete and 20 switches to symbols.
	 */
	private static final String[] numberSign = { "/", "?", "!", ":", "abc", "", "", "", "@", "", "", "", "", "", "", "", "", "x", ",", ".", "符" };
	/**
	 * The spacer added below the form while the keyboard shows. A non-null value means a spacer is
	 * currently in the container.
	 */
	static View addview = null;
	/**
	 * setPopupWindow stores these so that removeLayout, which takes no arguments, can find the
	 * container again from any dismiss path.
	 */
	private static int layoutID = 0;
	private static Activity activity = null;

	/**
	 * Call once per EditText. When number is true, the digit-only pad is used and its sign and
	 * switch keys do nothing. layoutId must name a LinearLayout in act whose parent is a
	 * ScrollView. Touches on view close the keyboard.
	 */
	public static void setPopupWindow(final Activity act, final EditText editText, final int layoutId, final boolean number, View view) {
		final Activity context = act;
		NumberKeyboardUtil.activity = act;
		NumberKeyboardUtil.addview = null;
		NumberKeyboardUtil.layoutID = layoutId;
		// The inner container gets LINEARLAYOUT_ID. Every layout builder finds it through that id,
		// clears it and refills it, which is how one popup swaps boards.
		LinearLayout popView = new LinearLayout(context);
		popView.removeAllViews();
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popView.setLayoutParams(llp);
		popView.setId(LINEARLAYOUT_ID);
		popView.setOrientation(LinearLayout.VERTICAL);
		popView.setGravity(Gravity.CENTER_VERTICAL);
		popView.setBackgroundResource(R.drawable.number_board_bg);
		// 构造PopupWindow
		final PopupWindow popupWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The popup is not focusable, so the EditText keeps focus and its selection, where all key
		// inserts land.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);
		// Every dismissal goes through removeLayout. The explicit removeLayout calls that follow
		// dismiss then find addview null and do nothing.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				removeLayout();
			}
		});// 添加关闭监听器
		// The text is masked, and TYPE_NULL keeps the field from asking for the system keyboard.
		// Text arrives only through the key listeners' Editable inserts.
		editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		editText.setInputType(InputType.TYPE_NULL);
		if (Build.VERSION.SDK_INT > VERSION_SDK_INT) {
			context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// The method is found by reflection. If the lookup or call fails, the exception is
			// printed and setup goes on with the other two suppressions.
			try {
				Class<EditText> cls = EditText.class;
				Method setShowSoftInputOnFocus;
				setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(editText, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Each focus change rebuilds the board, which resets letters to lowercase and reshuffles
		// the digits. Losing focus closes the popup. Gaining focus hides any system keyboard and
		// moves the cursor to the end.
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				daxiaoxie = false;
				if (number) {
					setNumberLayout(context, editText, popView, popupWindow, number);
				} else {
					setLetterLayout(context, editText, popView, popupWindow);
				}
				LogUtil.i("DemoTest", "hasFocus--->" + hasFocus);
				if (!hasFocus) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
						removeLayout();
					}
				} else {
					KeyBoardCancle(context);
					editText.setSelection(editText.getText().length());
				}
			}
		});
		editText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns false in every case, so the EditText still handles the touch itself.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					KeyBoardCancle(context);
					editText.setSelection(editText.getText().length());
					if (!popupWindow.isShowing()) {
						addview = null;
					}
					break;
				case MotionEvent.ACTION_UP:
					// The container is looked up on each release. If the activity has no such
					// view, nothing is shown, but the outside-touch listener below is still
					// installed.
					LinearLayout lin = (LinearLayout) context.findViewById(layoutId);
					if (lin != null) {
						popupWindow.showAtLocation(lin, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
						// Only one spacer is added per touch cycle. ACTION_DOWN clears addview
						// only while the popup is hidden, and removeLayout takes the spacer out again.
						if (addview == null) {
							NumberKeyboardUtil.activity = context;
							int[] location = new int[2];
							editText.getLocationInWindow(location);
							addview = new View(context);
							// The spacer is SCREEN_HEIGHT / 21 * 10 pixels, and the division
							// truncates first: a 1920 screen gives 91 * 10 = 910.
							addview.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ConstantUtil.SCREEN_HEIGHT / 21 * 10));
							lin.addView(addview);
							// This cast throws unless the container's parent is a ScrollView.
							final ScrollView scroll = (ScrollView) lin.getParent();
							// edpos is the distance from the field's bottom edge to the screen
							// bottom. It uses window coordinates against the full screen height.
							final int edpos = ConstantUtil.SCREEN_HEIGHT - (editText.getHeight() + location[1]);
							LogUtil.d("DEMO", "edpos: " + edpos + "  y: " + location[1]);
							// Scrolling waits 100 ms so the spacer has been laid out. Example: a
							// 1920 screen with the field at y 1200 and 100 tall gives edpos 620,
							// and the view scrolls by 910 - 620 + 20 = 310 pixels.
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									int sy = scroll.getHeight();
									int cy = ConstantUtil.SCREEN_HEIGHT / 21 * 10;
									LogUtil.d("DEMO", "sy: " + sy + "  y: " + location[1]);
									LogUtil.d("DEMO", "cy: " + cy);
									scroll.scrollBy(0, cy - edpos + 20);
								}
							}, 100);
						}
					}
					// This listener is set again on every release. Any touch on view closes the
					// keyboard, and returning false leaves that touch to the view.
					view.setOnTouchListener(new OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (popupWindow.isShowing()) {
								popupWindow.dismiss();
								removeLayout();
							}
							return false;
						}
					});
				}
				return false;
			}
		});
		if (number) {
			setNumberLayout(context, editText, popView, popupWindow, number);
		} else {
			setLetterLayout(context, editText, popView, popupWindow);
		}
	}

	/**
	 * Builds the letter board: a top bar, then rows whose letters follow daxiaoxie, with each
	 * key's index stored in its id as index + 33. Rows start at 0, 10, 19 and 28 and are attached
	 * after 9, 18, 27 and 30.
	 */
	public static void setLetterLayout(final Activity act, final EditText editText, View popView, final PopupWindow popupWindow) {
		final Activity con = act;
		display(con);
		int height = ConstantUtil.SCREEN_HEIGHT;
		final int witdh = ConstantUtil.SCREEN_WIDTH;
		// Keys are a tenth of (screen width minus 12 dp) wide and a twelfth of the screen tall.
		// The bottom row uses thirds and is 5 pixels shorter.
		int padding = dip2px(con, 12.0f);
		int itemWitdh = (witdh - padding) / 10;
		int itemlHeight = height / 12;
		int viewId = 33;
		LinearLayout layout = null;
		LinearLayout letterLayout = (LinearLayout) popView.findViewById(LINEARLAYOUT_ID);
		letterLayout.removeAllViews();
		addTopView(letterLayout, con, popupWindow);
		for (int j = 0; j < letters.length; j++) {
			final int letterIndex = j;
			if (j == 10)
				itemWitdh = (witdh - padding) / 10;
			if (j == 28) {
				itemWitdh = (witdh - padding) / 3;
				itemlHeight = itemlHeight - 5;
			}
			if (j == 0 || j == 10 || j == 19 || j == 28) {
				layout = new LinearLayout(con);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				layout.setLayoutParams(llp);
				layout.setGravity(Gravity.CENTER);
				layout.setPadding(3, itemlHeight / 6, 3, 3);
			}
			final Button btn = new Button(con);
			TextPaint tp = btn.getPaint();
			tp.setFakeBoldText(true);
			btn.setLayoutParams(new LinearLayout.LayoutParams(itemWitdh, itemlHeight));
			// The case and delete keys flank the third row at 1.5 widths around its seven letters.
			if (j == 19 || j == 27)
				btn.setLayoutParams(new LinearLayout.LayoutParams((int) (itemWitdh * 1.5), itemlHeight));
			final int position = viewId;
			viewId++;
			btn.setId(position);
			btn.setGravity(Gravity.CENTER);
			btn.setTextSize(15);
			if (daxiaoxie) {
				btn.setText(letters[j].toUpperCase());
			} else {
				btn.setText(letters[j].toLowerCase());
			}
			if (j == 19) {
				btn.setBackgroundResource(R.drawable.number_keyboard_daxia);
			} else if (j == 27) {
				btn.setBackgroundResource(R.drawable.number_keyboard_del);
			} else if (j == 28) {
				btn.setText(".?123");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			} else if (j == 29) {
				btn.setText("");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_kongge);
			} else if (j == 30) {
				btn.setText("#=+");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			} else {
				btn.setBackgroundResource(R.drawable.number_keyboard_shut);
			}
			btn.setId(j + 33);
			layout.addView(btn);
			if (j == 9 || j == 18 || j == 27 || j == letters.length - 1) {
				letterLayout.addView(layout);
			}
			// Pressing a letter key shows an enlarged preview, and releasing performs the key's
			// action, read from its id. Returning false keeps the Button's own handling, which
			// lets the delete key's long click fire.
			btn.setOnTouchListener(new OnTouchListener() {
				private float startX, startY;
				// The preview is removed once the finger moves more than 10 dp from where it went
				// down. isPopup prevents a second removeView of the same preview.
				private int maxlenght = dip2px(con, 10.0f);
				private WindowManager wm = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
				private View pop;
				private boolean isPopup = false;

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
						String showStr;
						if (daxiaoxie) {
							showStr = letters[letterIndex].toUpperCase();
						} else {
							showStr = letters[letterIndex].toLowerCase();
						}
						// Special keys have empty strings and get no preview, so their pop stays
						// null.
						if (!showStr.equals("")) {
							setViewPopup(btn, showStr);
						}
						break;
					case MotionEvent.ACTION_MOVE:
						double c = Math.sqrt(Math.pow((startX - event.getX()), 2) + Math.pow((startY - event.getY()), 2));
						if (c > maxlenght && isPopup) {
							if (pop != null) {
								isPopup = false;
								wm.removeView(pop);
							}
						}
						break;
					case MotionEvent.ACTION_CANCEL:
						if (pop != null && isPopup) {
							isPopup = false;
							wm.removeView(pop);
						}
						break;
					case MotionEvent.ACTION_UP:
						if (pop != null && isPopup) {
							isPopup = false;
							wm.removeView(pop);
						}
						// The key index comes from the id: for example, id 52 gives index 19, the
						// case toggle.
						final int id = v.getId();
						final int vid = id - 33;
						switch (vid) {
						case 19:
							// Flipping case rebuilds the whole board so every label changes. This
							// button and its listener are replaced.
							daxiaoxie = !daxiaoxie;
							setLetterLayout(con, editText, popView, popupWindow);
							break;
						case 27:
							// Deletes the one character before the cursor, and does nothing at
							// position 0. The long-click handler further down deletes everything
							// before the cursor.
							final int delIndex = editText.getSelectionStart();
							if (delIndex > 0) {
								Editable editable = editText.getText();
								editable.delete(delIndex - 1, delIndex);
							}
							break;
						case 28:
							// Passing false keeps the number board's sign and switch keys active.
							setNumberLayout(con, editText, popView, popupWindow, false);
							break;
						case 30:
							setSampleLayout(con, editText, popView, popupWindow);
							break;
						// Letter keys land here, and so does index 29, the space key, which
						// inserts its empty string.
						default:
							int index2 = editText.getSelectionStart();
							Editable editable = editText.getText();
							if (daxiaoxie) {
								editable.insert(index2, letters[vid].toUpperCase());
							} else {
								editable.insert(index2, letters[vid].toLowerCase());
							}
							break;
						}
						break;
					}
					return false;
				}

				// Adds a full-screen window through WindowManager. The preview label sits 2 dp
				// left of and 80 dp above the key's screen position, and is a ninth of the screen
				// wide and a seventh tall. Each call builds a new view and stores it in pop, and
				// the cases above remove it.
				private void setViewPopup(TextView txt, String tx) {
					int[] viewlocation = new int[2];
					txt.getLocationOnScreen(viewlocation);
					pop = getView(con);
					TextView letterView = (TextView) pop.findViewById(TEXTVIEW_ID);
					letterView.setTextColor(Color.BLACK);
					letterView.setBackgroundResource(R.drawable.number_keykeyboard_undown_red);
					letterView.setText(tx);
					letterView.setGravity(Gravity.CENTER);
					RelativeLayout.LayoutParams rlp = (android.widget.RelativeLayout.LayoutParams) letterView.getLayoutParams();
					rlp.width = ConstantUtil.SCREEN_WIDTH / 9;
					rlp.height = ConstantUtil.SCREEN_WIDTH / 7;
					rlp.setMargins(viewlocation[0] - dip2px(con, 2), viewlocation[1] - dip2px(con, 80), 0, 0);
					letterView.setLayoutParams(rlp);
					LayoutParams vlp = new LayoutParams(witdh, height);
					vlp.format = 1;
					vlp.flags = 128;
					wm.addView(pop, vlp);
				}
			});
			// 判断如果是删除键就要设置长安清除所有
			if (j == 27) {
				btn.setOnLongClickListener(new OnLongClickListener() {
					public boolean onLongClick(View v) {
						final int delIndex = editText.getSelectionStart();
						if (delIndex > 0) {
							Editable editable = editText.getText();
							editable.delete(0, delIndex);
						}
						return false;
					}
				});
			}
		}
	}

	/**
	 * Builds the number pad as five vertical columns inside one horizontal row. The digits are
	 * shuffled again on each call. When num is true, sign keys insert nothing and the switch keys
	 * do nothing.
	 */
	public static void setNumberLayout(final Activity act, final EditText mEditText, View popView, final PopupWindow mPopupWindow, final boolean num) {
		final String[] number = getString(getSequence(10));
		final Activity con = act;
		final int padding = dip2px(con, 6.0f);
		display(con);
		final int height = ConstantUtil.SCREEN_HEIGHT;
		final int witdh = ConstantUtil.SCREEN_WIDTH;
		// Widths use units of a 23rd of (screen width minus 6 dp), and heights use units of a 50th
		// of the screen. Column one is 4 by 4 units, columns two to four are 5 by 5, and the last
		// is 4 wide by 5 tall. So each column totals 20 height units, and the widths sum to
		// 4+5+5+5+4 = 23.
		int itemWitdhMin = (witdh - padding) / 23;
		int itemWitdh = itemWitdhMin * 4;
		int itemHeightMin = height / 50;
		int itemHeight = itemHeightMin * 4;
		LinearLayout layout = null;
		LinearLayout letterLayout = (LinearLayout) popView.findViewById(LINEARLAYOUT_ID);
		letterLayout.removeAllViews();
		addTopView(letterLayout, con, mPopupWindow);
		LinearLayout numLayout = new LinearLayout(con);
		numLayout.setOrientation(LinearLayout.HORIZONTAL);
		letterLayout.addView(numLayout);
		int numpos = 0;
		for (int j = 0; j < numberSign.length; j++) {
			final int position = j;
			final int numpostmp = numpos;
			// New columns start at positions 0, 5, 9, 13 and 17, giving five, four, four, four and
			// four keys.
			if (j == 0 || j == 5 || j == 9 || j == 13 || j == 17) {
				layout = new LinearLayout(con);
				layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				layout.setOrientation(LinearLayout.VERTICAL);
				numLayout.addView(layout);
			}
			final Button btn = new Button(con);
			TextPaint tp = btn.getPaint();
			tp.setFakeBoldText(true);
			// Sizes change at 5 and 17 and carry over to the keys after them, because itemWitdh
			// and itemHeight persist across iterations.
			if (position == 5) {
				itemWitdh = itemWitdhMin * 5;
				itemHeight = itemHeightMin * 5;
			} else if (position == 17) {
				itemWitdh = itemWitdhMin * 4;
			}
			btn.setLayoutParams(new LinearLayout.LayoutParams(itemWitdh, itemHeight));
			if (position > 4 && position < 16) {
				btn.setBackgroundResource(R.drawable.number_keyboard_shut);
			} else if (position == 16) {
				btn.setText("");
				btn.setBackgroundResource(R.drawable.number_keyboard_kongge);
			} else if (position == 17) {
				btn.setBackgroundResource(R.drawable.number_keyboard_del);
			} else {
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			}
			btn.setTextSize(18);
			// numpos advances only on empty slots, so each slot takes the next shuffled digit.
			// Position 16 is the eleventh slot and gets a padded empty string, which leaves the
			// space key blank.
			if (numberSign[position].equals("")) {
				btn.setText(number[numpostmp]);
				numpos++;
			} else {
				// The delete key shows only its background.
				if (position != 17) {
					btn.setText(numberSign[position]);
				}
			}
			btn.setId(j + 33);
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					LogUtil.i("TestDemo", "position" + position);
					switch (position) {
					case 4:
						if (!num)
							setLetterLayout(con, mEditText, popView, mPopupWindow);
						break;
					case 20:
						if (!num)
							setSampleLayout(con, mEditText, popView, mPopupWindow);
						break;
					case 17:
						final int delIndex = mEditText.getSelectionStart();
						if (delIndex > 0) {
							Editable editable = mEditText.getText();
							editable.delete(delIndex - 1, delIndex);
						}
						break;
					default:
						// On the digit-only pad, pressing a key while five characters are present
						// closes the keyboard before the insert. Example: with text 12345,
						// pressing 7 dismisses the popup and leaves 123457.
						if (num) {
							String text = mEditText.getText().toString();
							if (mPopupWindow.isShowing() && text.length() == 5) {
								mPopupWindow.dismiss();
								removeLayout();
							}
						}
						int index2 = mEditText.getSelectionStart();
						Editable editable = mEditText.getText();
						// Digit slots insert their shuffled digit. Sign keys insert their label
						// only when num is false.
						if (numberSign[position].equals("")) {
							editable.insert(index2, number[numpostmp]);
						} else {
							if (!num)
								editable.insert(index2, numberSign[position]);
						}
						break;
					}
				}
			});
			layout.addView(btn);
			// Returns false, so the click and long-click listeners still receive the touch.
			btn.setOnTouchListener(new OnTouchListener() {
				private float startX, startY;
				private int maxlenght = dip2px(con, 10.0f);
				private WindowManager wm = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
				private View popView;
				private boolean isPopup = false;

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
					case MotionEvent.ACTION_MOVE:
						double c = Math.sqrt(Math.pow((startX - event.getX()), 2) + Math.pow((startY - event.getY()), 2));
						if (c > maxlenght && isPopup && popView != null) {
							isPopup = false;
							wm.removeView(popView);
						}
						break;
					case MotionEvent.ACTION_UP:
						if (popView != null && isPopup) {
							isPopup = false;
							wm.removeView(popView);
						}
					}
					return false;
				}
			});
			if (position == 17) {
				btn.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						int delIndex = mEditText.getSelectionStart();
						if (delIndex > 0) {
							Editable editable = mEditText.getText();
							editable.delete(0, delIndex);
						}
						return false;
					}
				});
			}
			// For position 17, a long click deletes everything before the cursor. For example,
			// with the cursor at 4 in 123456, it leaves 56.
			btn.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					switch (position) {
					case 17:
						int delIndex = mEditText.getSelectionStart();
						if (delIndex > 0) {
							Editable editable = mEditText.getText();
							editable.delete(0, delIndex);
						}
						break;
					}
					return false;
				}
			});
		}
	}

	/**
	 * Builds the symbol board: 28 symbol keys from samples plus four extra keys, with each index
	 * stored in the id as index + 133.
	 */
	public static void setSampleLayout(final Activity act, final EditText editText, View popView, final PopupWindow popupWindow) {
		final Activity con = act;
		display(con);
		int height = ConstantUtil.SCREEN_HEIGHT;
		final int witdh = ConstantUtil.SCREEN_WIDTH;
		int padding = dip2px(con, 12.0f);
		int itemWitdh = (witdh - padding) / 10;
		int itemlHeight = height / 12;
		int viewId = 33;
		LinearLayout layout = null;
		LinearLayout letterLayout = (LinearLayout) popView.findViewById(LINEARLAYOUT_ID);
		letterLayout.removeAllViews();
		addTopView(letterLayout, con, popupWindow);
		// Rows start at 0, 10, 20 and 29. A row that is already attached still shows buttons added
		// to it later, so the rows hold keys 0–9, 10–19, 20–28 and 29–31.
		for (int j = 0; j < samples.length + 4; j++) {
			final int sampleIndex = j;
			// The delete key, 28, is a seventh of the width and ends the third row. The last row's
			// three keys take a third each and are 5 pixels shorter.
			if (j == 28) {
				itemWitdh = (witdh - padding) / 7;
			}
			if (j == 29) {
				itemWitdh = (witdh - padding) / 3;
				itemlHeight = itemlHeight - 5;
			}
			if (j == 0 || j == 10 || j == 20 || j == 29) {
				layout = new LinearLayout(con);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				layout.setLayoutParams(llp);
				layout.setGravity(Gravity.CENTER);
				layout.setPadding(3, itemlHeight / 6, 3, 3);
			}
			final Button btn = new Button(con);
			TextPaint tp = btn.getPaint();
			tp.setFakeBoldText(true);
			btn.setLayoutParams(new LinearLayout.LayoutParams(itemWitdh, itemlHeight));
			final int position = viewId;
			viewId++;
			btn.setId(position);
			btn.setGravity(Gravity.CENTER);
			btn.setTextSize(18);
			if (j < 28) {
				btn.setText(String.valueOf(samples[j]));
			}
			if (j == 28) {
				btn.setBackgroundResource(R.drawable.number_keyboard_del);
			} else if (j == 29) {
				btn.setText(".?123");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			} else if (j == 30) {
				btn.setText("");
				btn.setBackgroundResource(R.drawable.number_keyboard_kongge);
			} else if (j == 31) {
				btn.setText("abc");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			} else {
				btn.setBackgroundResource(R.drawable.number_keyboard_shut);
			}
			btn.setId(j + 133);
			layout.addView(btn);
			if (j == 9 || j == 18 || j == 27 || j == letters.length - 1) {
				letterLayout.addView(layout);
			}
			btn.setOnTouchListener(new OnTouchListener() {
				private float startX, startY;
				private int maxlenght = dip2px(con, 10.0f);
				private WindowManager wm = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
				private View pop;
				private boolean isPopup = false;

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
						// Only the symbol keys have a character to preview.
						if (sampleIndex < 28) {
							String showStr = String.valueOf(samples[sampleIndex]);
							setViewPopup(btn, showStr);
						}
						break;
					case MotionEvent.ACTION_MOVE:
						double c = Math.sqrt(Math.pow((startX - event.getX()), 2) + Math.pow((startY - event.getY()), 2));
						if (c > maxlenght && isPopup) {
							if (pop != null) {
								isPopup = false;
								wm.removeView(pop);
							}
						}
						break;
					case MotionEvent.ACTION_CANCEL:
						if (pop != null && isPopup) {
							isPopup = false;
							wm.removeView(pop);
						}
						break;
					case MotionEvent.ACTION_UP:
						if (pop != null && isPopup) {
							isPopup = false;
							wm.removeView(pop);
						}
						final int id = v.getId();
						// For example, id 161 gives index 28, the delete key.
						final int vid = id - 133;
						switch (vid) {
						case 28:
							final int delIndex = editText.getSelectionStart();
							if (delIndex > 0) {
								Editable editable = editText.getText();
								editable.delete(delIndex - 1, delIndex);
							}
							break;
						case 29:
							setNumberLayout(con, editText, popView, popupWindow, false);
							break;
						// The space key inserts nothing.
						case 30:
							break;
						case 31:
							setLetterLayout(con, editText, popView, popupWindow);
							break;
						// Symbol keys 0 to 27 insert their character at the cursor.
						default:
							int index2 = editText.getSelectionStart();
							Editable editable = editText.getText();
							editable.insert(index2, String.valueOf(samples[vid]));
							break;
						}
						break;
					}
					return false;
				}

				// Same preview as on the letter board, with the label text size set to 15.
				private void setViewPopup(TextView txt, String tx) {
					int[] viewlocation = new int[2];
					txt.getLocationOnScreen(viewlocation);
					pop = getView(con);
					TextView letterView = (TextView) pop.findViewById(TEXTVIEW_ID);
					letterView.setTextColor(Color.BLACK);
					letterView.setText(tx);
					letterView.setGravity(Gravity.CENTER);
					letterView.setTextSize(15);
					letterView.setBackgroundResource(R.drawable.number_keykeyboard_undown_red);
					RelativeLayout.LayoutParams rlp = (android.widget.RelativeLayout.LayoutParams) letterView.getLayoutParams();
					rlp.width = ConstantUtil.SCREEN_WIDTH / 9;
					rlp.height = ConstantUtil.SCREEN_WIDTH / 7;
					rlp.setMargins(viewlocation[0] - dip2px(con, 2), viewlocation[1] - dip2px(con, 80), 0, 0);
					letterView.setLayoutParams(rlp);
					LayoutParams vlp = new LayoutParams(witdh, height);
					vlp.format = 1;
					vlp.flags = 128;
					wm.addView(pop, vlp);
				}
			});
			// A long click on delete removes everything before the cursor.
			if (j == 28) {
				btn.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						int delIndex = editText.getSelectionStart();
						if (delIndex > 0) {
							Editable editable = editText.getText();
							editable.delete(0, delIndex);
						}
						return false;
					}
				});
			}
		}
	}

	/**
	 * 功能描述:添加顶部。
	 */
	private static void addTopView(LinearLayout letterLayout, Activity con, final PopupWindow popupWindow) {
		// The bar is a sixteenth of the screen tall. Both buttons only dismiss the popup and
		// remove the spacer; neither changes the text.
		int btnHeight = ConstantUtil.SCREEN_HEIGHT / 16;
		RelativeLayout layout = new RelativeLayout(con);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layout.setPadding(5, 5, 5, 5);
		Button btnleft = new Button(con);
		btnleft.setTextColor(Color.WHITE);
		btnleft.setBackgroundResource(R.drawable.number_keyboard_shut2);
		btnleft.setText("取消");
		btnleft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					removeLayout();
				}
			}
		});
		RelativeLayout.LayoutParams rlpl = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, btnHeight);
		layout.addView(btnleft, rlpl);
		Button btnright = new Button(con);
		btnright.setText("完成");
		btnright.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					removeLayout();
				}
			}
		});
		btnright.setTextColor(Color.WHITE);
		btnright.setBackgroundResource(R.drawable.number_keyboard_shut2);
		RelativeLayout.LayoutParams rlpr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, btnHeight);
		rlpr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(btnright, rlpr);
		letterLayout.addView(layout, llp);
	}

	/** 功能描述:产生no个不重复的随机数。 */
	public static int[] getSequence(int no) {
		// Starts with 0 to no-1 in order and swaps each slot with a random slot, so the result
		// holds each value exactly once. A no of 0 returns an empty array.
		int seq[] = new int[no];
		for (int i = 0; i < no; i++)
			seq[i] = i;
		Random t = new Random();
		for (int i = 0; i < no; i++) {
			int p = t.nextInt(no);
			int tmp = seq[i];
			seq[i] = seq[p];
			seq[p] = tmp;
		}
		return seq;
	}

	/** 功能描述:数字转换字符串。 */
	public static String[] getString(int[] seq) {
		// The array has 15 slots: the digit strings fill 0 to 9 and slots 10 to 14 hold empty
		// strings, which the number pad reads at its eleventh digit slot. A sequence longer than
		// 15 would overrun the array.
		String str[] = new String[15];
		for (int i = 0; i < seq.length; i++) {
			str[i] = new StringBuilder(String.valueOf(seq[i])).toString();
		}
		str[10] = "";
		str[11] = "";
		str[12] = "";
		str[13] = "";
		str[14] = "";
		return str;
	}

	/** 功能描述:隐藏键盘。 */
	public static void KeyBoardCancle(Activity context) {
		// peekDecorView returns null until the window's decor exists. In that case there is
		// nothing to hide and the call is skipped.
		View view = context.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Picks the pair by display height alone: 486 or less gives 50 and 55, 800 or more gives 80
	 * and 85, and anything in between (for example 640) gives 60 and 65. The width is only logged.
	 */
	public static int[] logScreenSize(Activity context) {
		int[] wh = new int[2];
		Display display = context.getWindowManager().getDefaultDisplay();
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
	 * 功能描述:创建按键放大显示的视图。
	 */
	public static View getView(final Activity con) {
		// Builds a new preview on each call: a RelativeLayout holding one 70 by 70 px TextView,
		// which setViewPopup finds by TEXTVIEW_ID and resizes.
		RelativeLayout popView = new RelativeLayout(con);
		popView.removeAllViews();
		RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popView.setLayoutParams(llp);
		popView.setId(RELATIVELAYOUT_ID);
		TextView tv = new TextView(con);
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

	/**
	 * 功能描述:根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context con, float dipValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.75 is 17.5,
		// plus 0.5 gives 18.
		final float scale = con.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 功能描述:获取当前屏幕宽高
	 */
	private static void display(Activity con) {
		// Overwrites the shared ConstantUtil screen size from the default display, so each board
		// is sized for the current orientation. Other readers of ConstantUtil see the new values.
		Display display = con.getWindowManager().getDefaultDisplay();
		ConstantUtil.SCREEN_WIDTH = display.getWidth();
		ConstantUtil.SCREEN_HEIGHT = display.getHeight();
	}

	public static void dismass() {

	}

	/**
	 * Removes the spacer only when addview and activity are both set and the container still
	 * exists. The state is cleared only after a removal, so calls made with nothing shown change
	 * nothing.
	 */
	static void removeLayout() {
		if (addview != null) {
			if (activity != null) {
				LinearLayout lin = (LinearLayout) activity.findViewById(layoutID);
				if (lin != null) {
					lin.removeView(addview);
					addview = null;
					activity = null;
				}
			}
		}
	}

}
