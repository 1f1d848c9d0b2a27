/*
 * Splits a string into a list of tokens on a single character, a multi-character string or
 * whitespace. Options cover trimming, dropping empty tokens, case-insensitive matching and a cap
 * on the number of pieces. splitStringFull sends one-character separators to splitCharsFull and
 * empty separators to splitWhitespace. Each splitter passes every piece through addToken, which
 * applies the trim and empty-token rules and appends to the shared list.
 */
package app.strings;

import app.util.CharMatcher;
import app.util.CharUtils;
import app.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StringSplitter {

    /**
     * limit <= 0 means no cap; otherwise at most limit pieces are returned, the last one holding
     * the unsplit remainder. The list's initial capacity is limit, or 16 when there is no cap.
     */
    public static List<String> splitCharsFull(String src, char separator, int limit, boolean trim, boolean ignoreEmpty, boolean ignoreCase) {
        // Empty input gives an empty list even when empty tokens are kept.
        if (StringUtils.isEmpty(src)) {
            return new ArrayList<>(0);
        }

        // A limit of 1 returns the whole input as one token, still subject to trim and
        // ignoreEmpty.
        if (limit == 1) {
            return addToken(new ArrayList<>(1), src, trim, ignoreEmpty);
        }

        final ArrayList<String> list = new ArrayList<>((limit > 0) ? limit : 16);

        final int len = src.length();
        int start = 0;

        for (int i = 0; i < len; i++) {
            if (CharMatcher.charEquals(separator, src.charAt(i), ignoreCase)) {
                addToken(list, src.substring(start, i), trim, ignoreEmpty);
                start = i + 1;

                // Stops once limit-1 tokens are held, so the rest becomes the final token:
                // "a,b,c,d" with limit 2 gives ["a","b,c,d"]. Tokens dropped by ignoreEmpty don't
                // count toward the cap.
                if (limit > 0 && list.size() > limit - 2)
                    break;
            }
        }

        // The tail after the last separator is always offered, so "a,b," yields a trailing ""
        // unless ignoreEmpty is set.
        return addToken(list, src.substring(start, len), trim, ignoreEmpty);
    }

    /**
     * Always trims and drops empty tokens, so runs of whitespace never produce empty entries.
     */
    public static List<String> splitWhitespace(String src, int limit) {
        if (StringUtils.isEmpty(src)) {
            return new ArrayList<>(0);
        }

        if (limit == 1) {
            return addToken(new ArrayList<>(1), src, true, true);
        }

        final ArrayList<String> list = new ArrayList<>();

        final int len = src.length();
        int start = 0;

        for (int i = 0; i < len; i++) {
            final char element = src.charAt(i);

            if (CharUtils.isWhitespace(element)) {
                addToken(list, src.substring(start, i), true, true);
                start = i + 1;

                if (limit > 0 && list.size() > limit - 2)
                    break;
            }
        }

        return addToken(list, src.substring(start, len), true, true);
    }

    /**
     * List 转为 String[]
     */
    //---------------------------------------------------------------- split string array
    public static String[] toStringArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    /**
     * 字符串分割为数组
     */
    public static String[] splitStringToArray(String src, String separator, int limit, boolean trim, boolean ignoreEmpty) {
        return toStringArray(splitString(src, separator, limit, trim, ignoreEmpty));
    }

    /**
     * 字符串分割，区分大小写
     *
     * @param src         源字符串
     * @param separator   分隔符
     * @param limit       限制返回结果数目{@code <=0} 全部
     * @param trim        是否去除每段两端的空白
     * @param ignoreEmpty 是否忽略空段
     * @return 分割后的字符串列表
     */
    public static List<String> splitChar(String src, char separator, int limit, boolean trim, boolean ignoreEmpty) {
        return splitCharsFull(src, separator, limit, trim, ignoreEmpty, false);
    }

    /**
     * Returns the same list so callers can return it directly. Trimming happens before the empty
     * check, so with both flags set a whitespace-only token is dropped.
     */
    public static List<String> addToken(List<String> tokens, String token, boolean trim, boolean ignoreEmpty) {
        // 去除两端空白
        if (trim) {
            token = StringUtils.trim(token);
        }

        if (!ignoreEmpty || !token.isEmpty()) {
            tokens.add(token);
        }

        return tokens;
    }

    public static List<String> splitStringFull(String src, String separator, int limit, boolean trim, boolean ignoreEmpty, boolean ignoreCase) {
        if (StringUtils.isEmpty(src)) {
            return new ArrayList<>(0);
        }

        if (limit == 1) {
            return addToken(new ArrayList<>(1), src, trim, ignoreEmpty);
        }

        // An empty separator splits on whitespace, and the trim, ignoreEmpty and ignoreCase
        // arguments are not passed on.
        if (StringUtils.isEmpty(separator)) {
            return splitWhitespace(src, limit);
        }

        if (separator.length() == 1) {
            return splitCharsFull(src, separator.charAt(0), limit, trim, ignoreEmpty, ignoreCase);
        }

        final ArrayList<String> list = new ArrayList<>();

        final int len = src.length();
        final int seplen = separator.length();
        int start = 0;
        int i = 0;

        while (i < len) {
            // Searches from start, which sits just past the previous separator; a negative index
            // ends the loop. For example, "a--b--c" split on "--" gives ["a","b","c"].
            i = StringUtils.indexOf(src, separator, start, ignoreCase);

            if (i <= -1)
                break;

            addToken(list, src.substring(start, i), trim, ignoreEmpty);
            start = i + seplen;

            // Applies the same cap as the character splitter, leaving the remainder as the last
            // token.
            if (limit > 0 && list.size() > limit - 2) {
                break;
            }
        }

        return addToken(list, src.substring(start, len), trim, ignoreEmpty);
    }

    /**
     * 字符串分割，区分大小写
     *
     * @param src         源字符串
     * @param separator   分隔符
     * @param limit       限制返回结果数目{@code <=0} 全部
     * @param trim        是否去除每段两端的空白
     * @param ignoreEmpty 是否忽略空段
     * @return 分割后的字符串列表
     */
    public static List<String> splitString(String src, String separator, int limit, boolean trim, boolean ignoreEmpty) {
        return splitStringFull(src, separator, limit, trim, ignoreEmpty, false);
    }
}
