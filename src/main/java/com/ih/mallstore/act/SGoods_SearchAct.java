/*
 * Search screen that loads hot search words from StoreGoodsHandler and lays them out as tappable,
 * animated tags in rows that wrap to the screen width. Either a typed keyword, sent from the
 * keyboard's search, enter or done action, or a tapped tag opens SGoods_GridSearchResult with that
 * text as "search" and type 0. The button beside the field and the header back button close the
 * screen.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.PromptUtil;
import com.ih.mallstore.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SGoods_SearchAct extends SMallAppFrameAct {
	int[] color_2 = new int[] { R.color.s1, R.color.s2, R.color.s3, R.color.s4,
			R.color.s5, R.color.s6, R.color.s7, R.color.s8, R.color.s9,
			R.color.s10, R.color.s11, R.color.s12, R.color.s13, R.color.s14,
			R.color.s15, R.color.s1, R.color.s2, R.color.s3, R.color.s4,
			R.color.s5, };
	public static List<Integer> colorsInfo = new ArrayList<Integer>();
	private Button btnSearch;
	private EditText editSearch;
	private TableLayout wordlist;

	private ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_act_good_search);
		_setHeaderGone();
		init();
		handler.getHotSearchList();
	}

	private void init() {
		SGoods_SearchAct.ClickListener l = new SGoods_SearchAct.ClickListener();

		// 设置左右按钮
		findViewById(R.id.mallstore_app_back_home_imagebtn).setVisibility(
				View.GONE);
		findViewById(R.id.mallstore_app_back_imagebtn).setOnClickListener(l);

		btnSearch = (Button) findViewById(R.id.store_search_btn);
		// This button closes the screen; searching is started only from the keyboard action or a
		// hot-word tag.
		btnSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		editSearch = (EditText) findViewById(R.id.search_text);
		editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
		editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Keyboard search, plain enter and done are all treated as a search request, and
				// true is returned for every action so the editor consumes it.
				if (actionId == EditorInfo.IME_ACTION_SEARCH // 输入法中的搜索按钮
						|| actionId == EditorInfo.IME_NULL // 回车键
						|| actionId == EditorInfo.IME_ACTION_DONE)
				{
					// 关键字不为空时跳转到搜索结果
					if (!editSearch.getText().toString().trim().equals("")) {
						Intent intent = new Intent(SGoods_SearchAct.this,
								SGoods_GridSearchResult.class);

						intent.putExtra("search", editSearch.getText()
								.toString());
						intent.putExtra("type", 0);
						startActivity(intent);
					} else {
						PromptUtil.showToast(SGoods_SearchAct.this, "请填写搜索关键字");
					}
				}
				return true;
			}
		});

	}

	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.mallstore_app_back_home_imagebtn) {
				ActUtil.showHome(SGoods_SearchAct.this);
			} else if (id == R.id.mallstore_app_back_imagebtn) {
				finish();
			}
		}

	}

	/**
	 * Callback for getHotSearchList from onCreate: it parses the words from the JSON reply and
	 * builds the tags only when at least one word came back.
	 */
	private StoreGoodsHandler handler = new StoreGoodsHandler(this,
			new MallCallBack(this) {
				@Override
				public void doSuccess(String method, String jsonMessage) {
					ArrayList<String> hotwords = MallStoreJsonUtil
							.getHotSearchWords(jsonMessage);
					if (hotwords.size() > 0) {
						initView(hotwords);
					}
				}
			});

	/**
	 * 
	 * initView:(根据热搜词的数量生成对应的标签). <br/>
	 * 
	 * @param hotwords
	 *            void
	 */
	private void initView(ArrayList<String> hotwords) {
		// Only called with a non-empty list, so row and llt are always created by the first word
		// before the final row is added after the loop. screenW is the width still free in the
		// current row; it starts at 0 so the first word always opens a row.
		wordlist = (TableLayout) findViewById(R.id.hotlayout);
		int screenW = 0;
		TableRow row = null;
		LinearLayout llt = null;
		for (int j = 0; j < hotwords.size(); j++) {
			final TextView txt = new TextView(this);
			txt.setText(hotwords.get(j));
			txt.setTextSize(16);

			txt.setTextColor(Color.GRAY);
			txt.setBackgroundResource(R.drawable.edit_bg);
			txt.setGravity(Gravity.CENTER);


			// Each tag zooms from 2.5x down to normal size around its centre while fading in over
			// 500 ms; setStartOffset staggers them, e.g. the fifth word (j = 4) starts 400 ms
			// late.
			ScaleAnimation Anima1 = new ScaleAnimation(2.5f, 1.0f, 2.5f, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			Anima1.setInterpolator(AnimationUtils.loadInterpolator(this,
					android.R.anim.accelerate_decelerate_interpolator));
			Anima1.setDuration(500);
			AlphaAnimation Anima2 = new AlphaAnimation(0, 1.0f);
			Anima2.setDuration(500);
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(Anima1);
			animationSet.addAnimation(Anima2);
			animationSet.setStartOffset(j * 100);
			txt.startAnimation(animationSet);

			int lenght = StringUtils.getTextLength(txt);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					lenght + 30, 60);
			// Only the last tag gets a right margin, so the row's closing edge matches the 30 px
			// left margins.
			int right = 0;
			if (j == hotwords.size() - 1) {
				right = 30;
			}
			lp.setMargins(30, 15, right, 15);
			txt.setLayoutParams(lp);
				// After this, lenght approximates the space the tag takes, its width plus margin,
				// and is used to pack the rows.
				lenght += 60;
				txt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(SGoods_SearchAct.this,
								SGoods_GridSearchResult.class);

						intent.putExtra("search", txt.getText().toString());
						intent.putExtra("type", 0);
						startActivity(intent);
					}
				});
		
				// 当前行放不下时换行
				if (screenW <= lenght) {
					if (llt != null && row != null) {
						row.addView(llt);
						wordlist.addView(row);
					}
					screenW = ConstantUtil.SCREEN_WIDTH - 20;
					row = new TableRow(this);
					llt = new LinearLayout(this);
					llt.addView(txt);

				} else {
					llt.addView(txt);
				}
				screenW -= lenght;
			}
			row.addView(llt);
			wordlist.addView(row);
	}

	/**
	 * 
	 * 弹出软键盘
	 * 
	 * @param view
	 */
	public void showSoftKeys(View view) {

		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard when it is hidden and hides it when shown, so this
		// method only opens it if it is currently closed.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

	/**
	 * 
	 * 隐藏软键盘
	 * 
	 * @param view
	 */
	public void hideSoftKeys(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


}
