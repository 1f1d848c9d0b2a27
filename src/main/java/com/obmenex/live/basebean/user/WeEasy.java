/*
 * Declares an empty public class with no fields or methods.
 */
package com.obmenex.live.basebean.user;

public class WeEasy {
}
