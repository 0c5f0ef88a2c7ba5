/*
 * Routes to another screen based on the keyAction argument, then pops itself off the back stack.
 * The user center action goes straight to the center container. The login action checks the stored
 * token: with no token it opens quick login, and with a token it asks the presenter to auto login,
 * whose success passes the user to the main activity. The pay action copies the pay info
 * parcelable into a fresh bundle for the pay center.
 */
package com.gartevia.sdk.view.fragment.empty

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFSdkPayInfo
import com.gartevia.sdk.pojo.CFUser

class CFEmptyFragment : CFKitFragment<CFEmptyPresenter>(), CFEmptyContract.View {

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_empty"
    }

    override fun initView() {
    }

    override fun loadingData() {
        Log.i("CFEmptyFragment", "" + arguments)
        val bundle = arguments
        bundle?.let {
            Log.i("CFEmptyFragment", "" + bundle.getString("keyAction"))
            // A missing or unknown keyAction reaches the else branch, which returns from
            // loadingData and so skips the popBackStack below; a null arguments bundle skips the
            // let block and still pops.
            when (bundle.getString("keyAction")) {
                //个人中心
                "actionUserCenter" -> {
                    navigation2Fragment(fragmentNameId = "cfCenterContainerFragment")
                }
                //调起SDK登录页
                "actionLogin" -> {
                    // The token is read from SDK storage under gBoxUserToken; a null or blank
                    // value opens quick login, and any other value starts auto login.
                    val uToken = SdkRuntimeParams.storageEngine.getString(requireContext(), "gBoxUserToken")
                    if (CFTextUtil.isNullOrBlank(uToken)) {
                        navigation2Fragment(fragmentNameId = "cfQuickLoginFragment")
                    } else {
                        mPresenter?.autoLogin(uToken!!)
                    }
                }
                //调起SDK支付页
                "actionPay" -> {
                    var data: CFSdkPayInfo?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data = bundle.getParcelable("keyParamsInfo", CFSdkPayInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data = bundle.getParcelable("keyParamsInfo")
                    }
                    val mBundle = Bundle()
                    mBundle.putParcelable("keyParamsInfo", data)
                    navigation2Fragment(fragmentNameId = "cfPayCenterFragment", args = mBundle)
                }
                else -> return
            }
        }
        findNavController().popBackStack()
    }

    override fun autoLoginSuccess(user: CFUser, data: String) {
        getMainActivity()?.updateUser(user)
    }

    override fun setListener() {
    }

    override fun createPresenter(): CFEmptyPresenter {
        return CFEmptyPresenter(this)
    }
}
