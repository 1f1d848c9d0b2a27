/*
 * Declares an empty class in this package, with no members at all.
 */
package com.obmenex.live.basebean.init;

public class YoungYak {
}
