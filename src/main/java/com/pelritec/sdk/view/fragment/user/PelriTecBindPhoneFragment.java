/*
 * Signs in with a phone number and an SMS verification code. initViews looks up the views and
 * hides the back arrow when the client switch is configured as mandatory, so the user cannot leave
 * this screen. initData2 wires back, the customer service chat, the code request and login. Both
 * request handlers validate the phone the same way before calling the core, whose outcome goes to
 * result objects built with this fragment.
 */
package com.pelritec.sdk.view.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecBindPhoneFragment extends BaseFragment {

    private EditText phoneInput;
    private EditText codeInput;
    private Button loginButton;
    private ImageView backImage;
    private ImageView serviceImage;
    TextView getCodeText;

    public final  static int defaultValue=0;

    @Override
    protected final String getLayoutName() {
        return "fragment_chu_xin_bind_phone";
    }

    @Override
    protected final void initViews() {
        backImage = (ImageView) findViewByName("switchClientFgBack");
        serviceImage = (ImageView) findViewByName("switchClientFgService");
        phoneInput = (EditText) findViewByName("switchClientFgTelInput");
        codeInput = (EditText) findViewByName("switchClientFgCodeInput");
        getCodeText = (TextView) findViewByName("switchClientFgGetCode");
        loginButton = (Button) findViewByName("switchClientFgLogin");
        // GONE rather than INVISIBLE, so the arrow also gives up its layout space.
        if(PelriTecConfig.switchClient.isMandatory()){
            backImage.setVisibility(View.GONE);
        }else {
            backImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void initData2() {
        backImage.setOnClickListener(view -> activity.onBackPressed());
        serviceImage.setOnClickListener(view -> PelriTecGameSDK.getInstance().openZcChat(activity));
        getCodeText.setOnClickListener(this::onGetCodeClick);
        loginButton.setOnClickListener(this::onLoginClick);
    }

    /**
     * Checks run in the order phone empty, phone format, code empty, stopping at the first failure
     * with its own message; a non-empty code is all this handler checks of the code field.
     */
    private void onLoginClick(View view) {
        String phone = BaseFragment.getTrimmedText(phoneInput);
        if (PelriTecUtils.isNullOrEmpty(phone)) {
            PelriTecToast.showMessage(getContext(),"手机号不能为空");
            return;
        }
        if (!PelriTecUtils.isChinaPhone(phone)) {
            PelriTecToast.showMessage(getContext(),"请输入正确的手机号");
            return;
        }
        String code = BaseFragment.getTrimmedText(codeInput);
        if (PelriTecUtils.isNullOrEmpty(code)) {
            PelriTecToast.showMessage(getContext(),"请输入验证码");
            return;
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached,
        // while the other handlers pass the activity field; the false flag is passed as is.
        PelriTecCore.getInstance().phoneLogin(requireActivity(),phone, code, false, new BindPhoneIdentifyResult(this));

    }

    private void onGetCodeClick(View view) {
        String phone = BaseFragment.getTrimmedText(phoneInput);
        if (PelriTecUtils.isNullOrEmpty(phone)) {
            PelriTecToast.showMessage(getContext(),"手机号不能为空");
            return;
        }
        if (!PelriTecUtils.isChinaPhone(phone)) {
            PelriTecToast.showMessage(getContext(),"请输入正确的手机号");
            return;
        }
        // The code is requested with the "login" purpose; the phone passes the same two checks as
        // in onLoginClick, so each button stands on its own.
        PelriTecCore.getInstance().smsCode(activity, phone, "login", new BindPhoneSendCodeResult(this));
    }

}
