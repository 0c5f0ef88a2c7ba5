package com.pelritec.sdk.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import notchtools.geek.com.notchtools.NotchTools;

/** Base of the SDK's activities: keeps the status-bar height used to pad the pages. */
public class PelriTecBaseActivity extends AppCompatActivity {
    protected int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarHeight = NotchTools.getFullScreenTools().getStatusHeight(getWindow());
    }
}
