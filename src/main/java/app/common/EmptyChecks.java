/*
 * Null-tolerant list access and emptiness checks for strings, collections, maps and object arrays.
 */
package app.common;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EmptyChecks {

	public static <T> T getOrNull(List<T> list, int index){
		if(list==null)return null;
		// A negative or past-end index returns null, just as a stored null element does.
		if(index<0 || list.size()<=index)return null;
		return list.get(index);
	}

	/** 判断非空 */
	public static boolean isNotEmpty(Object arg) {
		return !isEmpty(arg);
	}

	/** 判断是否为空 (null, 空字符串/CharSequence, 空集合, 空Map, 空数组) */
	public static boolean isEmpty(Object arg) {
		if (arg == null) return true;
		if (arg instanceof CharSequence) {
			return StringUtils.isEmpty((CharSequence) arg);
		}
		if (arg instanceof Collection) {
			return ((Collection) arg).size() == 0;
		}
		if (arg instanceof Map) {
			return ((Map) arg).size() == 0;
		}
		if (arg instanceof Object[]) {
			return ((Object[]) arg).length == 0;
		}
		// Primitive arrays such as int[] and all other types are never empty here, even with
		// length 0.
		return false;
	}
}
