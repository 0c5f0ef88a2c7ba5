/*
 * Unlike the agreement and policy spans, which switch fragments inside the main activity, this
 * span starts a separate activity. Its url is fixed when the span is built, and a click packs that
 * url with a title into the launch extras. Drawing uses the same theme colour and no underline as
 * the sibling spans.
 */
package com.pelritec.sdk.view.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.view.activity.PelriTecWebProtocolActivity;

/**
 * Link text that opens the given url in PelriTecWebProtocolActivity under the fixed title 用户协议.
 */
final class WebProtocolSpan extends ClickableSpan {
    final PelriTecQuickPhoneLoginFragment fragment;
    /**
     * Set once in the constructor, so each span instance always opens the same page, and a
     * different url needs a new span.
     */
    final String url;

    WebProtocolSpan(PelriTecQuickPhoneLoginFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        Intent intent = new Intent(fragment.activity, PelriTecWebProtocolActivity.class);
        Bundle bundle = new Bundle();
        // The keys openUrl and webTitle must match the extras PelriTecWebProtocolActivity reads.
        bundle.putString("openUrl", url);
        bundle.putString("webTitle", "用户协议");
        intent.putExtras(bundle);
        // Launching through the fragment requires it to be attached when the click happens,
        // because Fragment.startActivity throws otherwise.
        fragment.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The colour is resolved by resource name on each redraw and the underline is removed, so
        // this link matches the other spans in the same text.
        ds.setColor(fragment.activity.getResources().getColor(PelriTecResourceUtil.getColor(fragment.activity, "cx_color_theme_main_fe7f4c")));
        ds.setUnderlineText(false);
    }
}
