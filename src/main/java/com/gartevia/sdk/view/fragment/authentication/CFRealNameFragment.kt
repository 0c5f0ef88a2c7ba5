/*
 * Screen for entering a real name and an ID number. Its button passes both strings to
 * CFRealNamePresenter.checkCard, and when the presenter reports success the new user goes to the
 * main activity. The layout and views are found by string resource names.
 */
package com.gartevia.sdk.view.fragment.authentication

import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFUser

class CFRealNameFragment : CFKitFragment<CFRealNamePresenter>(), CFRealNameContract.View {

    private lateinit var carNameEdit: AppCompatEditText
    private lateinit var carNumberEdit: AppCompatEditText
    private lateinit var doneButton: AppCompatTextView

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_real_name"
    }

    override fun loadingData() {
    }

    override fun initView() {
        // These lateinit fields must be set before the click listener reads them, or the access
        // throws.
        carNameEdit = findViewByStringId("cfRealNameFgRealName") as AppCompatEditText
        carNumberEdit = findViewByStringId("cfRealNameFgIdCard") as AppCompatEditText
        doneButton = findViewByStringId("cfRealNameFgNowAuth") as AppCompatTextView
    }

    override fun setListener() {
        doneButton.setOnClickListener {
            mPresenter?.checkCard(getEditString(carNameEdit), getEditString(carNumberEdit))
        }
    }

    override fun onResume() {
        super.onResume()
        view?.run {
            // A view gets key events only while it has focus, so the root view takes focus on
            // every resume before the key listener is attached.
            isFocusableInTouchMode = true
            requestFocus()
            // Consume the back key while this page is shown
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    override fun onCheckSuccess(user: CFUser) {
        // If getMainActivity returns null, the updated user is not passed on.
        getMainActivity()?.updateUser(user)
    }

    override fun createPresenter(): CFRealNamePresenter {
        return CFRealNamePresenter(this)
    }
}
