/*
 * Hosts the forgot-password screens and gives them a return button that pops the back stack of
 * this fragment's nav controller. Views are bound in initView and the listener is attached in
 * setListener, which relies on initView having run first because the lateinit button would
 * otherwise throw.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.container

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController

import com.gartevia.sdk.base.CFKitFragment

class CFForgetPwdContainerFragment : CFKitFragment<CFForgetPwdContainerPresenter>(),
        CFForgetPwdContainerContract.View {
    private lateinit var returnBtn: AppCompatImageView

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_forget_pwd_container"
    }

    override fun initView() {
        returnBtn = findViewByStringId("cfForgetPwdContainerReturn") as AppCompatImageView
    }

    override fun loadingData() {

    }

    override fun setListener() {
        returnBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun createPresenter(): CFForgetPwdContainerPresenter {
        return CFForgetPwdContainerPresenter(this)
    }

}
