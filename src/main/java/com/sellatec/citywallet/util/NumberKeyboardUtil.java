/*
 * Builds a custom on-screen keyboard inside a PopupWindow for an EditText and keeps the system
 * input method from appearing for that field. setPopupWindow wires focus and touch listeners on
 * the field. A tap shows the popup at the bottom of the screen, appends a spacer view to the given
 * layout and scrolls the layout's parent ScrollView so the field sits above the keys.
 * setNumberLayout, setLetterLayout and setSampleLayout refill one shared container in place, and
 * keys in each panel call the others to switch, so all three work on the same EditText, container
 * and PopupWindow. Character and delete keys edit the field at its selection start, and letter and
 * symbol keys show a magnified label in a separate WindowManager window while pressed. The spacer
 * is tracked in static fields that removeLayout reads when the popup closes, so only one
 * keyboard's spacer is tracked at a time.
 */
package com.sellatec.citywallet.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellatec.citywallet.R;

import java.lang.reflect.Method;
import java.util.Random;

public class NumberKeyboardUtil {
	/**
	 * Ids given to the popup's container, the press-preview container and its label so
	 * findViewById can fetch them back; the panel builders look up LINEARLAYOUT_ID on the popup
	 * view, which matches the container itself.
	 */
	private static final int LINEARLAYOUT_ID = 99;
	private static final int RELATIVELAYOUT_ID = 199;
	private static final int TEXTVIEW_ID = 299;
	private static final int VERSION_SDK_INT = 10;//相当于android2.3
	public static boolean ISOPENKEYBOARD=true;
	/**
	 * When true, letter keys are labelled and inserted in upper case; every focus change resets it
	 * to false and letter key 19 flips it.
	 */
	private static boolean daxiaoxie=false;
	/**
	 * Letter panel labels by key position; the empty entries sit at positions 19 and 27 to 30,
	 * whose keys get their own background, label or action in setLetterLayout.
	 */
	private static final String[] letters=new String[]{"q","w","e","r","t","y","u","i","o","p",
		"a","s","d","f","g","h","j","k","l","","z","x","c","v","b","n","m","","","",""};
	/**
	 * The 28 characters typed by positions 0 to 27 of the symbol panel; setSampleLayout adds four
	 * more keys after them.
	 */
	private static final char[] samples=new char[]{'¥','>','&','%','+','£',')',';','=','~','}',
		'/','-','.','|','^','`','#','_','€','<','*','$',']','(','{','['
		,'"'
	
	};
	/**
	 * Spacer view appended below the form while the keyboard shows; null means no spacer is
	 * attached, so the next tap adds one and scrolls.
	 */
	static View addview=null;
	/**
	 * Layout id and activity that removeLayout uses to find the spacer's parent; setPopupWindow
	 * overwrites them, so a field set up later replaces the earlier field's values.
	 */
	private static int layoutID = 0;
	private static Activity activity = null;

