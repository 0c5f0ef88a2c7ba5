/*
 * Collects a new login password twice and lets the user either submit it or skip. Submitting
 * passes both raw entries to the presenter, which validates them, registers the password and
 * refreshes the user before calling onSuccess. Skipping closes the hosting activity and dispatches
 * a loginSuccess event that carries the current login user as JSON. initView must run before
 * setListener.
 */
package com.gartevia.sdk.view.fragment.pwd.set

import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFUser
import com.google.gson.Gson

class CFSetLoginPwdFragment : CFKitFragment<CFSetLoginPwdPresenter>(), CFSetLoginPwdContract.View {

    private lateinit var pwdEdit: AppCompatEditText
    private lateinit var pwdAgainEdit: AppCompatEditText
    private lateinit var doneButton: AppCompatTextView
    private lateinit var jumpBtn: AppCompatTextView


    override fun initView() {
        pwdEdit = findViewByStringId("cfSetLoginPwdFgPwdInput") as AppCompatEditText
        pwdAgainEdit = findViewByStringId("cfSetLoginPwdFgPwdAgainInput") as AppCompatEditText
        doneButton = findViewByStringId("cfSetLoginPwdFgOk") as AppCompatTextView
        jumpBtn = findViewByStringId("cfSetLoginPwdFgJump") as AppCompatTextView
    }

    override fun setListener() {

        doneButton.setOnClickListener {
            mPresenter?.setPhonePwd(
                getEditString(pwdEdit), getEditString(pwdAgainEdit)
            )
        }
        jumpBtn.setOnClickListener {
            // finish only schedules the activity's end, so the dispatch below still runs within
            // this click.
            requireActivity().finish()

            val json= Gson()
            Taraxacum.dispatchEvent(
                "loginSuccess",
                0,
                0,
                json.toJson(SdkRuntimeParams.loginUser)
            )
        }
    }





    override fun createPresenter(): CFSetLoginPwdPresenter = CFSetLoginPwdPresenter(this)

    override fun onSuccess(user:CFUser) {
        // Leaves this screen first, then pushes the new user into the main activity if one is
        // present.
        findNavController().popBackStack()
        getMainActivity()?.updateUser(user)
    }

    override fun onResume() {
        super.onResume()
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            // Returning true for the back key consumes it, so back cannot dismiss this screen
            // while the view has focus; other keys pass through.
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }
    override fun getLayoutIdByStringId() = "fragment_cf_set_login_pwd"

    override fun loadingData() {

    }

}
