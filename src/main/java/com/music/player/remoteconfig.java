/*
 * Process-wide mutable static values defaulting to empty strings, zero and false; this class only
 * declares them.
 */
package com.music.player;

public class remoteconfig {
    public static String text_update = "";
    public static String ad = "";
    public static String fn = "";
    public static String ne = "";
    public static int fs = 0;
    public static boolean ah;
    public static boolean onComplete;
}
