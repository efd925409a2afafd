/*
 * Spells a number in Chinese numerals, digit by digit, each followed by its place unit.
 */
package com.solnenix.video.utils;

/**
 * Numbers in words.
 */
public class NumberUtils {

    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * A number from 0 to 9999 in Chinese numerals, e.g. 12 gives "十二" and 105 "一百零五".
     */
    public static String toChinese(int number) {
        if (number == 0) {
            return "零";
        }
        String digits = String.valueOf(number);
        StringBuilder out = new StringBuilder();
        // zero marks a skipped zero digit. One 零 is written only when a non-zero digit follows, so
        // 1005 gives 一千零五 and 1000 gives 一千 with no trailing 零.
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                out.append('零');
                zero = false;
            }
            // The unit comes from the digit's distance to the right end. In 105 the 1 is two
            // places from the end, so it takes 百.
            out.append(DIGITS.charAt(digit)).append(UNITS[digits.length() - 1 - i]);
        }
        // Drops the leading 一 of 一十, so 15 reads 十五 and 10 reads 十.
        return out.toString().startsWith("一十") ? out.substring(1) : out.toString();
    }
}
