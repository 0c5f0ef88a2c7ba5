/*
 * Shows one gift pack's details and lets the user copy its code. initView binds the lateinit views
 * by string resource names and hides the header code and copy widgets. loadingData parses the gift
 * from a JSON argument and fills the views, and the click listeners copy the parsed code.
 * loadingData writes to views set in initView, and the listeners read giftInfo, so both depend on
 * the earlier steps having run.
 */
package com.gartevia.sdk.view.fragment.center.account.gift.info

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFGiftInfo
import com.gartevia.sdk.utils.CFCopyUtil
import com.google.gson.Gson
import java.util.Locale

class CFMyGiftInfoFragment : CFKitFragment<CFMyGiftInfoPresenter>(), CFMyGiftInfoContract.View {
    /**
     * Set only when the keyParamsInfo argument is present, and reading it before then throws.
     */
    private lateinit var giftInfo: CFGiftInfo
    private lateinit var type: AppCompatTextView
    private lateinit var icon: AppCompatImageView
    private lateinit var code: AppCompatTextView
    private lateinit var content: AppCompatTextView
    private lateinit var copy: AppCompatTextView
    private lateinit var giftCode: AppCompatTextView
    private lateinit var validTime: AppCompatTextView
    private lateinit var giftContent: AppCompatTextView
    private lateinit var copyCode: AppCompatTextView
    private lateinit var useMethod: AppCompatTextView

    override fun initView() {
        type = findViewByStringId("giftPackLayoutType") as AppCompatTextView
        icon = findViewByStringId("giftPackLayoutIcon") as AppCompatImageView
        code = findViewByStringId("giftPackLayoutCode") as AppCompatTextView
        code.visibility = View.GONE
        content = findViewByStringId("giftPackLayoutDesc") as AppCompatTextView
        copy = findViewByStringId("giftPackLayoutCopy") as AppCompatTextView
        copy.visibility = View.GONE
        giftCode = findViewByStringId("cfMyGiftInfoFgGiftCode") as AppCompatTextView
        validTime = findViewByStringId("cfMyGiftInfoFgValidTime") as AppCompatTextView
        giftContent = findViewByStringId("cfMyGiftInfoFgDesc") as AppCompatTextView
        copyCode = findViewByStringId("cfMyGiftInfoFgReceive") as AppCompatTextView
        useMethod = findViewByStringId("cfMyGiftInfoFgUseMethod") as AppCompatTextView
    }

    override fun loadingData() {
        // A missing argument skips the whole block, leaving giftInfo and the text views unset.
        arguments?.getString("keyParamsInfo")?.let {
            giftInfo = Gson().fromJson(it, CFGiftInfo::class.java)
            type.text = giftInfo.giftName
            SdkRuntimeParams.imageEngine.load(icon.context, giftInfo.icon, icon)
            val giftCodeFormat = getString("cf_gift_pack_code_format")
            // The resource format string receives giftCode as its argument, and the result goes
            // only to the code view that initView hid.
            val codeString = String.format(Locale.CHINA, giftCodeFormat, giftInfo.giftCode)
            code.text = codeString
            giftCode.text = giftInfo.giftCode
            // validEndTime is multiplied by 1000 before formatting, so it is treated as seconds:
            // 86400 becomes 86400000 ms, printed as year.month.day with a fixed suffix appended.
            val validTimeString =
                CFDateUtil.timeMillis2Time("yyyy.MM.dd", giftInfo.validEndTime.times(1000)) + "前使用"
            validTime.text = validTimeString
            content.text = giftInfo.gameName
            giftContent.text = giftInfo.giftContent

        }
    }

    override fun setListener() {
        // Both buttons copy the same giftCode and show the same toast.
        copy.setOnClickListener {
            CFCopyUtil.getInstance().copy(giftInfo.giftCode)
            CFToast.show(requireContext(), "复制礼包码成功")
        }

        copyCode.setOnClickListener {
            CFCopyUtil.getInstance().copy(giftInfo.giftCode)
            CFToast.show(requireContext(), "复制礼包码成功")
        }
    }

    override fun createPresenter(): CFMyGiftInfoPresenter = CFMyGiftInfoPresenter(this)

    override fun getLayoutIdByStringId(): String = "fragment_cf_my_gift_info"

}
