/*
 * Stand-in for AMapException of the AMap search SDK (com.amap.api.services), not used here because the
 * SDK needs its maker's servers: the result code that a search's listener gets on success.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
