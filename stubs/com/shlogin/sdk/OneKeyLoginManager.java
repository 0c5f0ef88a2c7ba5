// Stand-in for the carrier one-key login SDK (not served): no carrier service is reachable, so every
// step declines and the callers fall back to their other login ways.
package com.shlogin.sdk;

import android.content.Context;

import com.shlogin.sdk.listener.GetPhoneInfoListener;
import com.shlogin.sdk.listener.InitListener;
import com.shlogin.sdk.listener.OneKeyLoginListener;
import com.shlogin.sdk.listener.OpenLoginAuthListener;
import com.shlogin.sdk.tool.LoginUIConfig;

public final class OneKeyLoginManager {
    private static final int UNAVAILABLE = -1;
    private static final String MESSAGE = "本机号码一键登录不可用";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(UNAVAILABLE, MESSAGE);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(UNAVAILABLE, MESSAGE);
    }

    public void setAuthThemeConfig(LoginUIConfig config) {
    }

    public void openLoginAuth(boolean finish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(UNAVAILABLE, MESSAGE);
    }

    public String getOperatorType(Context context) {
        return "";
    }
}
