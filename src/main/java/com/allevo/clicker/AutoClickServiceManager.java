/*
 * Keeps one AutoClickService in a static field so other classes can reach it; it is null until a
 * setter call stores one.
 */
package com.allevo.clicker;

public final class AutoClickServiceManager {

    private static AutoClickService autoClickService;

    public static AutoClickService getAutoClickService() {
        return autoClickService;
    }

    public static void setAutoClickService(AutoClickService autoClickService) {
        AutoClickServiceManager.autoClickService = autoClickService;
    }

}
