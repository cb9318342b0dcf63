/*
 * Cleans an input field after each edit: every char that is a surrogate half, an other-symbol
 * character or one of a fixed set of punctuation marks is deleted, and one short toast is shown if
 * anything was removed.
 */
package com.sellatec.citywallet.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * 文本输入监听：姓名、支行名称、留言、检索关键字等输入框不接受表情和特殊符号，
 * 输入后立即删除并提示。
 */
public class TextWatcherListener implements TextWatcher {

	private final Context mContext;

	public TextWatcherListener(Context context) {
		this.mContext = context;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		boolean removed = false;
		// Walks from the end so a deletion at i leaves the chars still to be checked in place; an
		// emoji's two surrogate halves are each removed.
		for (int i = s.length() - 1; i >= 0; i--) {
			if (isSpecial(s.charAt(i))) {
				s.delete(i, i + 1);
				removed = true;
			}
		}
		if (removed) {
			Toast.makeText(mContext, "不能输入表情或特殊字符", Toast.LENGTH_SHORT).show();
		}
	}

	/** 表情（代理对、符号类字符）和会破坏报文的符号 */
	private static boolean isSpecial(char c) {
		int type = Character.getType(c);
		return type == Character.SURROGATE || type == Character.OTHER_SYMBOL
				|| "<>\"'&\\%^|~`$".indexOf(c) >= 0;
	}
}
