// Stand-in for Pangle's AdSlot: an ad request; the stand-in reads the count and the express size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final int adCount;
    final float expressWidthDp;
    final float expressHeightDp;

    private AdSlot(Builder b) {
        adCount = Math.max(1, b.adCount);
        expressWidthDp = b.expressWidthDp;
        expressHeightDp = b.expressHeightDp;
    }

    public static class Builder {
        private int adCount = 1;
        private float expressWidthDp;
        private float expressHeightDp;

        /**
         * The code id and the other setters that return at once are dropped; Pangle picks the ad
         * placement by code id, while this serves the same placeholder for any.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        /** In dp; a height of 0 lets the ad choose. */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressWidthDp = widthDp;
            expressHeightDp = heightDp;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
