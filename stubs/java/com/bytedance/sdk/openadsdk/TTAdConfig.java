// Stand-in for the ByteDance ad SDK (not served by any registry): the settings TTAdSdk.init takes.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String appId;
    private final String appName;
    /**
     * Only the app id is ever read in this stub (TTAdSdk.init checks it); the title bar theme,
     * notify and multi-process settings appear only in toString, whereas the real SDK applies
     * them.
     */
    private final int titleBarTheme;
    private final boolean allowShowNotify;
    private final boolean supportMultiProcess;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        titleBarTheme = builder.titleBarTheme;
        allowShowNotify = builder.allowShowNotify;
        supportMultiProcess = builder.supportMultiProcess;
    }

    String getAppId() {
        return appId;
    }

    @Override
    public String toString() {
        return "TTAdConfig{appId=" + appId + ", appName=" + appName + ", titleBarTheme=" + titleBarTheme
                + ", allowShowNotify=" + allowShowNotify + ", supportMultiProcess=" + supportMultiProcess + "}";
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private int titleBarTheme;
        private boolean allowShowNotify;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int titleBarTheme) {
            this.titleBarTheme = titleBarTheme;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            this.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
