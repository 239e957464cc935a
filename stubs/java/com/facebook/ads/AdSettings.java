package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad SDK: the one switch of this stand-in. With
 * {@code fill} off (the default) every load answers "no fill"; tests turn it on to make loads
 * succeed with assets made from the placement id.
 */
public class AdSettings {

    public static boolean fill = false;
}
