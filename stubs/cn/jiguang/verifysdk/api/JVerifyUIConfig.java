// Stand-in for JVerification's JVerifyUIConfig: the look of the one-tap auth page. That page is never
// shown here (the service is not available), so the builder keeps no settings.
package cn.jiguang.verifysdk.api;

import android.widget.Toast;

public class JVerifyUIConfig {

    public static class Builder {
        public Builder setNavColor(int color) { return this; }

        public Builder setNavText(String text) { return this; }

        public Builder setNavTextColor(int color) { return this; }

        public Builder setNavReturnImgPath(String path) { return this; }

        public Builder setNavReturnBtnWidth(int width) { return this; }

        public Builder setNavReturnBtnHeight(int height) { return this; }

        public Builder setLogBtnText(String text) { return this; }

        public Builder setLogBtnImgPath(String path) { return this; }

        public Builder setLogBtnTextColor(int color) { return this; }

        public Builder setLogoImgPath(String path) { return this; }

        public Builder setNumberColor(int color) { return this; }

        public Builder setNumberTextBold(boolean bold) { return this; }

        public Builder setNumberSize(int size) { return this; }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) { return this; }

        public Builder setUncheckedImgPath(String path) { return this; }

        public Builder setCheckedImgPath(String path) { return this; }

        public Builder setPrivacyOffsetX(int offsetX) { return this; }

        public Builder setPrivacyCheckboxSize(int size) { return this; }

        public Builder setPrivacyTextSize(int size) { return this; }

        public Builder enableHintToast(boolean enable, Toast toast) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
