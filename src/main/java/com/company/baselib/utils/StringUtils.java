/*
 * Static string helpers for null-tolerant comparison and joining, code-point counting and cutting,
 * percent-style escaping and its inverse, URL encoding, GBK byte-length truncation, pattern checks
 * and TextView colour spans. The helpers stand alone, except that the array joins delegate to the
 * five-argument form and the collection join to the iterator form. Most emptiness tests go through
 * isEmpty. contains, containsIgnoreCase and startsWith treat two empty inputs as a match and
 * succeed in either direction.
 */
package com.company.baselib.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static final int SECONDS_OF_MINUTE = 60;
    private static final int MINUTES_OF_HOUR = 60;
    private static final int HOURS_OF_DAY = 24;

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean equals(String string1, String string2) {
        if (string1 == null && string2 == null) {
            return true;
        }
        if (string1 != null && string2 != null) {
            return string1.equals(string2);
        }
        return false;
    }

    /**
     * Returns null, not an empty array, for null or empty content; regex is a regular expression,
     * so "." or "|" must be escaped.
     */
    public static String[] string2Array(String content, String regex) {
        String[] params = null;
        if (!isEmpty(content)) {
            params = content.split(regex);
        }
        return params;
    }

    public static String join(Object[] array, String separator) {
        return array == null ? null : join(array, separator, "", 0, array.length);
    }

    public static String join(Object[] array, String separator, String separatorWrap) {
        return array == null ? null : join(array, separator, separatorWrap, 0, array.length);
    }

    /**
     * Null entries still get separators but add nothing else, so ["a", null, "b"] with "," and "'"
     * gives "'a',,'b'"; the buffer is sized from the first element's length times the count.
     */
    public static String join(Object[] array, String separator, String separatorWrap, int startIndex, int endIndex) {
        if (array == null) {
            return null;
        } else {
            if (separator == null) {
                separator = "";
            }

            int noOfItems = endIndex - startIndex;
            if (noOfItems <= 0) {
                return "";
            } else {
                StringBuffer buf = new StringBuffer(noOfItems * ((array[startIndex] == null ? 16 : array[startIndex].toString().length()) + separator.length()));

                for (int i = startIndex; i < endIndex; ++i) {
                    if (i > startIndex) {
                        buf.append(separator);
                    }

                    if (array[i] != null) {
                        buf.append(separatorWrap + array[i] + separatorWrap);
                    }
                }

                return buf.toString();
            }
        }
    }

    public static String join(Collection collection, String separator) {
        // Unlike the array forms, a null collection gives "" rather than null.
        return collection == null ? "" : join(collection.iterator(), separator);
    }

    public static int getCharCount(String str) {
        // Counts code points, so a letter followed by one surrogate pair has length 3 but a count
        // of 2.
        return true == isEmpty(str) ? 0 : getCharCount(str, 0, str.length());
    }

    public static int getCharCount(String str, int beginIndex, int endIndex) {
        return true == isEmpty(str) ? 0 : str.codePointCount(beginIndex, endIndex);
    }

    /**
     * Walks number code points from the start, stepping over two chars for each high surrogate,
     * and cuts there; number must not exceed the string's code point count.
     */
    public static String getSubChars(String string, int number) {
        char[] strChar = string.toCharArray();
        int count = 0;
        for(int i = 0; i < number; ++i) {
            if (Character.isHighSurrogate(strChar[count])) {
              ++count;
            }
            ++count;
        }
        return string.substring(0, count);
    }

    public static String utf8Encode(String str) {
        // With Android's UTF-8 default charset, only text that holds a non-ASCII char is encoded;
        // pure ASCII comes back unencoded, so spaces and '&' stay as they are.
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        } else {
            return str;
        }
    }

    /**
     * Same rule as the one-argument form, but returns defultReturn instead of throwing.
     */
    public static String utf8Encode(String str, String defultReturn) {
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return defultReturn;
            }
        } else {
            return str;
        }
    }

    /**
     * A single element is returned through toString without a buffer; a null separator joins with
     * nothing, and null elements add nothing but still get separators.
     */
    public static String join(Iterator iterator, String separator) {
        if (iterator == null) {
            return null;
        } else if (!iterator.hasNext()) {
            return "";
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                return first == null?"":first.toString();
            } else {
                StringBuffer buf = new StringBuffer(256);
                if (first != null) {
                    buf.append(first);
                }

                while (iterator.hasNext()) {
                    if (separator != null) {
                        buf.append(separator);
                    }

                    Object obj = iterator.next();
                    if (obj != null) {
                        buf.append(obj);
                    }
                }

                return buf.toString();
            }
        }
    }

    /**
     * Same walk as join(Iterator, String), with each non-null element in single quotes: [a, b]
     * with "," gives "'a','b'"; a null collection gives null.
     */
    public static String Conll2StringWithSingleGuotes(Collection collection, String separator) {
        if (collection == null) {
            return null;
        }
        Iterator iterator = collection.iterator();
        if (iterator == null) {
            return null;
        } else if (!iterator.hasNext()) {
            return "";
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                return first == null?"":("'"+first.toString()+"'");
            } else {
                StringBuffer buf = new StringBuffer(256);
                if (first != null) {
                    buf.append("'"+first+"'");
                }

                while (iterator.hasNext()) {
                    if (separator != null) {
                        buf.append(separator);
                    }

                    Object obj = iterator.next();
                    if (obj != null) {
                        buf.append("'"+obj+"'");
                    }
                }

                return buf.toString();
            }
        }
    }

    /**
     * The letter tests accept non-ASCII letters, so 'é' passes through unescaped; for chars of 256
     * and up, padding below 4096 keeps the escape at four hex digits.
     */
    public static String escapeUnicode(String keyword) {
      StringBuffer result= new StringBuffer();
      result.ensureCapacity(keyword.length()*6);
      for(int i=0; i<keyword.length(); i++) {
          char c = keyword.charAt(i);
          // Letters and digits pass through. Chars below 256 become '%' plus two lowercase hex
          // digits ("\n" gives "%0a"). Anything else becomes "%u" plus four hex digits ("€" gives
          // "%u20ac").
          if(Character.isDigit(c) || Character.isLowerCase(c) || Character.isUpperCase(c))
              result.append(c);
          else if(c < 256) {
              result.append("%");
              if(c < 16)
                  result.append("0");
              result.append(Integer.toString(c, 16));
          } else {
              result.append("%u");
              if(c < 4096)
                  result.append("0");
              result.append(Integer.toString(c, 16));
          }
      }

      return result.toString();
    }

    /**
     * Inverse of escapeUnicode: each '%' must be followed either by 'u' and four hex digits or by
     * two hex digits, or parseInt or substring throws; plain text between escapes is copied in
     * runs. "a%0a" gives 'a' then a newline.
     */
    public static String unescapeUnicode(String keyword) {
      StringBuffer result = new StringBuffer();
      result.ensureCapacity(keyword.length());
      for(int i=0; i<keyword.length();) {
          int index = keyword.indexOf("%", i);
          if(index == i) {
              if(keyword.charAt(index+1) == 'u') {
                  result.append((char) Integer.parseInt(keyword.substring(index+2, index+6), 16));
                  i = index+6;
              } else {
                  result.append((char) Integer.parseInt(keyword.substring(index+1, index+3), 16));
                  i = index+3;
              }
          } else {
              if(index == -1) {
                  result.append(keyword.substring(i));
                  i = keyword.length();
              } else {
                  result.append(keyword.substring(i, index));
                  i = index;
              }
          }
      }

      return result.toString();
    }

    /**
     * These four helpers split a second count into whole days and the hours, minutes and seconds
     * left over; 90061 gives 1 day, 1 hour, 1 minute, 1 second.
     */
    private static long CalPassedDay(long leftSeconds) {
        return leftSeconds / 86400;
    }

    private static long CalPassedHour(long leftSeconds) {
        return leftSeconds % 86400 / 3600;
    }

    private static long CalPassedMin(long leftSeconds) {
        return leftSeconds % 86400 % 3600 / SECONDS_OF_MINUTE;
    }

    private static long CalPassedSec(long leftSeconds) {
        return leftSeconds % 86400 % 3600 % SECONDS_OF_MINUTE;
    }

    public static String removeEmoji(String msg) {
        if (isEmpty(msg)) {
            return "";
        }
        msg = msg.trim();

        String regex="([\ue000-\ue5ff])";
        Pattern pattern = Pattern.compile(regex);
        msg = pattern.matcher(msg).replaceAll("");
        return msg;
    }

    /**
     * Matches when either string contains the other, so ("ab", "abc") is true; two empty strings
     * match, and one empty string never does.
     */
    public static boolean contains(String string, String string2) {
        if (isEmpty(string) && isEmpty(string2)) {
            return true;
        }
        if (isEmpty(string)) {
            return false;
        }
        if (isEmpty(string2)) {
            return false;
        }
        boolean result = string.contains(string2);
        if (result) {
            return true;
        }
        return string2.contains(string);
    }

    public static boolean containsIgnoreCase(String string, String string2) {
        if (isEmpty(string) && isEmpty(string2)) {
            return true;
        }

        if (isEmpty(string)) {
            return false;
        }

        if (isEmpty(string2)) {
            return false;
        }

        // Locale.US keeps case folding independent of the device locale, where a Turkish locale
        // would otherwise map 'I' differently.
        string = string.toLowerCase(Locale.US);
        string2 = string2.toLowerCase(Locale.US);
        boolean result = string.contains(string2);
        if (result) {
            return true;
        }
        return string2.contains(string);
    }

    /**
     * Inserts separator after input indices 2, 6, 10 and so on, but never after the last char;
     * "13812345678" with " " gives "138 1234 5678". A separator char already in the input gets no
     * extra separator but still counts toward the index; separator must be non-null.
     */
    public static String formatPhoneNumber(CharSequence charSequence, String separator) {
        if(isEmpty(charSequence)) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < charSequence.length(); i++) {
            char charAt = charSequence.charAt(i);
            stringBuilder.append(charAt);

            if(separator.equals(String.valueOf(charAt))) {
                continue;
            }

            if(i == charSequence.length() - 1) {
                continue;
            }

            if(i == 2) {
                stringBuilder.append(separator);
            }
            else if((i - 2) % 4 == 0) {
                stringBuilder.append(separator);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Either string may be the prefix of the other, so ("abc", "ab") and ("ab", "abc") both hold.
     */
    public static boolean startsWith(String string, String string2) {
        if (isEmpty(string) && isEmpty(string2)) {
            return true;
        }
        if (isEmpty(string)) {
            return false;
        }
        if (isEmpty(string2)) {
            return false;
        }
        boolean result = string.startsWith(string2);
        if (result) {
            return true;
        }
        return string2.startsWith(string);
    }

    public static String replaceAll(String str, String oldStr, String newStr) {
        int idx = str.indexOf(oldStr);
        while (idx != -1) {
            str = str.substring(0, idx) + newStr + str.substring(idx + oldStr.length());
            // The search resumes after the inserted text, so a newStr that contains oldStr does
            // not loop: ("aa", "a", "ba") gives "baba". Matching is literal, unlike
            // String.replaceAll.
            idx = str.indexOf(oldStr, idx + newStr.length());
        }
        return str;
    }

    public static String ASCII2Unicode(String asciistr) {
        StringBuffer str = new StringBuffer(asciistr);
        char c;
        for (int i = 0; i < asciistr.length(); i++) {
            c = asciistr.charAt(i);
            // Shifts chars 161 through 251 up by 3424 into 3585 through 3675, which is exactly the
            // range Unicode2ASCII shifts back, so the two round-trip.
            if (161 <= c && c <= 251) {
                c = (char) (c + 3424);
                str.setCharAt(i, c);
            }
        }

        return str.toString();
    }

    public static String Unicode2ASCII(String unicodestr) {
        StringBuffer str = new StringBuffer(unicodestr);
        char uc;
        for (int i = 0; i < unicodestr.length(); i++) {
            uc = unicodestr.charAt(i);
            if (3585 <= uc && uc <= 3675) {
                uc = (char) (uc - 3424);
                str.setCharAt(i, uc);
            }
        }

        return str.toString();
    }

    public static boolean isEmailFormat(String src) {
        Pattern pattern = Pattern.compile("\\w[\\w.-]*@[\\w.-]+\\.\\w+");
        Matcher mc = pattern.matcher(src);
        return mc.matches();
    }

    public static boolean isNumeric(String str){
        // The star quantifier lets "" count as numeric; signs, decimal points and spaces do not.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    public static String subStr(String str, int subSLength) throws UnsupportedEncodingException {
        if (str == null)
            return "";
        else {
            // 首先判断字符串的总字节数是否大于指定的字节数？
            int tempSubLength = subSLength;// 截取字节数
            // Cuts to at most subSLength chars, then drops one char at a time until the GBK bytes
            // fit; two CJK chars with a limit of 3 take 4 bytes, so one char is kept.
            String subStr = str.substring(0, str.length()<subSLength ? str.length() : subSLength);// 截取的子串
            int subStrByetsL = subStr.getBytes("GBK").length;// 截取子串的字节长度
            // 说明截取的字符串中包含有汉字
            while (subStrByetsL > subSLength) {
                int subSLengthTemp = --tempSubLength > str.length() ? str.length()
                        : tempSubLength;
                subStr = str.substring(0, subSLengthTemp);
                subStrByetsL = subStr.getBytes("GBK").length;
            }
            return subStr;
        }
    }

    /**
     *  输入一串字符串，格式为"1,2,3"，用逗号间隔的rgb颜色值
     *  也可能只输入两个值"1,2"，或一个值"1"
     */
    public static int parseColor(String color){
        int colorResult = 0;
        if(!TextUtils.isEmpty(color))
        {
            // Fewer than three parts, or a part that is not an integer, lands in the catch and
            // yields the same fallback colour as empty input.
            String[] colorComponent = color.split(",");
            int[] colorRbg = new int[3];
            try
            {
                colorRbg[0] = Integer.parseInt(colorComponent[0]);
                colorRbg[1] = Integer.parseInt(colorComponent[1]);
                colorRbg[2] = Integer.parseInt(colorComponent[2]);
                colorResult = Color.rgb(colorRbg[0], colorRbg[1], colorRbg[2]);
            }
            catch(Exception e)
            {
                colorResult = Color.rgb(22, 154, 255);
            }
        }
        else
        {
            colorResult = Color.rgb(22, 154, 255);
        }
        return colorResult;
    }

    public static String urlEncodeString(String content){
        String vlaue = "";
        // Any failure, including null content, gives "" instead of an exception.
        try {
            vlaue = URLEncoder.encode(content,"utf-8");
        } catch (Throwable ignore) {}

        return vlaue;
    }

    public static String urlDecodeString(String content){
        String vlaue = "";
        // Any failure, including null content or a malformed '%' sequence, gives "".
        try {
            vlaue = URLDecoder.decode(content,"utf-8");
        } catch (Throwable ignore) {}

        return vlaue;
    }

    public boolean isIp(String ip){
        boolean valid = false;
        if(ip.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")){
            String[] parts = ip.split("\\.");
            if(Integer.parseInt(parts[0])<=255)
                if(Integer.parseInt(parts[1])<=255)
                    if(Integer.parseInt(parts[2])<=255)
                        if(Integer.parseInt(parts[3])<=255)
                            valid = true;
        }
        return valid;
    }


    public static void setTextViewColor(String content, int color, int selectionStart, int selectionEnd, android.widget.TextView textview) {
        // A negative or empty range shows the plain text without a span; selectionEnd must not
        // exceed content's length, or setSpan throws.
        if (selectionStart < 0 || selectionEnd < 0 || selectionStart >= selectionEnd) {
            textview.setText(content);
            return;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(color), selectionStart, selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(style);
    }
}
