// Stand-in for the Sobot customer-service SDK (not served): there is no chat service behind it, so a
// chat opens nothing and no message is ever unread.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public final class ZCSobotApi {
    public static void initSobotSDK(Context context, String appkey, String partnerid) {
    }

    public static void setInternationalLanguage(Context context, String language, boolean isReDownload) {
    }

    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
    }

    public static void setEvaluationCompletedExit(Context context, boolean exit) {
    }

    public static void setSwitchMarkStatus(int mark, boolean status) {
    }

    public static void checkIMConnected(Context context, String partnerid) {
    }

    public static int getUnReadMessage(Context context, String partnerid) {
        return 0;
    }

    public static void openZCChat(Context context, Information information) {
        Log.i("ZCSobotApi", "customer service is not available");
    }

    public static void outCurrentUserZCLibInfo(Context context, String reason) {
    }
}
