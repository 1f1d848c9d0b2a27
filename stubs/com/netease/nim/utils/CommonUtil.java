// Stand-in for com.netease.nim.uikit.common.CommonUtil of the NetEase NIM UI kit (here
// com.netease.nim.utils), which is not served.
package com.netease.nim.utils;

import java.util.Collection;

/**
 * Small collection checks.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
