/*
 * Shows a splash screen that either asks for policy consent first or goes straight to the game,
 * depending on the stored "firstLogin" flag, which defaults to true. The game launch reads a class
 * name from the manifest meta-data "gameStartActivity", runs SDK initialization, starts that
 * activity and finishes the splash. Any exception in that path, including one thrown from initSdk,
 * is caught, shown as a toast and also finishes the splash. The three show methods each reuse one
 * lazily created fragment and swap it into the same "splashAcContent" container.
 */
package com.pelritec.sdk.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.pelritec.sdk.PelriTecApplication;
import com.pelritec.sdk.interfaces.IPelriTecProtocolChannel;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.MiitHelper;
import com.pelritec.sdk.payment.OneKeyLoginHelper;
import com.pelritec.sdk.payment.ProtocolFragment;
import com.pelritec.sdk.payment.ReminderFragment;
import com.pelritec.sdk.payment.PolicyFragment;

/*
 * 描述    ：启动页
 */
public class PelriTecSplashActivity extends AppCompatActivity {


    private void initSdk() {

        Context application = getApplicationContext();

        /**
         *  one key login init
         */
        PackageManager packageManager = application.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = packageManager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // When "cxPhoneKey" meta-data exists, its string form is passed to one-key login with
            // the first character dropped, so a value "Xabc" becomes "abc".
            Object phpKey = appInfo.metaData.get("cxPhoneKey");
            if (phpKey != null) {
                String oneKey = phpKey.toString().substring(1);
                System.out.println(oneKey);
                OneKeyLoginHelper.init2(application,oneKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 初始化SDK
        PelriTecConfig.sPelriTecService.initService(application);


        MiitHelper miitHelper = new MiitHelper(PelriTecApplication.APP_IDS_UPDATER);
        try {
            // A NullPointerException from the OAID lookup is logged and startup continues; any
            // other exception reaches the catch in startGameActivity, which ends the splash.
            miitHelper.getDeviceIds(application);//获取OAID
        } catch (NullPointerException e) {
            Log.e("PelriTecSplashActivity", "OAID 初始化失败，继续启动", e);
        }

        IPelriTecProtocolChannel protocolChannel = PelriTecConfig.sProtocolChannel;
        // The protocol channel is optional, and when one is configured agreeProtocol is the last
        // init step.
        if (protocolChannel != null) {
            protocolChannel.agreeProtocol(getApplicationContext());
        }
    }

    /**
     * Created on the first call and then reused, so showing it again puts the same instance back
     * in the container.
     */
    private PolicyFragment loginFragment;

    public final void showLoginFragment() {
        if (loginFragment == null) {
            loginFragment = new PolicyFragment();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // No addToBackStack call is made, so the back key does not return to whichever fragment
        // was there before.
        transaction.replace(PelriTecResourceUtil.getId(this, "splashAcContent"), loginFragment);
        transaction.commit();
    }

    private ReminderFragment guideFragment;

    public final void showGuideFragment() {
        if (guideFragment == null) {
            guideFragment = new ReminderFragment();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(PelriTecResourceUtil.getId(this, "splashAcContent"), guideFragment);
        transaction.commit();
    }

    private ProtocolFragment statusFragment;

    public final void showStatusFragment(int i) {
        if (statusFragment == null) {
            statusFragment = new ProtocolFragment();
        }

        // The type is set on every call, before the transaction, so a reused fragment always takes
        // the latest value.
        statusFragment.setProtocolType(i);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(PelriTecResourceUtil.getId(this, "splashAcContent"), statusFragment);
        transaction.commit();
    }

    public final void startGameActivity() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            final String data = appInfo.metaData.getString("gameStartActivity");
            // A missing or empty entry throws inside the try, so the catch below reports it and
            // closes the splash without SDK init.
            if (TextUtils.isEmpty(data)) {
                throw new NullPointerException("gameStartActivity in manifest is not configured");
            }
            // Init runs only after the class name is known to be non-empty, but before
            // Class.forName, so an unknown class name fails after init has already run.
            initSdk();
            Class<?> launchClazz = Class.forName(data);
            Intent intent = new Intent(PelriTecSplashActivity.this, launchClazz);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "启动游戏失败: " + e, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // Every lookup resets the resources to default configuration values, such as a font scale
        // of 1, whatever the system settings are.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PelriTecResourceUtil.getLayout(this, "activity_chu_xin_splash"));

        SharedPreferences sharedPreferences = getApplicationContext().getApplicationContext().getSharedPreferences("pelritec_sp_storage", Context.MODE_PRIVATE);
        // No value is written in this class, and a missing value reads as true, so a first run
        // shows the policy fragment.
        boolean stringFirstLoginSP = sharedPreferences.getBoolean("firstLogin", true);

        if (stringFirstLoginSP) {

            showLoginFragment();
        } else {

            startGameActivity();
        }
    }


}