	/**
	 * Sets up mEditText to use this keyboard: layoutId must name a LinearLayout in con whose
	 * parent is a ScrollView, num selects the digits-only number panel instead of the letter
	 * panel, and touching view closes the keyboard. It ends by building the initial panel, which
	 * also fills ConstantUtil's screen size that the tap handler reads.
	 */
	public static void setPopupWindow(final Activity con,final EditText mEditText
			,final int layoutId,final boolean num,final View view) {

		activity = con;
		// Starting with no spacer makes the first tap add one.
		addview = null;
		layoutID = layoutId;
		final LinearLayout popView = new LinearLayout(con);
		popView.removeAllViews();
		
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		popView.setLayoutParams(llp);
		popView.setId(LINEARLAYOUT_ID);
		popView.setOrientation(LinearLayout.VERTICAL);
		popView.setGravity(Gravity.CENTER_VERTICAL);
		popView.setBackgroundResource(R.drawable.number_board_bg);
		// The popup wraps its content; the panel builders replace popView's children, so the same
		// PopupWindow is reused for every panel.
		final PopupWindow mPopupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 这2句话影响的是点击屏幕其它地方是否能够使PopupWindow消失
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		// Not focusable, so the EditText keeps focus and its cursor while keys are pressed;
		// outside touches do not close it, so closing relies on the top buttons, focus loss, the
		// key handlers or the listener placed on view.
		mPopupWindow.setFocusable(false);
		mPopupWindow.setOutsideTouchable(false);
		// Any dismiss, including ones from the key handlers, also takes the spacer out of the
		// form.
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				removeLayout();
			}
		});
		// Shows the field's content masked.
		mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		//禁止系统输入法弹出
		mEditText.setInputType(InputType.TYPE_NULL);
		// On API levels above 10 the window is told to keep the soft keyboard hidden, and
		// EditText's setSoftInputShownOnFocus is invoked by reflection to stop focus from opening
		// it; if that public method is missing the exception is only printed and
		// InputType.TYPE_NULL remains the guard.
		if (Build.VERSION.SDK_INT > VERSION_SDK_INT) {
			con.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			try {
				Class<EditText> cls = EditText.class;
				Method setShowSoftInputOnFocus;
				setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(mEditText, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// On every focus change the case flag is reset and the panel rebuilt, so a field that
		// regains focus starts in lower case on its original panel. Losing focus closes the
		// keyboard; gaining it hides the system keyboard and puts the cursor at the end.
		mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				daxiaoxie=false;//default;
				if(num)
				{
					setNumberLayout(con, mEditText, popView, mPopupWindow, num);
				}else
				{
					setLetterLayout(con, mEditText, popView, mPopupWindow);
				}
				LogUtil.i("DemoTest", "hasFocus--->"+hasFocus);
				if(hasFocus==false)
				{
					if (mPopupWindow.isShowing()) { // 消失
						mPopupWindow.dismiss();
						
						removeLayout();
					}
				}else{
					KeyBoardCancle(con);
					mEditText.setSelection(mEditText.getText().length());
				}
			}
		});
		// Taps open the keyboard: the press hides the system keyboard and moves the cursor to the
		// end, and the release shows the popup. The listener returns false so the EditText still
		// handles the touch itself.
		mEditText.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					KeyBoardCancle(con);
					mEditText.setSelection(mEditText.getText().length());
					// Cleared on a press while the keyboard is hidden, so the ACTION_UP below adds
					// a fresh spacer and scrolls again.
					if (!mPopupWindow.isShowing()) {
						addview = null;
					}
					break;
					
				case MotionEvent.ACTION_UP:
					// findViewById returns null if layoutId is not in con's current layout, and
					// then nothing is shown for this tap.
					final LinearLayout mLinearLayout = (LinearLayout) con.findViewById(layoutId);
					
						if (mLinearLayout!= null) {
							mPopupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
							// Only the first release after the keyboard was hidden adds a spacer;
							// later taps while it shows keep the one already attached.
							if (addview == null)
							{
								activity = con;
								final int[] location = new int[2];
								mEditText.getLocationInWindow(location);
								addview = new View(con);
								// The spacer is SCREEN_HEIGHT/21*10 pixels tall, with the integer
								// division done first; for a 1920-pixel screen that is 91*10 =
								// 910, just under half the screen, giving the form room to scroll
								// above the popup.
								addview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConstantUtil.SCREEN_HEIGHT/21 * 10));
								mLinearLayout.addView(addview);
								// The cast requires the LinearLayout's direct parent to be a
								// ScrollView; anything else throws ClassCastException here.
								final ScrollView scroll = (ScrollView) mLinearLayout.getParent();
								// edpos is the distance from the field's bottom edge to the bottom
								// of the screen, taken from its position in the window.
								final int edpos = ConstantUtil.SCREEN_HEIGHT - (mEditText.getHeight() + location[1]);
								LogUtil.d("DEMO", "edpos: " + edpos + "  y: " + location[1]);
								
								// 延时滚动，让输入框露出在键盘上方
								new Handler().postDelayed(new Runnable()
								{
									
									// Runs 100 ms later so the added spacer has been laid out
									// before scrolling.
									@Override
									public void run()
									{
										final int sy = scroll.getHeight();
										final int cy = ConstantUtil.SCREEN_HEIGHT/21 * 10;
										LogUtil.d("DEMO", "sy: " + sy + "  y: " + location[1]);
										LogUtil.d("DEMO", "cy: " + cy);
										// Scrolls by the spacer height minus the room already
										// below the field, plus 20 pixels. Example: screen 1920,
										// field top at 1200 and height 100 give edpos 620 and cy
										// 910, so the form moves up 910 - 620 + 20 = 310 pixels; a
										// field higher on screen gives a negative amount.
										scroll.scrollBy(0, cy - edpos + 20);
									}
								}, 100L);
							}
						}
					
					// Each release installs a fresh listener on view, replacing the previous one;
					// touching view afterwards closes the keyboard, and returning false leaves
					// that touch to view's own handling.
					view.setOnTouchListener(new OnTouchListener()
					{
						
						@Override
						public boolean onTouch(View v, MotionEvent event)
						{
							if (mPopupWindow.isShowing()) { // 消失
							mPopupWindow.dismiss();
							removeLayout();
							}
							return false;
						}
					});
					break;
				default:
					break;
				}
				return false;
			}
		});
		//根据类型设置初始键盘面板
		if(num)
		{
			setNumberLayout(con, mEditText, popView, mPopupWindow, num);
		}else
		{
			setLetterLayout(con, mEditText, popView, mPopupWindow);
		}
		
		

	}
	
	/**
	 * 字母键盘面板
	 * @param act
	 * @param editText
	 * @param popView
	 * @param popupWindow
	 */
	public static void setLetterLayout(final Activity act,final EditText editText,
			final View popView,final PopupWindow popupWindow)
	{
		// Refreshes ConstantUtil's screen size first, since every key size below derives from it;
		// the method can run again on the same popView to redraw, as the shift key does.
		display(act);
		
		final int height=ConstantUtil.SCREEN_HEIGHT;
		final int witdh=ConstantUtil.SCREEN_WIDTH;
		// Keys are a tenth of the screen width less 12dp and a twelfth of the screen height; e.g.
		// 1080 wide at density 3 gives (1080 - 36) / 10 = 104 pixels per key.
		final int padding=dip2px(act, 12);
		int itemWitdh=(witdh-padding)/10;
		int itemlHeight=height/12;
		//让控件有个id，当你的布局中有多个控件时，你可以根据id来识快速找到你要的控件
		int viewId = 33;
		
		LinearLayout layout=null;
		// Clearing the container drops the previous panel before the top bar and rows are rebuilt.
		LinearLayout letterLayout=(LinearLayout)popView.findViewById(LINEARLAYOUT_ID);
		letterLayout.removeAllViews();
		addTopView(letterLayout, act, popupWindow);
		for(int j=0; j < letters.length; j++){
			final int letterIndex=j;
			if (j==10) {
				itemWitdh=(witdh-padding)/10;
			}
			// The bottom row's three keys are each a third of the width and 5 pixels shorter.
			if(j == 28)
			{
				itemWitdh = (witdh - padding)/3;
				itemlHeight -= 5;
			}
			// Rows start at keys 0, 10, 19 and 28 and are attached after keys 9, 18, 27 and 30,
			// giving rows of 10, 9, 9 and 3 keys.
			if(j == 0 || j == 10 || j == 19 || j == 28)//每行的第一个控件
			{
				layout=new LinearLayout(act);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layout.setLayoutParams(llp);
				layout.setGravity(Gravity.CENTER);
				layout.setPadding(3, itemlHeight/6, 3, 3);
			}
			Button btn = new Button(act);
			TextPaint tp = btn.getPaint(); 
			tp.setFakeBoldText(true);
			btn.setLayoutParams(new LinearLayout.LayoutParams(itemWitdh, itemlHeight));
			// Keys 19 and 27 are one and a half keys wide.
			if (j == 19||j == 27) {
				btn.setLayoutParams(new LinearLayout.LayoutParams((int)(itemWitdh*1.5), itemlHeight));
			}
			btn.setId(viewId++);
			btn.setGravity(Gravity.CENTER);
			btn.setTextSize(15);
			
			if(daxiaoxie)
			{
				btn.setText(letters[j].toUpperCase());
			}else
			{
				btn.setText(letters[j].toLowerCase());
			}
			
			if(j == 19)
			{
				btn.setBackgroundResource(R.drawable.number_keyboard_daxia);
			}else if(j== 27)
			{
				btn.setBackgroundResource(R.drawable.number_keyboard_del);
			}else if(j == 28)
			{
				btn.setText(".?123");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			}else if(j == 29)
			{
				btn.setText("");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_kongge);
			}else if(j == 30)
			{
				btn.setText("#=+");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			}else
			{
				btn.setBackgroundResource(R.drawable.number_keyboard_shut);
			}
			// The id is position + 33; the release handler subtracts 33 to know which key it is,
			// so ids and the position switch must change together.
			btn.setId(j+33);
			layout.addView(btn);
			if(j==9||j==18||j==27||j==letters.length-1)
			{
				letterLayout.addView(layout);
			}
			
			// Each key gets its own listener with its own preview state. A press shows a magnified
			// label for keys with text; moving more than 10dp, a cancel or the release removes it.
			// The release then acts: 19 toggles case and rebuilds this panel so labels change, 27
			// deletes the character before the cursor, 28 opens the number panel with num false so
			// its signs type, 30 opens the symbol panel, and other keys insert their letter.
			btn.setOnTouchListener(new OnTouchListener() {
				
				private int maxlenght=dip2px(act,10);
				private WindowManager wm = (WindowManager) act
						.getSystemService(Context.WINDOW_SERVICE);
				private boolean isPopup = false;
				private View pop;
				private float startX;
				private float startY;
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtil.i("DemoTest", "x= "+event.getX()+"y=  "+event.getY());
					LogUtil.i("DemoTest", "RawX= "+(int)event.getRawX()+"RawY=  "+(int)event.getRawY());
					LogUtil.i("DemoTest", "RawX= "+event.getRawX()+"RawY=  "+(int)event.getRawY());
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						isPopup = true;
						startX = event.getX();
						startY = event.getY();
						String showStr="";
						
						if(daxiaoxie)
						{
							
							showStr =letters[letterIndex].toUpperCase();
						}else
						{
							showStr =letters[letterIndex].toLowerCase();
						}
						if(!showStr.equals(""))
						{
							setViewPopup((TextView)btn,
							showStr);
						}
						break;
					case MotionEvent.ACTION_MOVE:
						// dis is the straight-line distance from the press point; e.g. a move of 6
						// and 8 pixels gives 10, which must exceed maxlenght (10dp in pixels) to
						// drop the preview.
						double dis = Math.sqrt(Math.pow(
								startX - event.getX(), 2)
								+ Math.pow(startY - event.getY(), 2));
						if (dis > maxlenght) {
							if (isPopup && pop != null) {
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
						// isPopup keeps the preview window from being removed twice in one press.
						if (pop != null && isPopup) {
							isPopup = false;
							wm.removeView(pop);
						}
						
						int delIndex = 0;
						Editable editable = null;
						int position = v.getId() - 33;
						switch (position) {
						case 19:
							daxiaoxie=!daxiaoxie;
							setLetterLayout(act, editText, popView, popupWindow);
							break;
						case 27:
							delIndex = editText.getSelectionStart();
							// At cursor position 0 there is nothing before it, so nothing is
							// deleted.
							if (delIndex > 0) {
								editable = editText.getText();
								editable.delete(delIndex - 1, delIndex);
							}
							break;
						case 28:
							setNumberLayout(act, editText, popView, popupWindow, false);
							break;
						case 30:
							setSampleLayout(act, editText, popView, popupWindow);
							break;
						default:
							int index = editText.getSelectionStart();
							editable = editText.getText();
							if(daxiaoxie)
							{
								editable.insert(index, letters[position].toUpperCase());
							}else
							{
								editable.insert(index, letters[position].toLowerCase());
							}
							
							break;
						}
						break;
					}
					// Returning false lets the button's own click and long-click handling also see
					// the events, which the delete key's long-press relies on.
					return false;
				}
				
				/**
				 * 按下按钮时弹出放大显示的自定义view
				 * 
				 * @param txt
				 *            被按下的按钮，弹出的view根据它的位置显示
				 * @param tx
				 *            自定义view的框中文字
				 */
				private void setViewPopup(TextView txt, String tx) {
					// Builds a fresh preview each press and adds it as a window the size of the
					// screen; the label is placed by margins at the key's screen x less 2dp and
					// 80dp above its top, sized a ninth by a seventh of the screen width (120 by
					// 154 pixels on a 1080-wide screen).
					int[] viewlocation = new int[2];
					txt.getLocationOnScreen(viewlocation);
					pop = getView(act);
					TextView letterView = (TextView) pop
							.findViewById(TEXTVIEW_ID);
					letterView.setTextColor(Color.BLACK);
					letterView.setBackgroundResource(R.drawable.number_keykeyboard_undown_red);
					letterView.setText(tx);
					letterView.setGravity(Gravity.CENTER); 
					
					RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) letterView
							.getLayoutParams();
					rlp.width =ConstantUtil.SCREEN_WIDTH/9;
					rlp.height=ConstantUtil.SCREEN_WIDTH/7;
					rlp.setMargins(viewlocation[0]-dip2px(act, 2),
							viewlocation[1]-dip2px(act, 80), 0, 0);
					letterView.setLayoutParams(rlp);
					
					WindowManager.LayoutParams vlp = new WindowManager.LayoutParams(witdh, height);

					vlp.format = PixelFormat.RGBA_8888;
					vlp.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					wm.addView(pop, vlp);
				}
			});
			if(j == 27)
			{
				// Long-pressing delete removes everything from the start of the text up to the
				// cursor.
				btn.setOnLongClickListener(new OnLongClickListener()
				{
					
					@Override
					public boolean onLongClick(View v)
					{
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
	 * 数字面板
	 * @param act
	 * @param mEditText
	 * @param popView
	 * @param mPopupWindow
	 * @param num
	 */
	public static void setNumberLayout(final Activity act,final EditText mEditText,final View popView,
			final PopupWindow mPopupWindow,final boolean num)
	{
		//设置数字键盘的值
		final String[] number=getString(getSequence(10));//设置键盘乱序的函数
		// Blank entries take the next shuffled digit, so digit positions change on every rebuild.
		// Eleven entries are blank (5 to 7 and 9 to 16); they take number[0] to number[10], and
		// number[10] is one of getString's empty padding slots, so key 16 shows no digit. Index 17
		// is the delete key and gets no text.
		final String[] numberSign = { "/", "?", "!", ":", "abc", "", "", "", "@",
				"", "", "", "", "", "", "", "", "x", ",", ".", "符"};
		int padding=dip2px(act, 6);
		int itemWitdh,itemWitdhMin,itemHeightMin;
		int itemHeight;
		display(act);
		final int height=ConstantUtil.SCREEN_HEIGHT;
		final int witdh=ConstantUtil.SCREEN_WIDTH;
		// The width is split into 23 units: the sign columns are 4 units wide and the three digit
		// columns 5, so 4+5+5+5+4 = 23 fills the row. On a 1080-wide screen at density 3 that is
		// (1080 - 18) / 23 = 46 pixels per unit; heights use units of a fiftieth of the screen
		// height.
		itemWitdhMin=(witdh-padding)/23;
		itemWitdh=itemWitdhMin*4;
		itemHeightMin=height/50;
		itemHeight=itemHeightMin*4;
		LinearLayout layout=null;
		LinearLayout letterLayout=(LinearLayout)popView.findViewById(LINEARLAYOUT_ID);
		letterLayout.removeAllViews();
		addTopView(letterLayout, act, mPopupWindow);
		LinearLayout numLayout=new LinearLayout(act);
		numLayout.setOrientation(LinearLayout.HORIZONTAL);
		letterLayout.addView(numLayout);
		int numpos=0;
		for(int j=0; j<numberSign.length; j ++){
			final int position = j;
			// 当前按键对应的乱序数字下标
			final int numberIndex = numpos;
			// Keys fill vertical columns starting at 0, 5, 9, 13 and 17, laid side by side in
			// numLayout: five sign keys, then three columns of four, then the four keys from
			// delete to 符.
			if(j==0||j==5||j==9||j==13||j==17)
			{
				layout=new LinearLayout(act);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layout.setLayoutParams(llp);
				layout.setOrientation(LinearLayout.VERTICAL);
				numLayout.addView(layout);
			}
			Button btn = new Button(act);
			TextPaint tp = btn.getPaint(); 
			tp.setFakeBoldText(true);
			// From key 5 on, keys are 5 units square; from key 17 the width goes back to 4 units
			// while the height stays at 5.
			if (position==5) {
				itemWitdh=itemWitdhMin*5;
				itemHeight=itemHeightMin*5;
			}else if(position==17)
			{
				itemWitdh=itemWitdhMin*4;
			}
			btn.setLayoutParams(new LinearLayout.LayoutParams(itemWitdh, itemHeight));
			if(position>4&&position<16)
			{
				btn.setBackgroundResource(R.drawable.number_keyboard_shut);
			}else if(position==16)
			{
				btn.setText("");
				btn.setBackgroundResource(R.drawable.number_keyboard_kongge);
			}else if(position==17)
			{
				btn.setBackgroundResource(R.drawable.number_keyboard_del);
			}else
			{
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			}
			
			btn.setTextSize(18);
			// numpos only advances on blank entries, and numberIndex, captured before it, records
			// which digit this key types.
			if(numberSign[position].equals(""))
			{
				btn.setText(number[numpos]);
				numpos++;
			}else
			{
				if(position!=17)
				{
					btn.setText(numberSign[position]);
				}
				
			}
			btn.setId(j+33);
			// Clicks: 4 and 20 switch to the letter and symbol panels only when num is false; 17
			// deletes the character before the cursor; other keys insert their digit, while fixed
			// signs are typed only when num is false.
			btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					LogUtil.i("TestDemo","position"+position);
					int index = 0;
					int delIndex = 0;
					Editable editable =null;
					switch (position) {
					case 4:
						if(!num)
						{
							setLetterLayout(act, mEditText, popView, mPopupWindow);
						}
						break;
					case 17://删除
						delIndex = mEditText.getSelectionStart();
						if (delIndex > 0) {
							editable = mEditText.getText();
							editable.delete(delIndex - 1, delIndex);
						}
						break;
					case 20:
						if(!num)
						{
							setSampleLayout(act, mEditText, popView, mPopupWindow);
						}
						break;
					default://输入值
						// In digits-only mode a key pressed while the field holds five characters
						// closes the popup; the insert below still runs after that.
						if(num)
						{
							String text=mEditText.getText().toString();
							if (mPopupWindow.isShowing()&&text.length()==5) {
								mPopupWindow.dismiss();
								removeLayout();
							}
						}
						index = mEditText.getSelectionStart();
						editable = mEditText.getText();
						
						if(numberSign[position].equals(""))
						{
							editable.insert(index, number[numberIndex]);
						}else
						{
							if(!num)
							{
								editable.insert(index, numberSign[position]);
							}
						}
						break;
					}
				}
			});
			layout.addView(btn);
			
			// This listener only tracks press distance and never shows a preview; it returns false
			// so the click listener above still fires.
			btn.setOnTouchListener(new OnTouchListener() {
				
				private int maxlenght=dip2px(act,10);
				private WindowManager wm = (WindowManager) act
						.getSystemService(Context.WINDOW_SERVICE);
				private boolean isPopup = false;
				private View popView;
				private float startX;//保存x轴坐标值
				private float startY;//保存y轴坐标值
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtil.i("DemoTest", "x= "+event.getX()+"y=  "+event.getY());
					LogUtil.i("DemoTest", "RawX= "+(int)event.getRawX()+"RawY=  "+(int)event.getRawY());
					LogUtil.i("DemoTest", "RawX= "+event.getRawX()+"RawY=  "+(int)event.getRawY());
					switch (event.getAction()) {
					
				
					case MotionEvent.ACTION_DOWN:
						isPopup = true;
						startX = event.getX();
						startY = event.getY();
		
						break;
					case MotionEvent.ACTION_MOVE:
						double dis = Math.sqrt(Math.pow(
								startX - event.getX(), 2)
								+ Math.pow(startY - event.getY(), 2));
						if (dis > maxlenght) {
							if (isPopup && popView != null) {
								isPopup = false;
								wm.removeView(popView);
							}
						}
						break;
					case MotionEvent.ACTION_UP:
						if (popView != null && isPopup) {
							isPopup = false;
							wm.removeView(popView);
						}
						
						break;
					}
					return false;
				}

				

			});
			if(position==17)
			{
				btn.setOnLongClickListener(new OnLongClickListener()
				{
					
					@Override
					public boolean onLongClick(View v)
					{
						int delIndex = mEditText.getSelectionStart();
						if (delIndex > 0) {
							Editable editable = mEditText.getText();
							editable.delete(0, delIndex);
						}
						return false;
					}
				});
			}
			
			/**
			 * 长按事件，清空输入按钮问题
			 */
			btn.setOnLongClickListener(new OnLongClickListener() {
				
				// Long-pressing delete (17) clears everything before the cursor; other keys return
				// false without acting.
				@Override
				public boolean onLongClick(View v) {
					int delIndex = 0;
					switch (position) {
					case 17://删除
						delIndex = mEditText.getSelectionStart();
						if (delIndex > 0) {
							Editable editable = mEditText.getText();
							editable.delete(0, delIndex);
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
	 * Fills the shared container with the symbol panel: 28 symbol keys followed by delete, a key
	 * to the number panel, space and a key to the letters, each acting on release like the letter
	 * panel.
	 */
	public static void setSampleLayout(final Activity act,final EditText editText,final View popView,final PopupWindow popupWindow)
	{
		display(act);
		
		final int height=ConstantUtil.SCREEN_HEIGHT;
		final int witdh=ConstantUtil.SCREEN_WIDTH;
		final int padding=dip2px(act, 12);
		int itemWitdh=(witdh-padding)/10;
		// Symbol keys use the letter panel's sizes; delete (28) is a seventh of the width, and the
		// last three keys a third of the width and 5 pixels shorter.
		int itemlHeight=height/12;
		//让控件有个id，当你的布局中有多个控件时，你可以根据id来识快速找到你要的控件
		int viewId = 33;
		
		LinearLayout layout=null;
		LinearLayout letterLayout=(LinearLayout)popView.findViewById(LINEARLAYOUT_ID);
		letterLayout.removeAllViews();
		addTopView(letterLayout, act, popupWindow);
		for(int j=0; j < samples.length+4; j++){
			final int sampleIndex=j;
			if(j == 28)
			{
				itemWitdh = (witdh - padding)/7;
			}
			if(j == 29)
			{
				itemWitdh = (witdh - padding)/3;
				itemlHeight -= 5;
			}
			// Rows are created at 0, 10, 20 and 29 but attached after keys 9, 18, 27 and 30; keys
			// added after a row is attached still appear in it, so rows hold keys 0-9, 10-19,
			// 20-28 and 29-31.
			if(j == 0 || j == 10 || j == 20 || j == 29)//每行的第一个控件
			{
				layout=new LinearLayout(act);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layout.setLayoutParams(llp);
				layout.setGravity(Gravity.CENTER);
				layout.setPadding(3, itemlHeight/6, 3, 3);
			}
			Button btn = new Button(act);
			TextPaint tp = btn.getPaint(); 
			tp.setFakeBoldText(true);
			btn.setLayoutParams(new LinearLayout.LayoutParams(itemWitdh, itemlHeight));
			
			btn.setId(viewId++);
			btn.setGravity(Gravity.CENTER);
			btn.setTextSize(18);
			
			if(j<28)
			{
				btn.setText(String.valueOf(samples[j]));
			}
			
			if(j== 28)
			{
				btn.setBackgroundResource(R.drawable.number_keyboard_del);
			}else if(j == 29)
			{
				btn.setText(".?123");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			}else if(j == 30)
			{
				btn.setText("");
				btn.setBackgroundResource(R.drawable.number_keyboard_kongge);
			}else if(j == 31)
			{
				btn.setText("abc");
				btn.setTextColor(Color.WHITE);
				btn.setBackgroundResource(R.drawable.number_keyboard_shut2);
			}else
			{
				btn.setBackgroundResource(R.drawable.number_keyboard_shut);
			}
			// Ids here run from 133 to 164, apart from the 33-based ids of the other panels; the
			// release handler subtracts 133 to get the position.
			btn.setId(j+133);
			layout.addView(btn);
			if(j==9||j==18||j==27||j==letters.length-1)
			{
				letterLayout.addView(layout);
			}
			
			btn.setOnTouchListener(new OnTouchListener() {
				
				private int maxlenght=dip2px(act,10);
				private WindowManager wm = (WindowManager) act
						.getSystemService(Context.WINDOW_SERVICE);
				private boolean isPopup = false;
				private View pop;
				private float startX;
				private float startY;
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtil.i("DemoTest", "x= "+event.getX()+"y=  "+event.getY());
					LogUtil.i("DemoTest", "RawX= "+(int)event.getRawX()+"RawY=  "+(int)event.getRawY());
					LogUtil.i("DemoTest", "RawX= "+event.getRawX()+"RawY=  "+(int)event.getRawY());
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						isPopup = true;
						startX = event.getX();
						startY = event.getY();
						
						
						
						if(sampleIndex<28)
						{
							String showStr="";
							showStr=String.valueOf(samples[sampleIndex]);
							setViewPopup((TextView)btn,
							showStr);
						}
						break;
					case MotionEvent.ACTION_MOVE:
						double dis = Math.sqrt(Math.pow(
								startX - event.getX(), 2)
								+ Math.pow(startY - event.getY(), 2));
						if (dis > maxlenght) {
							if (isPopup && pop != null) {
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
						int delIndex = 0;
						Editable editable = null;
						// Release actions: 28 deletes before the cursor, 29 opens the number panel
						// with num false, 30 does nothing, 31 opens the letter panel, and 0-27
						// insert their symbol at the cursor.
						int position = v.getId() - 133;
						switch (position) {
						
						case 28:
							delIndex = editText.getSelectionStart();
							if (delIndex > 0) {
								editable = editText.getText();
								editable.delete(delIndex - 1, delIndex);
							}
							break;
						case 29:
							setNumberLayout(act, editText, popView, popupWindow, false);
							break;
						
						case 30:
							break;
						case 31:
							setLetterLayout(act, editText, popView, popupWindow);
							break;
						default:
							int index = editText.getSelectionStart();
							editable = editText.getText();
							editable.insert(index, String.valueOf(samples[position]));
							
							break;
						}
						break;
					}
					return false;
				}
				
				/**
				 * 按下按钮时弹出放大显示的自定义view
				 * 
				 * @param txt
				 *            被按下的按钮，弹出的view根据它的位置显示
				 * @param tx
				 *            自定义view的框中文字
				 */
				private void setViewPopup(TextView txt, String tx) {
					// Same preview as the letter panel, with text size 15 set explicitly.
					int[] viewlocation = new int[2];
					txt.getLocationOnScreen(viewlocation);
					pop = getView(act);
					TextView letterView = (TextView) pop
							.findViewById(TEXTVIEW_ID);
					letterView.setTextColor(Color.BLACK);
					letterView.setText(tx);
					letterView.setGravity(Gravity.CENTER); 
					letterView.setTextSize(15);
					letterView.setBackgroundResource(R.drawable.number_keykeyboard_undown_red);
					RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) letterView
							.getLayoutParams();
					rlp.width =ConstantUtil.SCREEN_WIDTH/9;
					rlp.height=ConstantUtil.SCREEN_WIDTH/7;
					rlp.setMargins(viewlocation[0]-dip2px(act, 2),
							viewlocation[1]-dip2px(act, 80), 0, 0);
					letterView.setLayoutParams(rlp);
					
					WindowManager.LayoutParams vlp = new WindowManager.LayoutParams(witdh, height);

					vlp.format = PixelFormat.RGBA_8888;
					vlp.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					wm.addView(pop, vlp);
				}
			});
			if(j == 28)
			{
				// Long-pressing delete removes everything from the start of the text up to the
				// cursor.
				btn.setOnLongClickListener(new OnLongClickListener()
				{
					
					@Override
					public boolean onLongClick(View v)
					{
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
	 * Adds a top bar above the keys with 取消 on the left and 完成 aligned right, each
	 * SCREEN_HEIGHT/16 tall (120 pixels on a 1920-high screen); both close the popup the same way.
	 */
	@SuppressWarnings("deprecation")
	private static void addTopView(LinearLayout letterLayout,final Activity con,final PopupWindow popupWindow)
	{
		final int btnHeight=ConstantUtil.SCREEN_HEIGHT/16;
		RelativeLayout layout = new RelativeLayout(con);
		
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setPadding(5, 5, 5, 5);
		Button btnleft=new Button(con);
		btnleft.setTextColor(Color.WHITE);
		
		btnleft.setBackgroundResource(R.drawable.number_keyboard_shut2);
		btnleft.setText("取消");
		btnleft.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// dismiss also triggers the dismiss listener's removeLayout; when the first call
				// removed the spacer, the later one finds addview cleared and does nothing.
				if (popupWindow.isShowing()) { // 消失
					popupWindow.dismiss();
					
					removeLayout();
				}
			}
		});
		RelativeLayout.LayoutParams rlpl = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, btnHeight);
		layout.addView(btnleft,rlpl);
		Button btnright=new Button(con);
		btnright.setText("完成");
		btnright.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) { // 消失
					popupWindow.dismiss();
					removeLayout();
				}
			}
		});
		btnright.setTextColor(Color.WHITE);
		btnright.setBackgroundResource(R.drawable.number_keyboard_shut2);
		RelativeLayout.LayoutParams rlpr = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, btnHeight);
		rlpr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(btnright,rlpr);
		letterLayout.addView(layout, llp);
	}
	
	/**
	 * 生成一个序列，用来打乱数字
	 * @return
	 */
	public static int[] getSequence(final int no)
	{
		// Starts from 0..no-1 and swaps each slot with a random one, so the result is always a
		// permutation holding every value once; e.g. no = 3 might give [2, 0, 1]. no = 0 gives an
		// empty array and a negative no throws.
		int[] sequence=new int[no];
		for(int i=0; i < no; i ++)
		{
			sequence[i] = i;
		}
		Random random = new Random();
		for(int i = 0; i < no; i ++)
		{
			int swapIndex = random.nextInt(no);
			int tmp = sequence[i];
			sequence[i] = sequence[swapIndex];
			sequence[swapIndex] = tmp;
		}
		return sequence;
	}
	
	/**
	 * 把乱序数字数组转换为字符串类型
	 * @return
	 */
	public static String[] getString(final int[] seq)
	{
		// Always returns 15 slots: seq's values as text, then slots 10 to 14 set to empty strings.
		// A seq longer than 15 throws, values past index 9 are overwritten, and a seq shorter than
		// 10 leaves null slots below index 10.
		String[] result=new String[15];
		for(int i = 0; i < seq.length; i ++)
		{
			result[i] = seq[i] + "";
		}
		result[10] = "";
		result[11] = "";
		result[12] = "";
		result[13] = "";
		result[14] = "";
		return result;
	}
	
	
	
	//隐藏软键盘函数
	public static void KeyBoardCancle(Activity context){
	    // peekDecorView returns null before the window's decor exists, and then there is no window
	    // token to hide from.
	    View view = context.getWindow().peekDecorView();
	    if (view != null) {
	        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    }
	}
	//根据屏幕高度返回按键的宽和高
	public static int[] logScreenSize(Activity act){
		// Picks a key width and height from the display height alone: up to 486 gives 50 by 55,
		// 800 or more gives 80 by 85, anything between 60 by 65; e.g. height 600 returns [60, 65].
		// The width is only logged.
		int[] wh = new int[2];
	    Display display = act.getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		if(h<=486){
			wh[0]=50;
			wh[1]=55;
		}else if(h>=800){
			wh[0]=80;
			wh[1]=85;
		}else{
			wh[0]=60;
			wh[1]=65;
		}
		LogUtil.v("DEMO", "w=" + w + ", h=" + h);
        return wh;
	}
	
	/**
	 * Builds a new preview container and label on each call; the setViewPopup callers replace the
	 * label's 70 by 70 size and its background.
	 */
	public static View getView(Activity act) {
		RelativeLayout popView = new RelativeLayout(act);
		popView.removeAllViews();
		
		RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		popView.setLayoutParams(llp);
		popView.setId(RELATIVELAYOUT_ID);
		
		TextView tv = new TextView(act);
		tv.setId(TEXTVIEW_ID);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(70, 70);
		tv.setLayoutParams(rlp);
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundResource(R.drawable.number_keykeyboard_undown);
		tv.setFocusable(true);    
        tv.setFocusableInTouchMode(true);    
        tv.setClickable(true);
        
		popView.addView(tv);

		return popView;
	}
	
	
	/**
	 * dp转换为px，根据不同的密度转换按钮的宽度和高度
	 * @param context
	 * @param dipValue
	 * @return
	 */
	public static int dip2px(Context context, float dipValue)   
	{   
		// Scales by display density and adds 0.5 before truncating to round; e.g. 6dp at density
		// 2.75 gives 16.5 + 0.5 = 17.
		final float scale = context.getResources().getDisplayMetrics().density;   
		return (int) (dipValue * scale + 0.5F);   
	}
	
	/**
	 * 获取手机屏幕大小
	 */
	private static void display(Activity act) {
		// 获取屏幕的宽和高
		Display display =act.getWindowManager().getDefaultDisplay();
		// Other code reads these ConstantUtil fields, including the tap handler in setPopupWindow,
		// so each panel build refreshes them.
		ConstantUtil.SCREEN_WIDTH = display.getWidth();
		ConstantUtil.SCREEN_HEIGHT = display.getHeight();
		
	}
	
	static void removeLayout() {
		// Does nothing unless a spacer is recorded; addview and activity are cleared only after
		// the layout is found, so if layoutID is not in the activity's views the state is kept.
		if (addview != null && activity != null) {
			LinearLayout layout = (LinearLayout) activity.findViewById(layoutID);
			if (layout != null) {
				layout.removeView(addview);
				addview = null;
				activity = null;
			}
		}
		
	}
	
	public static void dismass() {
		
	}
}
