/*
 * One-key phone login confirmation screen that shows the number and the "telecom" value from a
 * Bundle. It also turns the consent sentence into tappable links for the named protocol, the user
 * agreement and the privacy policy. The Bundle must be set with setBundle_ShowData before
 * initViews runs, because the texts are built only there; without it the layout texts stay as they
 * are. The agreement box is cleared on every resume.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecQuickPhoneLoginFragment extends BaseFragment {

    /**
     * Read for the keys telecom, number, protocolUrl and protocolName; null until
     * setBundle_ShowData is called.
     */
    private Bundle showData;

    private ImageView backImage;
    private ImageView servicesImage;
    private TextView phoneNumText;
    private Button loginButton;
    private TextView smsText;
    private CheckBox agreeCheck;
    private TextView messagesText;


    @Override
    protected final String getLayoutName() {
        return "cx_fragment_fast_phone_layout";
    }

    @Override
    protected final void initViews() {
        backImage = (ImageView) findViewByName("cx_fragment_img_back");
        servicesImage = (ImageView) findViewByName("cx_fragment_img_services");
        phoneNumText = (TextView) findViewByName("cx_fragment_fast_phone_tv_phonenum");
        loginButton = (Button) findViewByName("cx_fragment_fast_phone_bt_login");
        smsText = (TextView) findViewByName("cx_fragment_fast_phone_tv_sms");
        agreeCheck = (CheckBox) findViewByName("cx_fragment_fast_phone_cb_state");
        messagesText = (TextView) findViewByName("cx_fragment_fast_phone_tv_messages");
        if (null != getBundle_ShowData()) {
            // The layout texts act as String.format templates filled from the Bundle, and a
            // missing key puts the word null into the text.
            smsText.setText(String.format(smsText.getText().toString(), getBundle_ShowData().getString("telecom")));
            phoneNumText.setText(getBundle_ShowData().getString("number"));
            String protocol_url = getBundle_ShowData().getString("protocolUrl");
            String temp0 = String.format(messagesText.getText().toString(),
                    getBundle_ShowData().getString("protocolName"));
            SpannableString temp1 = new SpannableString(temp0);
            //协议
            WebProtocolSpan webProtocolSpan =
                    new WebProtocolSpan(PelriTecQuickPhoneLoginFragment.this, protocol_url);
            //协议标题
            String name = "《" + getBundle_ShowData().getString("protocolName") + "》";
            // The protocol name is wrapped in 《》 before searching, so it must appear that way in
            // the formatted message; otherwise indexOf returns -1 and setSpan rejects the negative
            // start.
            int start_index = temp0.indexOf(name);
            temp1.setSpan(webProtocolSpan, start_index, start_index + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //用户协议
            UserAgreementSpan userAgreementSpan = new UserAgreementSpan(PelriTecQuickPhoneLoginFragment.this);
            start_index = temp0.indexOf("《用户协议》");
            // 6 is the length of both 《用户协议》 and 《隐私政策》, counting the two brackets; changing
            // either title means changing this length too.
            temp1.setSpan(userAgreementSpan, start_index, start_index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //隐私政策
            PolicyProtocolSpan policyProtocolSpan = new PolicyProtocolSpan(PelriTecQuickPhoneLoginFragment.this);
            start_index = temp0.indexOf("《隐私政策》");
            temp1.setSpan(policyProtocolSpan, start_index, start_index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messagesText.setText(temp1);
            // The movement method is what delivers taps to the spans; without it the links are
            // drawn but do not react.
            messagesText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected final void initData2() {
        backImage.setOnClickListener((v) -> activity.onBackPressed());
        //客服
        servicesImage.setOnClickListener((v) -> mainActivity.goToServices());
        loginButton.setOnClickListener(v -> {
            boolean isCheck = agreeCheck.isChecked();
            if (!isCheck) {//如果协议没有勾选
                // The warning text is looked up at runtime by resource name through
                // PelriTecResourceUtil.
                PelriTecToast.showMessage(activity, getString(PelriTecResourceUtil.getString(activity,"cx_v3_uncheck_agreement")));
            }
        });
    }

    public void setBundle_ShowData(Bundle bundle) {
        showData = bundle;
    }

    public Bundle getBundle_ShowData() {
        return showData;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the tick on every resume means consent must be given again each time the user
        // comes back to this screen.
        agreeCheck.setChecked(false);
    }
}
