// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    static final int ERR_NO_SERVICE = -1;
    static final String NO_SERVICE = "IM service unavailable";
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final MessageManager MESSAGE_MANAGER = new MessageManager();
    private static final GroupManager GROUP_MANAGER = new GroupManager();
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    private V2TIMSDKConfig config;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static MessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static GroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /**
     * Only the config is kept: the context and app ID are ignored and no listener from
     * addIMSDKListener is ever called, whereas the Tencent SDK connects and reports through
     * onConnecting, onConnectSuccess or onConnectFailed.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.config = config;
        return true;
    }

    public void unInitSDK() {
        config = null;
    }

    public String getLoginUser() {
        return null;
    }

    /**
     * The callback fails with -1 at once, on the caller's thread before login returns; the Tencent
     * SDK calls back later, after the server answers.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        callback.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        callback.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        callback.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        callback.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public static class MessageManager {
        private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

        public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }

        public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
            listeners.remove(listener);
        }

        public V2TIMMessage createTextMessage(String text) {
            V2TIMMessage message = new V2TIMMessage();
            message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
            message.textElem = new V2TIMTextElem();
            message.textElem.text = text;
            return message;
        }

        public V2TIMMessage createAtSignedGroupMessage(V2TIMMessage message, List<String> atUserList) {
            message.groupAtUserList = new ArrayList<>(atUserList);
            return message;
        }

        public V2TIMMessage createImageMessage(String imagePath) {
            V2TIMMessage message = new V2TIMMessage();
            message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
            message.imageElem = new V2TIMImageElem();
            message.imageElem.path = imagePath == null ? "" : imagePath;
            return message;
        }

        public V2TIMMessage createSoundMessage(String soundPath, int duration) {
            V2TIMMessage message = new V2TIMMessage();
            message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
            message.soundElem = new V2TIMSoundElem();
            message.soundElem.path = soundPath;
            message.soundElem.duration = duration;
            return message;
        }

        /**
         * Returns null here; the Tencent SDK returns the new message's ID.
         */
        public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                                  boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                                  V2TIMSendCallback<V2TIMMessage> callback) {
            callback.onError(ERR_NO_SERVICE, NO_SERVICE);
            return null;
        }

        public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                               V2TIMValueCallback<List<V2TIMMessage>> callback) {
            callback.onError(ERR_NO_SERVICE, NO_SERVICE);
        }
    }

    public static class GroupManager {
        public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                       V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
            callback.onError(ERR_NO_SERVICE, NO_SERVICE);
        }
    }
}
