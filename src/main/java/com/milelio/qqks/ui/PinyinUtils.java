/*
 * Turns Chinese text into pinyin with pinyin4j. getPingYin gives the full lowercase spelling
 * without tones, and getFirstSpell gives only the initial letters. Both take the first reading of
 * each character and keep other characters as they are.
 */
package com.milelio.qqks.ui;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 获得中文的拼音
 */
public class PinyinUtils {
    // 根据中文得到拼音
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 拼音大小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);  //不加声调
        format.setVCharType(HanyuPinyinVCharType.WITH_V);  //ü特殊符号处理
        // Leading and trailing spaces are trimmed before conversion. A null input throws a
        // NullPointerException.
        char[] input = inputString.trim().toCharArray();
        String output = "";
        try {
            for (char curchar : input) {
                // Only characters in U+4E00–U+9FA5 are converted, and only their first reading is
                // kept. For example, "a中" becomes "azhong".
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    output += temp[0];
                } else
                    output += java.lang.Character.toString(curchar);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 得到中文首字母
     */
    public static String getFirstSpell(String str) {
        StringBuffer pinyinName = new StringBuffer();
        char[] nameChar = str.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            // Any character above 128 is looked up. When the lookup returns null, as for
            // non-Chinese symbols, the character is dropped.
            if (nameChar[i] > 128) {
                try {
                    String[] _pinyin = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    if (_pinyin != null)
                        pinyinName.append(_pinyin[0].charAt(0));
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName.append(nameChar[i]);
            }
        }
        // \W strips everything except letters, digits and underscore. For example, "中a 1" first
        // becomes "za 1" and then "za1".
        return pinyinName.toString().replaceAll("\\W", "").trim();
    }

    /**
     * 是否含有中文
     */
    public static boolean isChineseByREG(String str) {
        return str != null && str.matches(".*[\\u4E00-\\u9FA5].*");
    }

    /**
     * 拼音首字母（大写）
     */
    public static String getFirstPinYin(String str) {
        String spell = getFirstSpell(str);
        return spell.isEmpty() ? null : spell.substring(0, 1).toUpperCase();
    }

    /**
     * 是否英文字母
     */
    public static boolean isEnglish(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
