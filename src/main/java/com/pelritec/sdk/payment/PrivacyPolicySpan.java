/*
 * Clickable span over the privacy policy phrase in PolicyFragment. A tap asks the splash activity
 * to show status page 2, and the phrase is drawn in blue with no underline.
 */
package com.pelritec.sdk.payment;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelritec.sdk.view.activity.PelriTecSplashActivity;

final class PrivacyPolicySpan extends ClickableSpan {
	final PolicyFragment fragment;

	PrivacyPolicySpan(PolicyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View widget) {
		PelriTecSplashActivity activity = (PelriTecSplashActivity) fragment.getActivity();
		if (activity != null) {
			activity.showStatusFragment(2);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.parseColor("#02A7F0"));
		ds.setUnderlineText(false);
	}
}
