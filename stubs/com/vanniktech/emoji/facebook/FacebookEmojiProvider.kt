// Stand-in for vanniktech's Facebook emoji set (not served): hands on to the served Google set.
package com.vanniktech.emoji.facebook

import com.vanniktech.emoji.EmojiAndroidProvider
import com.vanniktech.emoji.google.GoogleEmojiProvider

class FacebookEmojiProvider : EmojiAndroidProvider by GoogleEmojiProvider()
