/*
 * Holds one application Context in a lazily created singleton. bindContext stores the context and,
 * once a game is configured, pushes the configured location into SGConfig; getContext reads the
 * context back from the holder's single instance.
 */
package com.pelritec.game;

import android.content.Context;

import com.pelritec.game.config.SGConfig;
import com.pelritec.game.model.SGVar;
import com.pelritec.sdk.utils.SGUtils;

import java.util.HashMap;

public final class ContextHolder {

    final static class InstanceHolder {
        static final ContextHolder INSTANCE = new ContextHolder();
    }

    private ContextHolder()
    {
        HashMap<String, String> context = new HashMap<>();
    }

    /**
     * 绑定SGGame上下文
     */
    public final void bindContext(Context context)
    {
        // The field is set before the null check, so passing null clears any earlier context and
        // skips the location update.
        appContext = context;

        if(null == appContext)
        {
            return;
        }

        // 检测游戏
        if(SGUtils.isNullOrEmpty(SGVar.sgGameConfig.getGame()))
        {
            return;
        }

        // 配置SGGame取配置的地区

        SGConfig.updateProductLocation(SGVar.sgGameConfig.getLocation());
    }

    /**
     * 获得SGGame上下文
     */
    static Context getContext() {
        return InstanceHolder.INSTANCE.appContext;
    }

    private Context appContext;

}
