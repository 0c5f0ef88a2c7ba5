/*
 * Shows the logged-in user's bound phone number and offers a way to change it. initView fills a
 * template supplied by the layout with the phone from SdkRuntimeParams and colours the number
 * green. setListener uses the fields that initView assigns, so it must run afterwards. Tapping
 * change swaps this screen for the verify screen, and onResume pushes this screen's title to the
 * view model shared across the activity.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.show

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel

class CFBindPhoneShowFragment : CFKitFragment<CFBindPhoneShowPresenter>(),
        CFBindPhoneShowContract.View {

    private val shareViewModel: CFCenterViewModel by activityViewModels()

    private lateinit var navController: NavController

    private lateinit var changeBind: AppCompatTextView

    override fun getLayoutIdByStringId() = "fragment_cf_bind_phone_show"

    override fun loadingData() {

    }

    override fun initView() {
        changeBind = findViewByStringId("cfBindPhoneShowFgChange")
        navController = Navigation.findNavController(requireView())
        val phoneTextView = findViewByStringId<AppCompatTextView>("cfBindPhoneShowFgPhone")
        // The TextView's own text is the format template, so the layout must hold a placeholder
        // such as %s; e.g. "Bound: %s" with phone "12345" gives "Bound: 12345".
        val phoneText = String.format(phoneTextView.text.toString(), SdkRuntimeParams.loginUser.phone)
        val spannableString = SpannableString(phoneText)
        // Highlight the bound phone number inside the formatted text
        val start = phoneText.indexOf(SdkRuntimeParams.loginUser.phone)
        // In that example start is 7 and ends is 12; if the number is not found in the text, the
        // text is shown without colour.
        if (start != -1) {
            val ends = start + SdkRuntimeParams.loginUser.phone.length
            spannableString.setSpan(ForegroundColorSpan(getColorId("cf_new_color_green_theme")), start, ends,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        phoneTextView.text = spannableString
    }

    override fun setListener() {
        changeBind.setOnClickListener {
            // Popping before navigating puts the verify screen on the stack in place of this one,
            // so going back from verify skips this screen.
            navController.popBackStack()
            navController.navigate(getId("cfBindPhoneVerifyFragment"))
        }
    }

    override fun onResume() {
        super.onResume()
        val model = shareViewModel.TitleModel(getString("cf_binding_phone"), showReturn = true, showDetailedBtn = false, showVersion = false)
        shareViewModel.accountUpdateTitle.value = model
    }

    override fun createPresenter(): CFBindPhoneShowPresenter {
        return CFBindPhoneShowPresenter(this)
    }
}
