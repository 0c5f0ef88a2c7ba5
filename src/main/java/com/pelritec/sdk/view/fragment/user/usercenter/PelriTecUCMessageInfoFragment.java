/*
 * Shows one message handed in through setPelriTecMessage: its title, content and send time. The
 * delete button opens a confirmation dialog. Confirming calls deleteMsg, and on completion the
 * fragment shows a toast, closes the dialog and goes back.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecMessage;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecDialog;
import com.pelritec.sdk.weight.PelriTecToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PelriTecUCMessageInfoFragment extends PelriTecThreeUserCenterBaseFragment {
    private TextView titleText, timeText, contentText;
    private PelriTecMessage message;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_message_info_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        titleText = (TextView) findViewByName("messageInfoUCTitle");
        timeText = (TextView) findViewByName("messageInfoUCTime");
        contentText = (TextView) findViewByName("messageInfoUCContent");
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        // With a null message, the views keep their layout text. The send time is multiplied by
        // 1000L so the product is a long millisecond value, then formatted as yyyy.MM.dd HH:mm:ss
        // in the device's default time zone.
        if (message != null) {
            titleText.setText(message.getTitle());
            contentText.setText(message.getContent());
            // sent time is in seconds
            timeText.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA)
                    .format(new Date(message.getSentTime() * 1000L)));
        }
    }

    @Override
    protected final void initData2() {
        findViewByName("messageInfoUCFgBack").setOnClickListener(v -> userCenterActivity.onBackPressed());
        findViewByName("messageInfoUCDelete").setOnClickListener(v -> PelriTecDialog.getInstance(userCenterActivity)
                .setTitle("确定删除当前消息")
                .setCancelBtnText("取消")
                .setCancelClickListener(PelriTecDialog::dismiss)
                .setSubmitBtnText("确定")
                .setSubmitClickListener(this::deleteMessage)
                .show());
    }

    /**
     * Must be set before initListeners fills the views. deleteMessage also reads message.getId().
     */
    public void setPelriTecMessage(PelriTecMessage message) {
        this.message = message;
    }

    /**
     * The dialog is passed in so it stays open until the server answers. onComplete does not
     * inspect data, so the success toast and back navigation happen on any completion.
     */
    private void deleteMessage(PelriTecDialog dialog) {
        PelriTecCore.getInstance().deleteMsg(activity, message.getId(), new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson data, Bundle extraInfo) {
                PelriTecToast.showMessage(userCenterActivity, "删除成功");
                dialog.dismiss();
                userCenterActivity.onBackPressed();
            }
        });
    }
}
