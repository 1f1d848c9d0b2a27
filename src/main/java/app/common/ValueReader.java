/*
 * Converts loosely typed values from Bundles, Intents, maps and Gson JsonPrimitives into String,
 * int and boolean. String reads never return null; a missing value gives "". Int reads go through
 * toInteger, which yields null on any failure, and callers then fall back to a default. Boolean
 * reads go through toBoolean.
 */
package app.common;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 读取基本类型 比如 String int boolean
 */
public class ValueReader {

    /** json value convert to String */
    public static String toStringValue(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof JsonPrimitive) {
            return ((JsonPrimitive) o).getAsString();
        }
        // Other objects use String.valueOf, so Boolean true gives "true" and Double 3 gives "3.0".
        return String.valueOf(o);
    }

    /** read value from Bundle */
    public static String getBundleString(Bundle bundle, String key) {
        Object obj = bundle!=null?bundle.get(key):null;
        return toStringValue(obj);
    }

    /** read value from Map */
    public static String getMapString(Map<String, ? extends Serializable> map, String key) {
        Object obj = map!=null?map.get(key):null;
        return toStringValue(obj);
    }

    /** read value from Intent */
    public static String getIntentString(Intent intent, String key) {
        return getBundleString(intent!=null?intent.getExtras():null, key);
    }

    public static Boolean toBoolean(Object o, Boolean defaultValue) {
        Boolean ret = defaultValue;
        // [type]
        if (o instanceof Boolean) {
            // [native]
            ret = (Boolean)o;
        } else if (o instanceof String) {
            // [literal]
            String s = (String)o;
            // Matching ignores case; any other string, such as "yes" or "1", keeps the default.
            if ("true".equalsIgnoreCase(s)) {
                ret = true;
            } else if ("false".equalsIgnoreCase(s)) {
                ret = false;
            }
        } else if (o instanceof JsonPrimitive) {
            ret = ((JsonPrimitive) o).getAsBoolean();
        }
        // Any other type, such as Integer 1, returns defaultValue, which may be null.
        return ret;
    }

    public static Integer toInteger(Object o) {
        // Branches are tried in order, so Integer and Long skip BigDecimal; any exception from
        // parsing or the overflow checks is caught below and becomes null.
        try {
            // [native]
            if (o instanceof Integer) {
                return (int) o;
            }
            // [literal] throw exception when failed
            if (o instanceof String) {
                // parseInt accepts an optional sign but no spaces or decimals: "42" gives 42,
                // while " 42" or "4.2" gives null.
                return Integer.parseInt((String) o);
            }
            if (o instanceof Long) {
                long l = (long) o;
                int i = (int)l;
                // The value is kept only if it survives narrowing: 5L gives 5, while 3000000000L
                // truncates to a different int and is rejected.
                if (i == l) {
                    return i;
                }
                throw new Exception(l +" is overflow");
            }
            if (o instanceof Number) { // Double Float BigDecimal BigInteger AtomicInteger ... (3.0 gives 3; 3.5 or overflow throws)
                return new BigDecimal(o.toString()).intValueExact();
            }
            if (o instanceof JsonPrimitive) {
                if (((JsonPrimitive) o).isNumber()) {
                    Number number = ((JsonPrimitive) o).getAsNumber();
                    // Recurses so that the unwrapped Number goes through the Integer, Long or
                    // Number branch above.
                    return ValueReader.toInteger(number);
                } else if (((JsonPrimitive) o).isString()) {
                    String s = ((JsonPrimitive) o).getAsString();
                    return Integer.parseInt(s);
                }
            }
        } catch (Throwable e) {
            new StringBuilder().append("parseInt ").append(o);
        }
        return null;
    }

    public static int getBundleInt(Bundle bundle, String key) {
        return getBundleIntOrDefault(bundle, key, 0);
    }

    public static int getBundleIntOrDefault(Bundle bundle, String key, int defaultValue) {
        // Uses getSerializable, so an int stored with putInt comes back boxed as Integer; a null
        // bundle or missing key gives the default.
        Object o = bundle != null ? bundle.getSerializable(key) : null;
        Integer x = toInteger(o);
        return (x != null)? x: defaultValue;
    }

    // Map int boolean
    public static int getMapInt(Map<String, ? extends Serializable> map, String key) {
        return getMapIntOrDefault(map, key, 0);
    }

    public static int getMapIntOrDefault(Map<String, ? extends Serializable> map, String key, int defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        Object o = map.get(key);
        Integer x = toInteger(o);
        return (x != null)? x: defaultValue;
    }

    public static boolean getMapBoolean(Map<String, ? extends Serializable> map, String key) {
        Boolean b = getMapBooleanOrNull(map, key);
        // A null map, a missing key or an unrecognised value all read as false.
        return b!=null?b:false;
    }

    public static Boolean getMapBooleanOrNull(Map<String, ? extends Serializable> map, String key) {
        try {
            if (map == null) {
                return null;
            }
            Object v = map.get(key);
            // A null default means unrecognised values come back as null rather than false.
            return toBoolean(v, null);
        } catch (Throwable e) {
            new StringBuilder().append("getBool: read \" + key + \" in bundle:").append(e);
        }
        return null;
    }
}
