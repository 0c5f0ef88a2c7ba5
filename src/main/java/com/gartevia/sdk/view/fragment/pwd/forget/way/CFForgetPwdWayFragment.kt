/*
 * Offers two choices for a forgotten password. One moves the navigation graph to the verify
 * destination. The other opens customer service through the SDK singleton. initView must run
 * before setListener, because the listeners use the lateinit views and controller that initView
 * fills. The presenter holds no logic.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.way

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.base.CFKitFragment

class CFForgetPwdWayFragment : CFKitFragment<CFForgetPwdWayPresenter>(), CFForgetPwdWayContract.View {

private lateinit var navController : NavController
private lateinit var reset : LinearLayoutCompat
private     lateinit var callService : LinearLayoutCompat


    override fun initView() {
        // This needs the fragment's view to sit inside a navigation host; otherwise the lookup
        // throws.
        navController =Navigation.findNavController(requireView())
        reset =findViewByStringId("cfForgetPwdWayFgReset")as LinearLayoutCompat
        callService =findViewByStringId("cfForgetPwdWayFgService")as LinearLayoutCompat
    }

    override fun setListener() {
        reset.setOnClickListener {
                navController.navigate(getId("cfForgetPwdVerifyFragment"))


        }

        callService.setOnClickListener {
            CFSdk.getInstance().openCustomerService(requireContext())
        }
    }

    override fun createPresenter(): CFForgetPwdWayPresenter =  CFForgetPwdWayPresenter(this)

    override fun getLayoutIdByStringId() = "fragment_cf_forget_pwd_way"

    override fun loadingData() {

    }


}
