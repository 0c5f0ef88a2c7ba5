/*
 * Keeps the state shared by the center screens as LiveData: a header title model, a welfare
 * section title, and user VIP, FY VIP and points info. Fragments get it activity-scoped and post
 * whole new values to it.
 */
package com.gartevia.sdk.view.fragment.center

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartevia.sdk.pojo.CFFYVipInfo
import com.gartevia.sdk.pojo.CFPointsInfo
import com.gartevia.sdk.pojo.CFUserVipInfo

class CFCenterViewModel : ViewModel() {
    /**
     * Inner classes, so building one needs a ViewModel instance, as in
     * shareViewModel.TitleModel(...).
     */
    inner class WelfareTitle(
        val title: String = "",
        val showTitle: Boolean = false
    )

    inner class TitleModel(
        var title:String = "",
        var actionTitle:String = "",
        var showReturn:Boolean = false,
        var showDetailedBtn:Boolean = false,
        var showVersion:Boolean = true,
        var actionClick: View.OnClickListener? = null
    )

    ///账号这个 title 的内容
    val accountUpdateTitle = MutableLiveData<TitleModel>()

    ///账号福利 title 的内容的 title
    val welfareUpdateTitle = MutableLiveData<WelfareTitle>()

    val vipInfo = MutableLiveData<CFUserVipInfo>()
    val fYVipInfo = MutableLiveData<CFFYVipInfo>()
    val points = MutableLiveData<CFPointsInfo>()

}
