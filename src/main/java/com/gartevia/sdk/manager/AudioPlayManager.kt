/*
 * Plays one audio file at a time through a single process-wide MediaPlayer and reports playing,
 * end and error events to one listener. Starting a new file releases the previous player first,
 * and stop or completion releases the current one.
 */
package com.gartevia.sdk.manager

import android.media.AudioManager
import android.media.MediaPlayer

class AudioPlayManager private constructor() {

    private var mPlayer: MediaPlayer? = null
    private var playbackListener: AudioPlayerListener? = null


    companion object {
        private var instance: AudioPlayManager? = null

        @JvmStatic
        fun getInstance(): AudioPlayManager {
            if (instance == null) {
                synchronized(AudioPlayManager::class.java) {
                    if (instance == null) {
                        instance = AudioPlayManager()
                    }
                }
            }
            return instance!!
        }

    }


    fun play(filePath: String) {
        try {
            mPlayer?.release()
            val player = MediaPlayer()
            mPlayer = player
            player.apply {
                setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
                setDataSource(filePath)
                // The identity check keeps a completion event from an already replaced player from
                // stopping the one now playing.
                setOnCompletionListener { mp ->
                    if (mp === mPlayer) {
                        this@AudioPlayManager.stop()
                    }
                }
                // Prepares synchronously, so play blocks until the file is ready, and any load
                // failure lands in the catch.
                prepare()
            }
            playbackListener?.onPlaying()
            mPlayer?.start()
        }catch (e : Exception){
            e.printStackTrace()
            mPlayer?.release()
            mPlayer = null
            playbackListener?.onPlayError(e.message ?: "")
        }
    }

    fun stop() {
        // onPlayEnd fires even when no player exists.
        playbackListener?.onPlayEnd()
        mPlayer?.apply {
            if (isPlaying) {
                // Resolves to MediaPlayer.stop through the apply receiver, not to this method.
                stop()
            }
            release()
        }
        mPlayer = null
    }

    fun isPlaying(): Boolean {
        return if (mPlayer == null){
            false
        }else{
            mPlayer!!.isPlaying
        }
    }


    fun setAudioTrackPlaybackListener(listener: AudioPlayerListener) {
        this.playbackListener = listener
    }

    interface AudioPlayerListener {
        fun onPlaying()
        fun onPlayEnd()
        fun onPlayError(msg: String)
    }

}
