// Stand-in for the carrier one-key login SDK (not served): a status callback.
package com.shlogin.sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
