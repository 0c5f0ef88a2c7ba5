/*
 * Callback with two no-argument outcomes: onNo3rdExiterProvide and onExit.
 */
package com.pelritec.game.interf;

public interface SGExitCallbackInf {
    void onNo3rdExiterProvide();

    void onExit();
}
