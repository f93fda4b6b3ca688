/*
 * Keeps one static flag telling whether the main activity is open; it starts false.
 */
package com.allevo.clicker;

public final class MainActivityManager {

    private static boolean isMainActivityOpen = false;

    public static boolean isMainActivityOpen() {
        return isMainActivityOpen;
    }

    public static void setMainActivityOpen(boolean mainActivityOpen) {
        isMainActivityOpen = mainActivityOpen;
    }
}
