/*
 * Listener with onLogin and onLogout, each receiving an SGResult.
 */
package com.pelritec.game.interf;

import com.pelritec.game.model.SGResult;

public interface SGUserListenerInf {
    void onLogin(SGResult result);

    void onLogout(SGResult result);
}
