/*
 * Lets a channel hook in around Application creation and supply a report method; every member has
 * a default, so implementers override only what they need.
 */
package com.pelritec.game.interf;

import android.app.Application;

public interface IChannelPlugin {
    default void onAfterApplicationCreate(Application application) {
    }

    default SGReportMethodInf getReportMethod() {
        return null;
    }

    default void onBeforeApplicationCreate(Application application) {
    }
}
