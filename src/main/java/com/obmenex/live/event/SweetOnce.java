/*
 * No fields, constructor or methods are declared, so instances hold no state.
 */
package com.obmenex.live.event;

public class SweetOnce {

}
