/*
 * Login container with two tabs, SMS code and password, each with its own child fragment. The
 * child fragment is shown in the "cfLoginContainerHostFragment" area. LoginConfig decides which
 * tabs are visible and which one is selected first. Tapping a tab bolds its label, shows its
 * indicator and swaps in its fragment. initView must run before loadingData and setListener,
 * because both use the lateinit views.
 */
package com.gartevia.sdk.view.fragment.login.container

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.LoginConfig
import com.gartevia.sdk.view.fragment.login.code.CFCodeLoginFragment
import com.gartevia.sdk.view.fragment.login.pwd.CFPwdLoginFragment

class CFLoginContainerFragment :
    CFKitFragment<CFLoginContainerPresenter>(),
    CFLoginContainerContract.View {

    private lateinit var codeLoginLayout: ConstraintLayout
    private lateinit var codeLogin: AppCompatTextView
    private lateinit var codeLoginTab: View
    private lateinit var pwdLoginLayout: ConstraintLayout
    private lateinit var pwdLogin: AppCompatTextView
    private lateinit var pwdLoginTab: View


    /**
     * Each child fragment is created once per container and reused every time its tab is chosen.
     */
    private val codeLoginFragment: CFCodeLoginFragment = CFCodeLoginFragment()
    private val pwdLoginFragment: CFPwdLoginFragment = CFPwdLoginFragment()

    override fun initView() {
        codeLoginLayout = findViewByStringId("cfLoginContainerFgCodeLogin") as ConstraintLayout
        codeLogin = findViewByStringId("cfLoginContainerFgCode") as AppCompatTextView
        codeLoginTab = findViewByStringId("cfLoginContainerFgCodeTab")

        pwdLoginLayout = findViewByStringId("cfLoginContainerFgPwdLogin") as ConstraintLayout
        pwdLogin = findViewByStringId("cfLoginContainerFgPwd") as AppCompatTextView
        pwdLoginTab = findViewByStringId("cfLoginContainerFgPwdTab")
    }

    /**
     * Password is checked before code, so when both are enabled the code tab ends up selected.
     * When neither is enabled, both tabs are hidden and no fragment is shown.
     */
    override fun loadingData() {
        var fragment: Fragment? = null
        // 5: 密码登录
        if (LoginConfig.has(5)) {
            pwdLoginLayout.visibility = View.VISIBLE
            setSelectedStatus(pwdLogin)
            fragment = pwdLoginFragment
        } else {
            pwdLoginLayout.visibility = View.GONE
        }
        // 4: 验证码登录
        if (LoginConfig.has(4)) {
            codeLoginLayout.visibility = View.VISIBLE
            setSelectedStatus(codeLogin)
            fragment = codeLoginFragment
        } else {
            codeLoginLayout.visibility = View.GONE
        }
        fragment?.let {
            switchFragment(it)
        }
    }

    override fun setListener() {
        codeLogin.setOnClickListener {
            setSelectedStatus(codeLogin)
            switchFragment(codeLoginFragment)
        }
        pwdLogin.setOnClickListener {
            setSelectedStatus(pwdLogin)
            switchFragment(pwdLoginFragment)
        }
    }


    /**
     * Both tabs are reset to a normal font with a hidden indicator, then the given tab is made
     * bold. Any view other than codeLogin lights the password indicator.
     */
    private fun setSelectedStatus(loginBtn: AppCompatTextView) {
        val selectedFont = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val unselectedFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        codeLogin.typeface = unselectedFont
        // INVISIBLE keeps the indicator's space, so the tab layout does not shift when the
        // selection changes.
        codeLoginTab.visibility = View.INVISIBLE
        pwdLogin.typeface = unselectedFont
        pwdLoginTab.visibility = View.INVISIBLE

        loginBtn.typeface = selectedFont
        if (loginBtn == codeLogin) {
            codeLoginTab.visibility = View.VISIBLE
        } else {
            pwdLoginTab.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the host container's id name to the base class switchFragment.
     */
    private fun switchFragment(fragment: Fragment) {
        switchFragment("cfLoginContainerHostFragment", fragment)
    }

    /**
     * The layout is found by its resource name, not by a generated id.
     */
    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_login_container"
    }

    override fun createPresenter(): CFLoginContainerPresenter {
        return CFLoginContainerPresenter(this)
    }
}
