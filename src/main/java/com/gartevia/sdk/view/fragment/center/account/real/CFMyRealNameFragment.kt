/*
 * Shows the logged-in user's real-name details in three text views, reading them straight from
 * global runtime parameters with no presenter calls or listeners. On each resume it also posts a
 * title to a view model shared across the activity.
 */
package com.gartevia.sdk.view.fragment.center.account.real

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels

import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel

class CFMyRealNameFragment : CFKitFragment<CFMyRealNamePresenter>(), CFMyRealNameContract.View {


    /**
     * Scoped to the host activity, so the title posted here reaches anything there observing
     * accountUpdateTitle.
     */
    private val shareViewModel : CFCenterViewModel by activityViewModels()

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_my_real_name"
    }

    override fun createPresenter(): CFMyRealNamePresenter {
        return CFMyRealNamePresenter(this)
    }

    private lateinit var name : AppCompatTextView
    private lateinit var idCard : AppCompatTextView
    private lateinit var is18 : AppCompatTextView

    /**
     * Must run before loadingData, which reads these lateinit fields; each cast throws if the
     * found view is not an AppCompatTextView.
     */
    override fun initView() {
        name = findViewByStringId("cfMyRealNameFgName") as AppCompatTextView
        idCard = findViewByStringId("cfMyRealNameFgIdCard") as AppCompatTextView
        is18 = findViewByStringId("cfMyRealNameFgIs18") as AppCompatTextView
    }

    override fun setListener() {

    }

    override fun loadingData() {
        name.text  = SdkRuntimeParams.loginUser.cardName
        idCard.text = SdkRuntimeParams.loginUser.cardNum
        // Only an identify value of exactly 4 gives "是"; every other value gives "否".
        is18.text = if(SdkRuntimeParams.loginUser.identify == 4) "是" else  "否"
    }

    /**
     * Runs on every resume, so coming back to this screen restores its title with showReturn on.
     */
    override fun onResume() {
        super.onResume()
        val titleModel = shareViewModel.TitleModel(
            getString("cf_real_name_info"),
            showReturn = true
        )
        shareViewModel.accountUpdateTitle.value = titleModel
    }
}
