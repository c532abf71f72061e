package com.miralor.krooo.utils;

/**
 * Values shared by the screens.
 */
public class DataGlobal {
    /**
     * Base address of the update server, read from the system property url.server. By default it
     * is the stand-in server in stubs/ on this machine.
     */
    public static String URL_SERVER = System.getProperty("url.server", "http://127.0.0.1:8180/");
    public static Boolean statusAds = true;
}
