/*
 * Screen with one button that clears the main navigation back stack down to its start destination
 * and then opens the quick login screen; its presenter is empty and it loads no data.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.complete

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.Navigation
import com.gartevia.sdk.base.CFKitFragment

class CFForgetPwdCompleteFragment : CFKitFragment<CFForgetPwdCompletePresenter>(),
    CFForgetPwdCompleteContract.View {

    override fun getLayoutIdByStringId(): String = "fragment_cf_forget_pwd_complete"

    override fun createPresenter(): CFForgetPwdCompletePresenter =
        CFForgetPwdCompletePresenter(this)

    private lateinit var complete: AppCompatButton

    override fun initView() {
        this.complete = findViewByStringId<AppCompatButton>("cfForgetPwdCompleteFgLogin")
    }

    override fun setListener() {
        this.complete.setOnClickListener {
            val nav =
                Navigation.findNavController(requireActivity(), getId("cfMainAcHostFragment"))
            // false keeps the start destination itself on the stack, so quick login opens on top
            // of it and back returns there.
            nav.popBackStack(nav.graph.startDestinationId, false)
            nav.navigate(getId("cfQuickLoginFragment"))
        }
    }

    override fun loadingData() {

    }
}
