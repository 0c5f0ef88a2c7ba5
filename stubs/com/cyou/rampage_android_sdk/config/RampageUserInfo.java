// Stands in for Changyou RampageSDK's user info and its builder.
package com.cyou.rampage_android_sdk.config;

import java.util.Map;

public class RampageUserInfo {
    public String account;
    public int vipLevel;
    public Map<String, String> extendInfo;

    public static class Builder {
        private final RampageUserInfo info = new RampageUserInfo();

        public Builder setAccount(String account) {
            info.account = account;
            return this;
        }

        public Builder setVipLevel(int vipLevel) {
            info.vipLevel = vipLevel;
            return this;
        }

        public Builder setExtendInfo(Map<String, String> extendInfo) {
            info.extendInfo = extendInfo;
            return this;
        }

        public RampageUserInfo build() {
            return info;
        }
    }
}
