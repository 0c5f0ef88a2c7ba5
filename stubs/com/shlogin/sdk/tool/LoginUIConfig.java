// Stand-in for the carrier one-key login SDK (not served): the look of the authorisation page, which
// the stand-in never shows.
package com.shlogin.sdk.tool;

import android.graphics.drawable.Drawable;

public class LoginUIConfig {
    /**
     * Each setter ignores its argument and returns the same builder, and build gives an empty
     * config; the real builder keeps every value for the authorisation page.
     */
    public static class Builder {
        public Builder setAuthBGImgPath(Drawable d) { return this; }
        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom) { return this; }
        public Builder setDialogDimAmount(float amount) { return this; }
        public Builder setFitsSystemWindows(boolean fits) { return this; }
        public Builder setBackPressedAvailable(boolean available) { return this; }
        public Builder setAuthNavTransparent(boolean transparent) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavReturnImgPath(Drawable d) { return this; }
        public Builder setNavReturnBtnWidth(int w) { return this; }
        public Builder setNavReturnBtnHeight(int h) { return this; }
        public Builder setNavReturnBtnOffsetX(int x) { return this; }
        public Builder setNavReturnBtnOffsetY(int y) { return this; }
        public Builder setLogoImgPath(Drawable d) { return this; }
        public Builder setLogoWidth(int w) { return this; }
        public Builder setLogoHeight(int h) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnTextBold(boolean bold) { return this; }
        public Builder setLogBtnWidth(int w) { return this; }
        public Builder setLogBtnHeight(int h) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setPrivacyState(boolean state) { return this; }
        public Builder setPrivacyCustomToastText(String text) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }
        public Builder setPrivacySmhHidden(boolean hidden) { return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean left) { return this; }
        public Builder setPrivacyOffsetBottomY(int y) { return this; }
        public Builder setPrivacyWidth(int w) { return this; }
        public Builder setPrivacyOffsetX(int x) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setAppPrivacyColor(int text, int name) { return this; }
        public Builder setCheckBoxWH(int w, int h) { return this; }
        public Builder setUncheckedImgPath(Drawable d) { return this; }
        public Builder setCheckedImgPath(Drawable d) { return this; }
        public Builder setPrivacyActivityEnabled(boolean enabled) { return this; }

        public LoginUIConfig build() {
            return new LoginUIConfig();
        }
    }
}
