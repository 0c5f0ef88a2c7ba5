/*
 * Returns true for KEYCODE_BACK on both down and up events, consuming it. Every other key returns
 * false and gets default handling.
 */
package com.pelritec.sdk.view.fragment.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UpdateNoticeKeyListener implements DialogInterface.OnKeyListener {
	
	//拦截返回键，弹窗不可通过返回键关闭
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

}
