/*
 * Substitutes arguments into "{}" placeholders from left to right, with backslash escapes that can
 * keep a placeholder literal.
 */
package app.strings;

import app.util.ArrayUtils;
import app.common.StringUtils;

public class StringFormatter {
    /**
     * 占位符格式： {} 转义符格式： \{} ，即 {} 前一个 \ 符；\\{} 保留一个 \ 并替换占位符
     *
     * @param message  支持占位符 {}，使用转义符可避免解析
     * @param argArray 替换占位符的值
     */
    public static String format(final String message, final Object... argArray) {
        // Returns the message unchanged when it is blank or no arguments are given.
        if (StringUtils.isBlank(message) || ArrayUtils.isEmpty(argArray))
            return message;

        final int len = message.length();
        final StringBuilder sb = new StringBuilder(len + 50);

        int i = 0;
        int p = 0;

        for (; i < argArray.length; i++) {
            final int j = message.indexOf("{}", p);

            if (j == -1) {
                // If the first search finds no placeholder, the original string is returned
                // without copying it.
                if (p == 0)
                    return message;

                // no more variables
                sb.append(message, p, len);
                return sb.toString();
            }

            // Worked example: "x\{}y" with argument 5 drops the backslash and keeps '{'; i-- saves
            // 5 for a later placeholder, and the '}' is copied with the rest, giving "x{}y".
            // "a\\{}b" with argument 7 keeps one backslash and gives "a\7b".
            if (j > 0 && message.charAt(j - 1) == '\\') {
                // 检测 \\{}
                if (j > 1 && message.charAt(j - 2) == '\\') {
                    sb.append(message, p, j - 1);
                    //追加要替换的值
                    sb.append(StringUtils.valueOf(argArray[i]));
                    //更新索引为下一个字符
                    p = j + 2;
                } else {
                    sb.append(message, p, j - 1);

                    // escaped '{'
                    //转义符不消费参数，保留1个 {
                    i--;

                    sb.append('{');
                    //更新索引为下一个字符
                    p = j + 1;
                }
            } else {
                sb.append(message, p, j);

                //追加要替换的值
                sb.append(StringUtils.valueOf(argArray[i]));
                //更新索引为下一个字符
                p = j + 2;
            }
        }

        // append the characters following the last {} pair.
        sb.append(message, p, message.length());
        // Placeholders beyond the argument count stay literal: "{}-{}" with one argument "x" gives
        // "x-{}".
        return sb.toString();
    }
}
