/*
 * Receives the result of the identify call made by RealNameDialogFragment; on completion it shows
 * a success toast on the dialog's activity field and then presses back on that activity.
 */
package com.pelritec.sdk.payment;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.weight.PelriTecToast;

/** Callback for real-name authentication result. */
final class AuthResultCallback extends PelriTecDelegateCallBack.CommonResult {
	final RealNameDialogFragment dialog;

	AuthResultCallback(RealNameDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onComplete(PelriTecDataJson data, Bundle ext) {
		PelriTecToast.showMessage(dialog.activity,"认证成功");
		dialog.activity.onBackPressed();
	}
}
