// Stand-in for the CSJ ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty code id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        /**
         * Every setter here ignores its argument, so build gives an empty config, while the SDK
         * keeps these for initialisation.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
