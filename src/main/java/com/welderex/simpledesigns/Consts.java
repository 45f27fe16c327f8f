package com.welderex.simpledesigns;

/**
 * App-wide settings. NOT_MODE is set while a notification tap decides the start screen.
 */
public class Consts {
    public static boolean NOT_MODE = false;
    public static final String FACEBOOK_PAGE_ID = "100000000000000";
    public static final String FACEBOOK_URL = "https://www.facebook.com/example";
}
