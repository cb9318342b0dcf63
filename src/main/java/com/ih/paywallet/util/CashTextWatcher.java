/*
 * Holds an amount field to at most two decimals and to the max value, and spells the accepted
 * amount in capital Chinese numerals. Each afterTextChanged pass repairs one fault and returns,
 * because editing the Editable runs the watcher again. Only a pass with nothing to repair writes
 * chineseCash. toChinese splits the value into yuan, jiao and cent, and integerPart spells the
 * yuan four digits at a time through sectionText.
 */
package com.ih.paywallet.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 金额输入监听：at most two decimals and not above the maximum amount; the amount in capital
 * Chinese numerals (大写金额) is shown in the given TextView as the user types.
 */
public class CashTextWatcher implements TextWatcher {

	private static final String[] NUM = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };
	private static final String[] UNIT = { "", "拾", "佰", "仟" };
	private static final String[] SECTION = { "", "万", "亿", "万亿" };

	private final BigDecimal max;
	private final EditText editText;
	private final TextView chineseCash;

	public CashTextWatcher(String max, EditText editText, TextView chineseCash) {
		this.max = new BigDecimal(max);
		this.editText = editText;
		this.chineseCash = chineseCash;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String txt = s.toString();
		if (txt.startsWith(".")) {
			s.insert(0, "0");
			return;
		}
		int dot = txt.indexOf('.');
		if (dot >= 0 && txt.length() - dot - 1 > 2) {
			// Keeps two decimals: for "1.234" dot is 1 and the length is 5, so the characters from
			// index 4 go, leaving "1.23".
			s.delete(dot + 3, txt.length());
			return;
		}
		if (txt.length() > 0) {
			try {
				if (new BigDecimal(txt).compareTo(max) > 0) {
					s.delete(txt.length() - 1, txt.length());
					editText.setSelection(s.length());
					return;
				}
			} catch (NumberFormatException e) {
				s.delete(txt.length() - 1, txt.length());
				return;
			}
		}
		if (chineseCash != null) {
			chineseCash.setText(txt.length() == 0 ? "" : toChinese(txt));
		}
	}

	/** "1023.5" gives "壹仟零贰拾叁元伍角"; "100" gives "壹佰元整"; "0.05" gives "伍分". */
	public static String toChinese(String amount) {
		// Digits past the second decimal are cut, not rounded: "12.349" becomes 12.34, which gives
		// fen 1234, yuan 12, jiao 3 and cent 4.
		BigDecimal value = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN);
		long fen = value.movePointRight(2).longValue();
		long yuan = fen / 100;
		int jiao = (int) (fen / 10 % 10);
		int cent = (int) (fen % 10);
		if (fen == 0) {
			return "零元整";
		}
		StringBuilder sb = new StringBuilder();
		if (yuan > 0) {
			sb.append(integerPart(yuan)).append("元");
		}
		if (jiao == 0 && cent == 0) {
			sb.append("整");
			return sb.toString();
		}
		if (jiao > 0) {
			sb.append(NUM[jiao]).append("角");
		} else if (yuan > 0) {
			sb.append("零");
		}
		if (cent > 0) {
			sb.append(NUM[cent]).append("分");
		}
		return sb.toString();
	}

	private static String integerPart(long n) {
		StringBuilder sb = new StringBuilder();
		int section = 0;
		boolean zeroPending = false;
		while (n > 0) {
			int part = (int) (n % 10000);
			String partTxt = sectionText(part);
			if (part != 0) {
				String s = partTxt + SECTION[section];
				if (zeroPending) {
					s += "零";
				}
				sb.insert(0, s);
			}
			// A group under 1000 leaves a 零 owed to the next nonzero group above it, even across
			// an empty group: 10005 gives 壹万零伍 and 100000005 gives 壹亿零伍.
			zeroPending = part < 1000 && (part != 0 || sb.length() > 0);
			n /= 10000;
			section++;
		}
		String r = sb.toString();
		return r.startsWith("零") ? r.substring(1) : r;
	}

	private static String sectionText(int part) {
		StringBuilder sb = new StringBuilder();
		boolean zero = false;
		for (int i = 3; i >= 0; i--) {
			int d = part / (int) Math.pow(10, i) % 10;
			if (d == 0) {
				// One 零 stands for a whole run of zeros, and only between written digits: 1005
				// gives 壹仟零伍, and 1020 gives 壹仟零贰拾 with no trailing 零.
				zero = sb.length() > 0;
			} else {
				if (zero) {
					sb.append("零");
					zero = false;
				}
				sb.append(NUM[d]).append(UNIT[i]);
			}
		}
		return sb.toString();
	}
}
