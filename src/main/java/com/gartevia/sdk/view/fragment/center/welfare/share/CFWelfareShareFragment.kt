/*
 * Share-invite screen that shows a scrolling feed of invite messages, a QR code and a link built
 * from the user's invite code, and a list of invited friends. loadingData asks the presenter for
 * the feed and the invite info, and the presenter answers through getBroadcast and
 * getShareInviteInfo. Those callbacks fill the lists handed to the adapters and store shareUrl and
 * codeBitmap for the save and copy buttons. They and setListener need initView to have run first,
 * because they use the lateinit views it assigns.
 */
package com.gartevia.sdk.view.fragment.center.welfare.share

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartevia.core.common.inf.Permission
import com.gartevia.core.common.permissions.CFPermissions
import com.gartevia.sdk.adapters.InviteFriendsAdapter
import com.gartevia.sdk.adapters.ShareBroadcastAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFInviteFriend
import com.gartevia.sdk.pojo.CFShareInvite
import com.gartevia.sdk.utils.CFCopyUtil
import com.gartevia.sdk.utils.ScreenUtils
import com.gartevia.sdk.utils.UrlUtils
import com.gartevia.sdk.weight.AutoScrollRecyclerView
import com.gartevia.sdk.weight.WebDialog
import com.king.zxing.util.CodeUtils

class CFWelfareShareFragment:CFKitFragment<CFWelfareSharePresenter>(), CFWelfareShareContract.View {

    private lateinit var broadcastListView: AutoScrollRecyclerView
    private val broadcastList = mutableListOf<String>()
    /**
     * The adapter is built once over broadcastList; getBroadcast adds to that same list and then
     * notifies the adapter.
     */
    private val broadcastAdapter = ShareBroadcastAdapter(true, broadcastList)

    private lateinit var ruleDesc: AppCompatTextView
    private lateinit var codeIcon: AppCompatImageView
    private lateinit var savePic: AppCompatTextView
    private lateinit var copyUrl: AppCompatTextView
    /**
     * Assigned only in getShareInviteInfo, so it stays null until the invite response arrives.
     */
    var codeBitmap: Bitmap? = null

    private lateinit var friendsListView: AutoScrollRecyclerView
    private val friendsList = mutableListOf<CFInviteFriend>()
    private val friendsListAdapter = InviteFriendsAdapter(true, friendsList)

    private lateinit var notFriends: AppCompatTextView

    /**
     * Replaced by the merged invite link in getShareInviteInfo; the copy button copies whatever
     * value it holds at tap time.
     */
    private var shareUrl:String = ""

    override fun initView() {
        val mLayoutManager = LinearLayoutManager(requireContext())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        broadcastListView = findViewByStringId("cfWelfareShareFgBroadcast") as AutoScrollRecyclerView
        broadcastListView.setScrollSpeed(45)
        broadcastListView.layoutManager = mLayoutManager
        broadcastListView.adapter = broadcastAdapter

        ruleDesc = findViewByStringId("cfWelfareShareFgRule") as AppCompatTextView
        codeIcon = findViewByStringId("cfWelfareShareFgCodeIcon") as AppCompatImageView
        savePic = findViewByStringId("cfWelfareShareFgSavePic") as AppCompatTextView
        copyUrl = findViewByStringId("cfWelfareShareFgShareLink") as AppCompatTextView

        // A second layout manager is needed because a LinearLayoutManager can be attached to only
        // one RecyclerView at a time.
        val mLayoutManager2 = LinearLayoutManager(requireContext())
        mLayoutManager2.orientation = LinearLayoutManager.VERTICAL
        friendsListView = findViewByStringId("cfWelfareShareFgFriendsList") as AutoScrollRecyclerView
        friendsListView.layoutManager = mLayoutManager2
        friendsListView.adapter = friendsListAdapter

        notFriends = findViewByStringId("cfWelfareShareFgNotFriends") as AppCompatTextView
    }

    override fun loadingData() {
        // The presenter's getBroadcast calls back synchronously with locally generated text, so
        // the feed is filled before the invite-info network request starts.
        mPresenter?.getBroadcast()
        mPresenter?.getShareInviteInfo()
    }

    override fun setListener() {
        ruleDesc.setOnClickListener {
            WebDialog(requireContext(), "https://plugins.sdk-vendor.example/h5/rules/shareRules.html").show()
        }

        // The permission check runs on every tap, and when the permission is already granted the
        // saved QR bitmap is shared directly.
        savePic.setOnClickListener {
            if (CFPermissions.isGranted(requireContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )) {
                // codeBitmap is set only in getShareInviteInfo, so until that response has
                // arrived the tap does nothing.
                codeBitmap?.let { ScreenUtils.shareScreenshot(requireActivity(), it) }
            } else {
                // When the permission is denied the user is sent to the permission screen; when it
                // is granted the same share as the branch above runs.
                CFPermissions.request(requireContext(),
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), object : Permission.OnCFRequestCallback {
                        override fun onPermissionsFailed(denied: MutableList<String>, doNotAskAgain: Boolean) {
                            CFPermissions.startPermissionActivity(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                        }

                        override fun onPermissionsOk(granted: MutableList<String>, isAll: Boolean) {
                            codeBitmap?.let { ScreenUtils.shareScreenshot(requireActivity(), it) }
                        }
                    })
            }
        }

        copyUrl.setOnClickListener {
            CFCopyUtil.getInstance().copy(shareUrl)
            showMessage("已为您复制链接，快去分享给好友吧~")
        }
    }

    override fun getShareInviteInfo(shareInvite: CFShareInvite) {
        // The link is derived from the invite code and then encoded as a QR bitmap, with 512
        // passed as the size argument.
        shareUrl = UrlUtils.mergeShareInviteUrl(shareInvite.inviteCode)
        codeBitmap = CodeUtils.createQRCode(shareUrl, 512)
        // The !! relies on the assignment just above, and the image engine loads that bitmap into
        // codeIcon.
        SdkRuntimeParams.imageEngine.load(requireContext(), codeBitmap!!, codeIcon)

        // An empty inviteUserList hides the list and shows the notFriends text instead.
        if (shareInvite.inviteUserList.isEmpty()) {
            this.friendsListView.visibility = View.GONE
            this.notFriends.visibility = View.VISIBLE
        } else {
            this.friendsListView.visibility = View.VISIBLE
            this.notFriends.visibility = View.GONE
            // With fewer than four friends, for example three, auto-scroll is turned off; with
            // four or more the adapter keeps the setting it already had.
            if (shareInvite.inviteUserList.size < 4) {
                this.friendsListAdapter.setAutoScroll(false)
            }
            // Friends are appended to the list handed to the adapter rather than replacing its
            // contents, and a full notify follows.
            this.friendsList.addAll(shareInvite.inviteUserList)
            this.friendsListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Messages from the presenter are appended to broadcastList and the adapter is then fully
     * notified.
     */
    override fun getBroadcast(data: List<String>) {
        this.broadcastList.addAll(data)
        this.broadcastAdapter.notifyDataSetChanged()

    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_welfare_share"
    }

    override fun createPresenter(): CFWelfareSharePresenter {
        return CFWelfareSharePresenter(this)
    }
}
