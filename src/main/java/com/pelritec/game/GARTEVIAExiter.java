/*
 * Declares no third-party exit view: exit only tells the callback none is provided, and
 * has3rdExitView always returns false.
 */
package com.pelritec.game;

import android.app.Activity;

import com.pelritec.game.interf.SGExitCallbackInf;
import com.pelritec.game.interf.SGExiterInf;

public class GARTEVIAExiter implements SGExiterInf {

	@Override
	public void exit(Activity ac, SGExitCallbackInf inf) {
		inf.onNo3rdExiterProvide();
	}

	@Override
	public boolean has3rdExitView(Activity activity) {
		return false;
	}
}
