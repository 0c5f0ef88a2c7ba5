/*
 * A fragment that shows the fragment_cf_def layout and creates a CFDefPresenter. Its view setup,
 * data loading and listener hooks are all empty.
 */
package com.gartevia.sdk.view.fragment.def

import com.gartevia.sdk.base.CFKitFragment

class CFDefFragment : CFKitFragment<CFDefPresenter>(), CFDefContract.View {

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_def"
    }

    override fun initView() {

    }

    override fun loadingData() {

    }

    override fun setListener() {

    }

    override fun createPresenter(): CFDefPresenter {
        return CFDefPresenter(this)
    }
}
