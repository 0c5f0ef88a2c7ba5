// Stands in for Changyou GameAssistant's registration callback.
package com.cyou.gameassistant.callback;

public interface RegisterSDKCallback {
    void registerSuccess(boolean success, int count);

    void registerError(String message);

    void onNewMessage(int count);

    void onRemoveServiceIconMessage();
}
