/*
 * Runs a group chat screen that shows one of two IM groups, a game group and an optional family
 * group, in a RecyclerView backed by chatRecordList. Loading starts a chain of presenter
 * callbacks: the game group id leads to the user sign, then IM SDK init, then login once the link
 * status reports 1, and finally joining the group or loading its history. currentLinkedGroupId is
 * the shared target for every send, history page, member lookup and report, and switchGroup
 * changes it. The adapter holds the same list instance, so each change to chatRecordList is
 * followed by a matching notify call. speakNum counts sends and is reported on switching and on
 * destroy.
 */
package com.gartevia.sdk.view.fragment.center.chat.group

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gartevia.core.notify.ILandingListener
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.adapters.GroupChatMessageAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFChatSign
import com.gartevia.sdk.pojo.MsgTipOffInfo
import com.gartevia.sdk.utils.FileUtils
import com.gartevia.sdk.weight.ChatOfflineDialog
import com.gartevia.sdk.weight.chat.ChatInputKeyboard
import com.gartevia.sdk.weight.chat.ChatMoreView
import com.tencent.imsdk.group.GroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import java.io.File

class CFGroupChatFragment : CFKitFragment<CFGroupChatPresenter>(), CFGroupChatContract.View,
  ILandingListener {

  private lateinit var titleLayout: LinearLayoutCompat
  private lateinit var title: AppCompatTextView
  private lateinit var switchIcon: AppCompatImageView
  private lateinit var refreshView: SwipeRefreshLayout
  private lateinit var chatRecordView: RecyclerView
  private lateinit var inputKeyboard: ChatInputKeyboard
  private lateinit var attachView: FrameLayout
  /**
   * Incremented on every successful send; reset by loadingData and when the presenter confirms the
   * count through groupChatSpeak.
   */
  private var speakNum: Int = 0

  //1游戏群2家族群
  private var currentGroupType: Int = 1
  /**
   * Kept oldest first: history pages are prepended and live messages are appended.
   */
  private val chatRecordList: ArrayList<V2TIMMessage> = ArrayList()
  private val chatRecorderAdapter: GroupChatMessageAdapter = GroupChatMessageAdapter(chatRecordList)

  //当前游戏群ID
  private var currentGameGroupId: String = ""
  /**
   * The game group the sign says the user already joined; imLogin compares it with
   * currentGameGroupId to choose between loading history, joining, or exiting first.
   */
  private var joinedGameGroupId: String = ""

  //家族群ID
  private var familyGroupId: String = ""

  //当前关联群ID
  private var currentLinkedGroupId: String = ""
  /**
   * Credential passed to loginIM both on connection and on retry from the offline dialog.
   */
  private var userSign: String = ""

  // 群主ID
  private var groupOwnerId: String = ""
  /**
   * Starts true, so the first history page scrolls to the end; afterwards new messages auto-scroll
   * only when the last item was visible.
   */
  private var isReachBottom: Boolean = true

  private var photoSavePath: String = ""
  /**
   * photoSavePath is set by openCamera before launch and cleared only after a successful capture,
   * so a cancelled capture leaves it until the next openCamera overwrites it.
   */
  private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
    if (it && photoSavePath.isNotBlank()) {
      mPresenter?.sendPicMsg(currentLinkedGroupId, photoSavePath)
      photoSavePath = ""
    }
  }
  /**
   * The picked content URI is resolved to a file path; if FileUtils returns null, nothing is sent.
   */
  private val galleryLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == Activity.RESULT_OK) {
        val data = it.data?.data
        if (data != null) {
          FileUtils.getPathFromUri(requireContext(), data)?.let {
            mPresenter?.sendPicMsg(currentLinkedGroupId, it)
          }
        }
      }
    }

  override fun getLayoutIdByStringId(): String = "fragment_cf_group_chat"

  override fun createPresenter(): CFGroupChatPresenter = CFGroupChatPresenter(this)

  /**
   * The landing listener registered here is removed in onDestroyView. Pull-to-refresh stays
   * disabled until a history page arrives. stackFromEnd keeps a short list pinned to the bottom.
   */
  override fun initView() {
    Taraxacum.registerLandingListener(this, "tipOffMessage")
    titleLayout = findViewByStringId("cfGroupChatFgTitleLayout")
    title = findViewByStringId("cfGroupChatFgTitle")
    switchIcon = findViewByStringId("cfGroupChatFgSwitchIcon")
    attachView = findViewByStringId("cfGroupChatFgAttachView")
    refreshView = findViewByStringId("cfGroupChatFgRefreshView")
    refreshView.isEnabled = false
    chatRecordView = findViewByStringId("cfGroupChatFgChatRecordView")
    val layoutManager = LinearLayoutManager(requireContext())
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    layoutManager.stackFromEnd = true
    chatRecordView.layoutManager = layoutManager
    chatRecordView.adapter = chatRecorderAdapter
    inputKeyboard = findViewByStringId("cfGroupChatFgInputKeyboard")
    inputKeyboard.setAttachView(attachView)
  }

  /**
   * Resets the send counter and starts the chain that ends in getGameGroupChatId.
   */
  override fun loadingData() {
    speakNum = 0
    mPresenter?.getGameGroupChatId()
  }

  override fun setListener() {
    // Tapping the title only switches when the sign supplied a family group.
    titleLayout.setOnClickListener {
      if (familyGroupId.isNotBlank()) {
        switchGroup()
      }
    }
    inputKeyboard.setOnMoreOptSelectListener(object : ChatMoreView.OnOptionSelectListener {
      override fun onOptionSelect(type: Int) {
        when (type) {
          1 -> {
            // 拍照
            openCamera()
          }

          2 -> {
            // 相册
            openGallery()
          }

          else -> {}
        }
      }
    })
    inputKeyboard.setSendMsgClickListener(object : ChatInputKeyboard.SendMsgListener {
      override fun onTextMsg(content: String, atUserIds: List<String>) {
        // Blank text is rejected locally and never reaches the presenter.
        if (content.isBlank()) {
          showMessage("不能发送空白信息")
          return
        }
        mPresenter?.sendTextMsg(currentLinkedGroupId, content, atUserIds)
      }

      override fun onVoiceMsg(path: String, duration: Int) {
        mPresenter?.sendVoiceMsg(currentLinkedGroupId, path, duration)
      }
    })
    // Loads older history using the oldest shown message as the anchor; with an empty list it just
    // stops the spinner.
    refreshView.setOnRefreshListener {
      val firstMsg = chatRecordList.firstOrNull()
      if (firstMsg == null) {
        refreshView.isRefreshing = false
        return@setOnRefreshListener
      }
      mPresenter?.getGroupHistoryMessageList(currentLinkedGroupId, lastMsg = firstMsg)
    }
    chatRecordView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemTotalCount = layoutManager.itemCount
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        // With 10 items and last visible position 9, this is true; with no items it is false.
        isReachBottom = itemTotalCount > 0 && lastItemPosition == itemTotalCount - 1
      }
    })
    chatRecorderAdapter.setOnMessageRecordEventListener(messageRecordEventListener)
  }

  /**
   * The game group becomes both the current game group and the shown group before the sign is
   * requested.
   */
  override fun getGameGroupChatId(groupId: String) {
    currentGameGroupId = groupId
    currentLinkedGroupId = groupId
    mPresenter?.openGameGroup(currentLinkedGroupId)
    mPresenter?.getUserChatSign()
  }

  override fun getUserChatSign(sign: CFChatSign) {
    familyGroupId = sign.familyGroupChatId
    // The switch icon is shown only when a family group exists, matching the check in the title
    // click.
    if (familyGroupId.isNotBlank()) {
      switchIcon.visibility = View.VISIBLE
    } else {
      switchIcon.visibility = View.GONE
    }
    joinedGameGroupId = sign.gameGroupChatId
    userSign = sign.userSign
    mPresenter?.initIMSdk(requireContext(), sign.appId)
  }

  override fun exitGroupChat() {
    mPresenter?.exitGroup(joinedGameGroupId)
  }

  /**
   * The list is cleared first so a re-login does not duplicate messages. For current "A": joined
   * "A" loads members and history directly; joined "" joins "A"; joined "B" exits first, and
   * quitGroup later joins "A".
   */
  override fun imLogin(success: Boolean, code: Int, message: String) {
    if (success) {
      val lastChatRecordSize = chatRecordList.size
      chatRecordList.clear()
      chatRecorderAdapter.notifyItemRangeRemoved(0, lastChatRecordSize)
      if (currentGameGroupId == joinedGameGroupId) {
        mPresenter?.getGroupUserList(currentLinkedGroupId)
        mPresenter?.getGroupHistoryMessageList(currentLinkedGroupId, lastMsg = null)
      } else {
        if (joinedGameGroupId.isEmpty()) {
          mPresenter?.joinGameGroupChat(currentGameGroupId)
          mPresenter?.joinGroup(currentGameGroupId, "")
        } else {
          mPresenter?.exitGameGroupChat()
        }
      }
    } else {
      showToast("IM登录失败 - ${code}： $message")
    }
  }

  override fun imLinkStatusChange(status: Int, code: Int, message: String) {
    when (status) {
      0 -> {
        showMessage("连接中...")
      }

      1 -> {
        mPresenter?.loginIM(SdkRuntimeParams.loginUser.guid, userSign)
      }

      2 -> {
        showMessage("IM连接失败:$message")
      }

      3 -> {
        val dialog = ChatOfflineDialog(requireContext())
        dialog.setChatOfflineTryLoginListener(chatOfflineTryLoginListener)
        dialog.show()
      }
    }
  }

  /**
   * Refresh stays enabled only while pages keep returning messages. Each page is sorted by
   * timestamp and prepended: the list [m5, m6] with the page [m3, m1, m2] becomes [m1, m2, m3, m5,
   * m6], inserting 3 items at position 0.
   */
  override fun getGroupHistoryMessageList(
    success: Boolean,
    messageList: List<V2TIMMessage>,
    code: Int,
    desc: String
  ) {
    refreshView.isRefreshing = false
    refreshView.isEnabled = messageList.isNotEmpty()
    if (success) {
      if (messageList.isNotEmpty()) {
        chatRecordList.addAll(0, messageList.sortedBy {
          it.timestamp
        })
        chatRecorderAdapter.notifyItemRangeInserted(0, messageList.size)
        scrollToBottom()
      }
    }
  }

  override fun joinGroup(success: Boolean, code: Int, message: String) {
    // Recording the joined id makes the next imLogin take the direct-load path. History uses
    // currentGameGroupId while members use currentLinkedGroupId, which are the same unless the
    // user has switched groups.
    if (success) {
      //更新加入的游戏群id
      joinedGameGroupId = currentGameGroupId
      mPresenter?.getGroupUserList(currentLinkedGroupId)
      mPresenter?.getGroupHistoryMessageList(currentGameGroupId, lastMsg = null)
    } else {
      showToast("加入游戏群聊失败 - ${code}: $message")
    }
  }

  override fun quitGroup(success: Boolean, code: Int, message: String) {
    if (success) {
      mPresenter?.joinGameGroupChat(currentGameGroupId)
      mPresenter?.joinGroup(currentGameGroupId, "")
    } else {
      showToast("退出游戏群聊失败 - ${code}: $message")
    }
  }

  override fun receiveMsg(msg: V2TIMMessage) {
    // Only messages for the group currently shown are appended.
    if (!msg.groupID.isNullOrBlank() && msg.groupID == currentLinkedGroupId) {
      chatRecordList.add(msg)
      chatRecorderAdapter.notifyItemInserted(chatRecordList.size - 1)
      scrollToBottom()
    }
  }

  /**
   * Counts every send; the message is appended whenever it has a group id, without comparing it to
   * the shown group.
   */
  override fun sendMsgSuccess(message: V2TIMMessage) {
    speakNum++
    if (!message.groupID.isNullOrBlank()) {
      chatRecordList.add(message)
      chatRecorderAdapter.notifyItemInserted(chatRecordList.size - 1)
      scrollToBottom()
    }
  }

  /**
   * If several members have the owner role, the last one wins. Every member id is then sent for a
   * profile lookup.
   */
  override fun getGroupUserList(userList: List<V2TIMGroupMemberFullInfo>) {
    val userIdList = arrayListOf<String>()
    userList.forEach {
      if (it.role == GroupMemberInfo.MEMBER_ROLE_OWNER) {
        groupOwnerId = it.userID
      }
      userIdList.add(it.userID)
    }
    mPresenter?.getGroupUserListInfo(currentLinkedGroupId, userIdList)
  }

  override fun getGroupUserInfoList(userInfoList: List<V2TIMUserFullInfo>) {
    // Maps each user id to its level for the adapter; a repeated id keeps the last level.
    val map = mutableMapOf<String, Int>()
    userInfoList.forEach {
      map[it.userID] = it.level
    }
    chatRecorderAdapter.setOwnerAndUserLevelMap(groupOwnerId, map)
  }

  override fun groupChatSpeak() {
    //发言次数清零
    speakNum = 0
  }

  override fun tipOffMessage() {
    showMessage("举报成功，感谢您的反馈")
  }

  /**
   * Reports arrive as a Taraxacum landing on the "tipOffMessage" topic and are filed against the
   * shown group.
   */
  override fun onLanding(topic: String, msgCode: Int, resultCode: Int, obj: Any?) {
    if (topic == "tipOffMessage" && obj is MsgTipOffInfo) {
      mPresenter?.tipOfMessage(currentLinkedGroupId, 2, obj)
    }
  }

  /**
   * Unregisters first, then reports the speak count for the shown group before the presenter tears
   * down.
   */
  override fun onDestroyView() {
    Taraxacum.unregisterLandingListener(this, "tipOffMessage")
    mPresenter?.groupChatSpeak(currentLinkedGroupId, speakNum)
    mPresenter?.pageOnDestroy()
    super.onDestroyView()
  }

  /**
   * The count is reported for the group being left but not reset here; it resets when the
   * groupChatSpeak callback arrives. The type toggles 1→2 or 2→1, and members, group and history
   * are then reloaded for the new target.
   */
  private fun switchGroup() {
    // 群聊切换
    mPresenter?.groupChatSpeak(currentLinkedGroupId, speakNum)
    inputKeyboard.getEditTextView().clearAll()
    when (currentGroupType) {
      1 -> {
        currentLinkedGroupId = familyGroupId
        currentGroupType = 2
        title.text = getString("cf_family_group_chat")
      }

      2 -> {
        currentLinkedGroupId = currentGameGroupId
        currentGroupType = 1
        title.text = getString("cf_game_group_chat")
      }
    }
    val lastChatRecordSize = chatRecordList.size
    chatRecordList.clear()
    chatRecorderAdapter.notifyItemRangeRemoved(0, lastChatRecordSize)
    mPresenter?.getGroupUserList(currentLinkedGroupId)
    mPresenter?.openGameGroup(currentLinkedGroupId)
    mPresenter?.getGroupHistoryMessageList(currentLinkedGroupId, lastMsg = null)
  }

  /**
   * Photos go under cache/image/<login user> with a timestamped name and are exposed through the
   * packageName + ".provider" FileProvider. The path is stored before launch so the camera
   * callback can send it.
   */
  private fun openCamera() {
    val loginUser = V2TIMManager.getInstance().loginUser
    val parentDir =
      File(requireContext().cacheDir.absolutePath, "image/$loginUser").absolutePath
    File(parentDir).mkdirs()
    val photoFile = File(parentDir, "photo_${System.currentTimeMillis()}.jpg")
    val photoUri = FileProvider.getUriForFile(
      requireContext(),
      requireContext().packageName + ".provider",
      photoFile
    )
    photoSavePath = photoFile.absolutePath
    cameraLauncher.launch(photoUri)
  }

  private fun openGallery() {
    val intent = Intent(
      Intent.ACTION_PICK,
      android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )
    galleryLauncher.launch(intent)
  }

  /**
   * Targets the last adapter position, only when the user was already at the bottom.
   */
  private fun scrollToBottom() {
    if (isReachBottom) {
      chatRecordView.smoothScrollToPosition(chatRecorderAdapter.itemCount - 1)
    }
  }

  // 聊天掉线，尝试重连
  private val chatOfflineTryLoginListener = object : ChatOfflineDialog.OnChatOfflineTryLoginListener {
    // Retries with the same guid and sign used on a normal connection.
    override fun tryLogin() {
      // 尝试重新登录IM SDK
      mPresenter?.loginIM(SdkRuntimeParams.loginUser.guid, userSign)
    }
  }

  private val messageRecordEventListener =
    object : GroupChatMessageAdapter.OnMessageRecordEventListener {
      // Long-pressing a sender's header inserts an @mention of that user into the input.
      override fun onHeaderLongClick(userId: String, nickName: String) {
        inputKeyboard.getEditTextView().inputAt(userId, nickName)
      }
    }
}
