/*
 * Lists the accounts bound to a security phone once a verification code is known. The caller
 * supplies phone and code through setBundle. initListeners then builds the highlighted tip texts,
 * attaches an adapter over the accounts list and calls PelriTecCore.findAccount. The result
 * switches the screen, on the UI thread, between the account list and a no-account state. Choosing
 * an account opens step three of password reset with the account, code and phone.
 */
package com.pelritec.sdk.view.fragment.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecAccount;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.AccountRetrievalAdapter;
import com.pelritec.sdk.payment.BaseFragment;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * @Description  忘记密码-验证码匹配账号记录
 */
public class PelriTecAccountRetrievalFragment extends BaseFragment {

    private TextView foundAccountTipView;
    private RecyclerView accountList;
    private TextView noAccountTipView;
    private ImageView noAccountImg;
    private TextView phoneLoginView;
    private ProgressBar progressBar;
    /**
     * Set by setBundle. It must be in place before initListeners runs, because that is where phone
     * and code are read.
     */
    private Bundle arguments;
    /**
     * Holds the PelriTecAccount items returned by findAccount. A new list is created on each
     * initListeners call.
     */
    private ArrayList accounts;
    private String phone;
    private String code;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_account_retrieval_layout";
    }

    @Override
    protected final void initViews() {
        // 进度条
        progressBar = (ProgressBar) findViewByName("accountRetrievalFgProgress");
        // 手机号
        foundAccountTipView = (TextView) findViewByName("accountRetrievalFgPhone");
        // 账号列表
        accountList = (RecyclerView) findViewByName("accountRetrievalFgAccountList");
        // 无账号图标
        noAccountImg = (ImageView) findViewByName("accountRetrievalFgNoImg");
        // 无账号文字
        noAccountTipView = (TextView) findViewByName("accountRetrievalFgNoAccountTel");
        // 改用手机登录视图
        phoneLoginView = (TextView) findViewByName("accountRetrievalFgPhoneLogin");
    }

    @Override
    protected final void initData2() {
        findViewByName("accountRetrievalFgBack").setOnClickListener(v -> activity.onBackPressed());
    }

    public void setBundle(Bundle bundle) {
        this.arguments = bundle;
    }

    @Override
    protected final void initListeners() {
        // Without arguments, no tip texts are built and findAccount is called with null phone and
        // code.
        if (arguments != null) {
            code = arguments.getString("code");
            phone = arguments.getString("phone");
            String format = String.format("密保手机%s下的账号有:", PelriTecUtils.hidePhoneNumber(phone));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
            // The highlight begins after the four-character prefix and spans phone.length()
            // characters. For an 11-digit phone it covers 4 to 15.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fe7f4c")), 4, 4 + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            foundAccountTipView.setText(spannableStringBuilder);

            format = String.format("密保手机%s下未找到账号", PelriTecUtils.hidePhoneNumber(phone));
            spannableStringBuilder = new SpannableStringBuilder(format);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fe7f4c")), 4, 4 + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noAccountTipView.setText(spannableStringBuilder);

            // The link reuses the text from the layout, and its last 7 characters become
            // clickable. For a 20-character text, the link covers 13 to 20.
            format = phoneLoginView.getText().toString();
            spannableStringBuilder = new SpannableStringBuilder(format);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Returns to account login first, then opens phone login from there.
                            mainActivity.returnAccountLoginFragment();
                            mainActivity.goToLoginPhoneFragment();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#fe7f4c"));
                            ds.setUnderlineText(true);
                        }
                    },
                    format.length() - 7, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneLoginView.setText(spannableStringBuilder);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            phoneLoginView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        accounts = new ArrayList<PelriTecAccount>();
        AccountRetrievalAdapter adapter = new AccountRetrievalAdapter(accounts);
        adapter.setClickListener(this::onAccountSelected);
        accountList.setAdapter(adapter);
        PelriTecCore.getInstance().findAccount(this.activity, phone, code, new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson resultJson, Bundle nouse) {
                // Items are added on the callback thread. The view changes and the adapter refresh
                // are then posted to the UI thread.
                JSONArray jsonArray = resultJson.getJsonArray();
                accounts.addAll(PelriTecAccount.format(jsonArray));
                mainActivity.runOnUiThread(() -> {
                    // An empty result shows the no-account state rather than an empty list.
                    if (accounts.size() == 0) {
                        showNoAccount(PelriTecAccountRetrievalFragment.this);
                    } else {
                        showAccountList(PelriTecAccountRetrievalFragment.this);
                    }
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(Context context, int errorCode, String errorMessage) {
                super.onError(context, errorCode, errorMessage);
                // Any error falls back to the no-account state after the default error handling.
                mainActivity.runOnUiThread(() -> showNoAccount(PelriTecAccountRetrievalFragment.this));
            }
        });
    }

    private void onAccountSelected(PelriTecAccount account) {
        Bundle bundle = new Bundle();
        bundle.putString("account", account.getName());
        bundle.putString("code", code);
        bundle.putString("tel", phone);
        // phoneType 2 is passed to the next step along with account, code and tel.
        bundle.putInt("phoneType", 2);
        mainActivity.gotoForgetPwdThreeFragment(bundle);
    }

    /**
     * Both states hide the progress bar. This one shows the image, the tip and the phone-login
     * link, and hides the found-accounts tip and the list.
     */
    static void showNoAccount(PelriTecAccountRetrievalFragment fragment) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.foundAccountTipView.setVisibility(View.GONE);
        fragment.accountList.setVisibility(View.GONE);
        fragment.noAccountImg.setVisibility(View.VISIBLE);
        fragment.noAccountTipView.setVisibility(View.VISIBLE);
        fragment.phoneLoginView.setVisibility(View.VISIBLE);
    }

    /**
     * The exact opposite of showNoAccount for the five content views.
     */
    static void showAccountList(PelriTecAccountRetrievalFragment fragment) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.foundAccountTipView.setVisibility(View.VISIBLE);
        fragment.accountList.setVisibility(View.VISIBLE);
        fragment.noAccountImg.setVisibility(View.GONE);
        fragment.noAccountTipView.setVisibility(View.GONE);
        fragment.phoneLoginView.setVisibility(View.GONE);
    }

}
