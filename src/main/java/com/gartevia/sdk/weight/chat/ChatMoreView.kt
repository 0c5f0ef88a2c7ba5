/*
 * Shows a panel of chat "more" options (camera and picture) in a grid or list driven by
 * ChatMoreAdapter. The constructor inflates a layout found by name, fills the option list, builds
 * the adapter on the RecyclerView, then wires the adapter's click callback, in that order. A click
 * on type 1 or 2 checks the matching permission (CAMERA or READ_MEDIA_IMAGES). Once the permission
 * is held, the same type number goes to the listener given through setOptionSelectListener. The
 * view itself opens neither camera nor gallery.
 */
package com.gartevia.sdk.weight.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.inf.Permission
import com.gartevia.core.common.permissions.CFPermissions
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.adapters.ChatMoreAdapter
import com.gartevia.sdk.pojo.CFChatMoreOption

@SuppressLint("ViewConstructor")
class ChatMoreView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    /**
     * Inflation must come first because findViewByString searches this view's children.
     * moreOptionList is already usable here, even though it is declared below, because property
     * initializers run before a secondary constructor's body.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        inflate(context, getLayoutId("weight_cf_chat_more_view"), this)

        // The last argument is the type the adapter reports back on click; setListener and the
        // outer listener both depend on 1 meaning camera and 2 meaning picture.
        moreOptionList.add(CFChatMoreOption(CFResourceUtil.getDrawableId(context, "cf_new_chat_more_camera"), CFResourceUtil.getString(context, "cf_take_pictures"), 1))
        moreOptionList.add(CFChatMoreOption(CFResourceUtil.getDrawableId(context, "cf_new_chat_more_picture"), CFResourceUtil.getString(context, "cf_picture"), 2))

        // initView must run before setListener, which reads the lateinit adapter; swapping them
        // throws UninitializedPropertyAccessException.
        initView()

        setListener()
    }

    private var cameraLauncher: ActivityResultLauncher<Uri>? = null
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var photoSavePath: String? = null

    /**
     * Null until setOptionSelectListener is called, so any selection made before then is dropped
     * by the safe calls.
     */
    private var onOptionSelectListener: OnOptionSelectListener? = null
    interface OnOptionSelectListener {
        fun onOptionSelect(type: Int)
    }

    private val moreOptionList = ArrayList<CFChatMoreOption>()

    private lateinit var moreOptionView: RecyclerView
    private lateinit var moreOptionAdapter: ChatMoreAdapter

    private fun initView() {
        moreOptionView = findViewByString("cfChatMoreWeightOptionView")
        moreOptionAdapter = ChatMoreAdapter(moreOptionList, moreOptionView)
    }

    private fun setListener() {
        moreOptionAdapter.setOnMoreOptionClickListener(object : ChatMoreAdapter.OnMoreOptionClickListener {
            override fun onMoreItemClick(type: Int) {
                // Any type other than 1 or 2 falls through and does nothing.
                when(type) {
                    //打开相机
                    1 -> openCamera()

                    //打开相册
                    2 -> openGallery()
                }
            }
        })
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // With the permission already held, the listener gets 1 at once; otherwise the outcome
        // waits for the request callback.
        if (CFPermissions.isGranted(context, Manifest.permission.CAMERA)) {
            onOptionSelectListener?.onOptionSelect(1)
        } else {
            CFPermissions.request(context, arrayOf(Manifest.permission.CAMERA), object : Permission.OnCFRequestCallback {
                override fun onPermissionsOk(granted: MutableList<String>, isAll: Boolean) {
                    // When isAll is false, nothing is reported and no settings screen is opened.
                    if (isAll) onOptionSelectListener?.onOptionSelect(1)
                }

                override fun onPermissionsFailed(denied: MutableList<String>, doNotAskAgain: Boolean) {
                    // doNotAskAgain is not checked, so every denial leads to
                    // startPermissionActivity for CAMERA.
                    CFPermissions.startPermissionActivity(context, Manifest.permission.CAMERA)
                }

            })
        }
    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        // Same flow as openCamera, but for READ_MEDIA_IMAGES and reporting type 2.
        if (CFPermissions.isGranted(context, Manifest.permission.READ_MEDIA_IMAGES)) {
            onOptionSelectListener?.onOptionSelect(2)
        } else {
            CFPermissions.request(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), object : Permission.OnCFRequestCallback {
                override fun onPermissionsOk(granted: MutableList<String>, isAll: Boolean) {
                    if (isAll) onOptionSelectListener?.onOptionSelect(2)
                }

                override fun onPermissionsFailed(denied: MutableList<String>, doNotAskAgain: Boolean) {
                    CFPermissions.startPermissionActivity(context, Manifest.permission.READ_MEDIA_IMAGES)
                }
            })
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOptionSelectListener(listener: OnOptionSelectListener) {
        onOptionSelectListener = listener
    }

    private fun getLayoutId(id: String): Int {
        return CFResourceUtil.getLayoutId(context, id)
    }

    private fun getColor(id: String): Int {
        return CFResourceUtil.getColorId(context, id)
    }

    /**
     * Resolves the id by name at run time; if T does not match the real view class, a
     * ClassCastException surfaces where the result is assigned.
     */
    private fun <T : View> findViewByString(id: String): T {
        return findViewById<T>(CFResourceUtil.getId(context, id))
    }
    private fun <T : View>findViewByString(itemView: View, id: String): T {
        return itemView.findViewById<T>(CFResourceUtil.getId(context, id))
    }
}
