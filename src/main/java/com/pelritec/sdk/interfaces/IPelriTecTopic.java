/*
 * String keys naming events: unread count change, logout, account binding finished and logout
 * success.
 */
package com.pelritec.sdk.interfaces;

public interface IPelriTecTopic {

    String MESSAGE_UNREAD_COUNT_CHANGE = "messageUnreadCountChange";

    String LOGOUT = "logout";

    String BIND_ACCOUNT_FINISH = "bindAccountFinish";

    String LOGOUT_SUC = "logoutSuc";
}
