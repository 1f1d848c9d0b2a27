package com.obmenex.live.workshop.message.holder;

/**
 * 雪人烧
 */
public class SnowmanBoil {
}
