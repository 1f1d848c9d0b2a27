/*
 * Returns one-character strings, serving ASCII characters from a table built at class load so
 * repeated calls reuse the same String objects.
 */
package app.strings;

public class CharStrings {

    public static final String[] charCache = new String[128];

    static {
        for (char i = 0; i < 128; i++)
            charCache[i] = String.valueOf(i);
    }

    public static String charToString(char c) {
        // ASCII characters come from the cache
        return (c < 128) ? charCache[c] : String.valueOf(c);
    }

}
