/*
 * Static ad, first-run message and link settings; they are not final, so tests reassign them
 * before starting activities.
 */
package com.belletia.koleksi.utils;

public class Constant {

    public static String ADMOB_TYPE_STRING = "admob";
    public static String ADS_TYPE = ADMOB_TYPE_STRING;
    public static String ADMOB_ID_BANNER = "";
    public static String STARTAPP_ID = "";
    public static int STARTAPP_AGE = 18;

    public static boolean SHOW_POP_MSG = false;
    public static String INFO_MESSAGE = "";
    public static String INFO_LINK = "";
    public static boolean firstRun = true;
}
