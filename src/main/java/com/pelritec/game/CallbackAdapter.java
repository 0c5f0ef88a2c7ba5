/*
 * Adapts an engine CommonResult callback to an SGICallback. Errors go to the parent handler first
 * and then to onFailed. A completed response reaches onSuccess as a JSON string only when its
 * object is non-null and has at least one key; otherwise onFailed gets CODE_DATA_NOT_JSON.
 */
package com.pelritec.game;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.game.interf.SGICallback;
import com.pelritec.game.model.SGConst;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

import org.json.JSONObject;

final class CallbackAdapter extends PelriTecDelegateCallBack.CommonResult {
    final SGICallback callback;

    CallbackAdapter(SGICallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Context ctx, int code, String message) {
        super.onError(ctx, code, message);
        this.callback.onFailed(code, message);
    }

    @Override
    public final void onComplete(PelriTecDataJson data, Bundle extData) {
        JSONObject jsonObject = data.getJsonObject();
        if (jsonObject != null && jsonObject.length() > 0) {
            this.callback.onSuccess(jsonObject.toString());
        } else {
            this.callback.onFailed(SGConst.CODE_DATA_NOT_JSON, "数据为空");
        }
    }
}
