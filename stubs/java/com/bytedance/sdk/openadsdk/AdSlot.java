// Stand-in for the ByteDance ad SDK (not served by any registry): describes the ad slot to load.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private final String codeId;
    private final float expressViewWidth;
    private final float expressViewHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressViewWidth = builder.expressViewWidth;
        expressViewHeight = builder.expressViewHeight;
    }

    String getCodeId() {
        return codeId;
    }

    @Override
    public String toString() {
        return "AdSlot{codeId=" + codeId + ", size=" + expressViewWidth + "x" + expressViewHeight + "dp}";
    }

    public static final class Builder {
        private String codeId;
        private float expressViewWidth;
        private float expressViewHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Size in dp; a height of 0 lets the ad choose it. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressViewWidth = width;
            expressViewHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
