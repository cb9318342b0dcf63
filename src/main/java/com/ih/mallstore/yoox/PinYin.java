/*
 * Converts Chinese characters in a string to lowercase, toneless pinyin, writing "ü" as "v".
 * Characters outside the basic CJK range U+4E00–U+9FA5 are copied unchanged.
 */
package com.ih.mallstore.yoox;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYin {

    public static String getPinYin(String inputString) {
        char[] input = inputString.toCharArray();
        String outputStr = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        try {
            for (char curchar : input) {
                // Only characters in this range are looked up; everything else, such as digits and
                // Latin letters, is kept as it is.
                if (curchar >= '\u4e00' && curchar <= '\u9fa5') {
                    // 取得当前汉字的所有全拼
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    // 取第一个读音
                    outputStr += temp != null ? temp[0] : Character.toString(curchar);
                } else {
                    outputStr += Character.toString(curchar);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return outputStr;
    }
}
