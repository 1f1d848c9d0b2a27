package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Only the implicit no-arg constructor is available.
 */
public class RabbitVery {

}
