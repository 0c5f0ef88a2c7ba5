/*
 * Shows the phone number and carrier passed in through the fragment arguments and offers two
 * actions. The screen can switch to the general login container, or ask the presenter for login
 * authorisation. The presenter reports back through loginSuccess, which hands the user to the main
 * activity.
 */
package com.gartevia.sdk.view.fragment.tel

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFUser

class CFTelLoginFragment : CFKitFragment<CFTelLoginPresenter>(), CFTelLoginContract.View {

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_tel_login"
    }

    private lateinit var otherLogin: AppCompatTextView
    private lateinit var fastLogin: AppCompatButton

    override fun initView() {
        otherLogin = findViewByStringId("cfTelLoginFgOtherLogin") as AppCompatTextView
        val phone = findViewByStringId("cfTelLoginFgTel") as AppCompatTextView
        // If arguments or the "number" entry is missing, the text is set to null.
        phone.text = arguments?.getString("number")
        val label = findViewByStringId("cfTelLoginFgLabel") as AppCompatTextView
        // The label's layout text serves as a format template filled with the "telecom" argument.
        var labelText = label.text.toString()
        labelText = String.format(labelText, arguments?.getString("telecom"))
        label.text = labelText
        fastLogin = findViewByStringId("cfTelLoginFgLogin") as AppCompatButton
    }

    /**
     * otherLogin and fastLogin are lateinit and assigned in initView, so this must run after it;
     * otherwise UninitializedPropertyAccessException is thrown.
     */
    override fun setListener() {
        otherLogin.setOnClickListener {
            navigation2Fragment(
                fragmentNameId = "cfLoginContainerFragment"
            )
        }
        fastLogin.setOnClickListener {
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // click arrives.
            mPresenter?.getLoginAuth(requireContext())
        }
    }

    override fun createPresenter(): CFTelLoginPresenter {
        return CFTelLoginPresenter(this)
    }

    override fun loadingData() {
    }

    override fun loginSuccess(cfUser: CFUser, data: String) {
        getMainActivity()?.updateUser(cfUser)
    }
}
