/*
 * Shows a voice message as a duration label, an unread dot and a Lottie animation, and plays the
 * audio when the view is tapped. setData works out a local file for the sound element. It uses the
 * element's own path if there is one, otherwise a cached file named by uuid under a per-user cache
 * folder, otherwise it downloads to that file. The click listener reads savePath and uses the
 * shared AudioPlayManager instance to play or stop. playingListener starts or pauses the animation
 * as playback events arrive.
 */
package com.gartevia.sdk.weight.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.manager.AudioPlayManager
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSoundElem
import java.io.File

/**
 * 语音消息类型
 */
@SuppressLint("ViewConstructor", "SetTextI18n")
internal class ChatVoiceView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Property initializers such as savePath and playingListener run before this body, so the
        // non-lateinit vals below are set here for the first time.
        inflate(context, getLayoutId("layout_cf_chat_type_voice_view"), this)
        // 获取资源
        contentLayout = findViewByString("cfChatVoiceViewContentLayout")
        animView = findViewByString("cfChatVoiceViewAnim")
        timeText = findViewByString("cfChatVoiceViewTime")
        dot = findViewByString("cfChatVoiceViewDot")
        // 初始化对象
        val loginUser = V2TIMManager.getInstance().loginUser
        // Each logged-in account gets its own folder, for example cacheDir/voice/<loginUser>, so
        // cached files from different accounts do not mix.
        saveDirPath = File(context.cacheDir.absolutePath, "voice/$loginUser").absolutePath
        setOnClickListener {
            // savePath stays blank until a local file is known, for example while a download is
            // still running or after it failed, so a tap then only logs.
            if (savePath.isBlank()) {
                println("文件地址是空的")
                return@setOnClickListener
            }
            // The player is a shared singleton, so a tap while any audio plays stops that audio,
            // even if it came from another bubble.
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stop()
            } else {
                // The listener is set again before each play, so animation events go to the bubble
                // that was tapped last.
                AudioPlayManager.getInstance().setAudioTrackPlaybackListener(playingListener)
                AudioPlayManager.getInstance().play(savePath)
            }

        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * 语音路径
     */
    private var savePath = ""

    private val contentLayout: LinearLayoutCompat
    private val animView: LottieAnimationView
    private val timeText: AppCompatTextView
    private val dot: CardView

    private val saveDirPath: String // 文件存储目录
    private lateinit var voiceElem: V2TIMSoundElem // 语音元素

    /**
     * Playback start runs the animation, and both a normal end and an error pause it.
     */
    private val playingListener = object : AudioPlayManager.AudioPlayerListener {
        override fun onPlaying() {
            animView.playAnimation()
        }

        override fun onPlayEnd() {
            animView.pauseAnimation()
        }

        override fun onPlayError(msg: String) {
            animView.pauseAnimation()
        }

    }

    fun setData(data: V2TIMMessage) {
        voiceElem = data.soundElem

        // The dot is shown only for unread messages.
        dot.visibility = if (data.isRead) View.GONE else View.VISIBLE
        // The duration is shown with a trailing double quote mark, so a duration of 5 is shown as
        // 5".
        timeText.text = String.format("%d\"", voiceElem.duration)

        // A null or blank path means the sound is not stored locally, so the cache and then the
        // network are tried.
        if (voiceElem.path.isNullOrBlank()) {
            // 尝试从存储目录中获取，或者下载
            val uuid = voiceElem.uuid
            val voiceFile = File(saveDirPath, uuid)
            if (voiceFile.exists()) {
                // 存在文件
                savePath = voiceFile.absolutePath
            } else {
                // 不存在文件，下载
                voiceElem.downloadSound(voiceFile.absolutePath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                        val message = "语音文件${uuid}下载进度：${progressInfo?.currentSize}"
                        println(message)
                    }

                    override fun onError(code: Int, desc: String?) {
                        val message = "语音文件${uuid}下载失败：code: $code desc: $desc"
                        println(message)
                    }

                    override fun onSuccess() {
                        // This is the only place the downloaded file becomes playable. Until it
                        // runs, taps are ignored by the blank check.
                        savePath = voiceFile.absolutePath
                    }
                })
            }

        } else {
            // 直接使用本地路径
            savePath = voiceElem.path
        }
    }

    /**
     * The content background is set by the caller so that sent and received bubbles can share this
     * view.
     */
    fun setContentBackground(resId: Int) {
        contentLayout.setBackgroundResource(resId)
    }

    private fun <T : View> ChatVoiceView.findViewByString(
        itemView: View,
        id: String
    ): T = itemView.findViewById(CFResourceUtil.getId(context, id))


    private fun ChatVoiceView.getLayoutId(id: String) = CFResourceUtil.getLayoutId(context, id)


    private fun <T : View> ChatVoiceView.findViewByString(id: String): T =
        findViewById(CFResourceUtil.getId(context, id))
}
