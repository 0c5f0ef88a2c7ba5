/*
 * Shows account details: the user name, the uid, the device ID from getOpenUDID, and a visitor
 * marker that is visible only for visitor accounts. The copy button puts a labelled line with the
 * name, the displayed account ID and the device ID on the clipboard. Switch account asks for
 * confirmation, then logs out through PelriTecGameSDK using PelriTecConfig.s_Activity and this
 * user centre activity. The agreement and policy buttons only delegate navigation to the activity.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecDialog;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecUCMySelfFragment extends PelriTecThreeUserCenterBaseFragment {
    private TextView accountText, identityText, accountIdText, deviceIdText;
    /**
     * Set in initListeners; the copy click handler relies on it being set.
     */
    private ClipboardManager clipboard;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_myself_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        accountText = (TextView) findViewByName("myselfUCFgAccount");
        accountIdText = (TextView) findViewByName("myselfUCFgAccountID");
        deviceIdText = (TextView) findViewByName("myselfUCFgDeviceID");
        identityText = (TextView) findViewByName("myselfUCFgIdentity");
    }

    @Override
    protected final void initData2() {
        findViewByName("myselfUCFgBack").setOnClickListener(v -> userCenterActivity.onBackPressed());
        // Produces text of the form "用户ID:<name> 账号ID:<shown uid> 设备ID:<device id>". The first
        // field holds getName, and the account ID is read back from accountIdText, not from the
        // user object.
        findViewByName("myselfUCFgCopyID").setOnClickListener(v -> {
            ClipData clip = ClipData.newPlainText("Label",
                    "用户ID:" + PelriTecConfig.pelriTecUser.getName() + " 账号ID:" + accountIdText.getText().toString() + " 设备ID:" + PelriTecDeviceUtils.getOpenUDID(getContext()));
            clipboard.setPrimaryClip(clip);
            PelriTecToast.showMessage(getContext(), "复制成功");
        });
        findViewByName("myselfUCFgSwitchAccount").setOnClickListener(v -> PelriTecDialog.getInstance(userCenterActivity)
                .setTitle("确定退出当前账号？")
                .setCancelBtnText("取消")
                .setCanTouchOutside(true)
                .setCancelClickListener(PelriTecDialog::dismiss)
                .setSubmitBtnText("确定")
                .setSubmitClickListener(dialog -> {
                    // The dialog is closed first, then logout receives both the game's stored
                    // activity and the user centre activity.
                    dialog.dismiss();
                    PelriTecGameSDK.getInstance().logout(PelriTecConfig.s_Activity, userCenterActivity);
                })
                .show());
        findViewByName("myselfUCFgUserAgreement").setOnClickListener(v -> userCenterActivity.gotoUserAgreementFragment());
        findViewByName("myselfUCFgPolicy").setOnClickListener(v -> userCenterActivity.gotoPolicyProtocolFragment());
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        clipboard = (ClipboardManager) userCenterActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Unlike the ID fields, the name is shown with a label prefix.
        String name = "用户名:" + PelriTecConfig.pelriTecUser.getName();
        accountText.setText(name);
        accountIdText.setText(PelriTecConfig.pelriTecUser.getUid());
        deviceIdText.setText(PelriTecDeviceUtils.getOpenUDID(getContext()));
        boolean isVisitor = PelriTecConfig.pelriTecUser.isVisitor();
        // GONE, not INVISIBLE, so non-visitors get no empty space for the marker.
        identityText.setVisibility(isVisitor ? View.VISIBLE : View.GONE);
    }

}
