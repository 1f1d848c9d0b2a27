/*
 * Declares no fields or methods, so instances carry only what Object provides.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class VoiceWorkbook {
}
