/*
 * Looks up resource ids by bare name and type in the app's own package through
 * Resources.getIdentifier, and for strings, drawables, string arrays and fonts also loads the
 * resource from that id. An unknown name gives id 0. The get*Id methods return that 0 as it is,
 * while the loaders then fail on it; getString, for one, throws Resources.NotFoundException.
 */
package com.gartevia.core.common.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * 按名称获取资源（从应用自身的包名中查找）
 */
object CFResourceUtil {

    /**
     * Searches context.packageName only, with a bare entry name such as "title" and a type such as
     * "string".
     */
    private fun getIdentifier(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    fun getId(context: Context, name: String) = getIdentifier(context, name, "id")

    fun getLayoutId(context: Context, name: String) = getIdentifier(context, name, "layout")

    fun getStringId(context: Context, name: String) = getIdentifier(context, name, "string")

    fun getString(context: Context, name: String): String = context.getString(getStringId(context, name))

    fun getDrawableId(context: Context, name: String) = getIdentifier(context, name, "drawable")

    fun getDrawable(context: Context, name: String): Drawable? =
        ContextCompat.getDrawable(context, getDrawableId(context, name))

    fun getStyleId(context: Context, name: String) = getIdentifier(context, name, "style")

    fun getColorId(context: Context, name: String) = getIdentifier(context, name, "color")

    fun getDimenId(context: Context, name: String) = getIdentifier(context, name, "dimen")

    fun getAnimId(context: Context, name: String) = getIdentifier(context, name, "anim")

    fun getArrayId(context: Context, name: String) = getIdentifier(context, name, "array")

    /**
     * copyOf gives a separate array whose element type is widened to String?.
     */
    fun getArray(context: Context, name: String): Array<String?> =
        context.resources.getStringArray(getArrayId(context, name)).copyOf()

    fun getFontId(context: Context, name: String) = getIdentifier(context, name, "font")

    fun getFont(context: Context, name: String): Typeface? = ResourcesCompat.getFont(context, getFontId(context, name))

    fun getMenuId(context: Context, name: String) = getIdentifier(context, name, "menu")

    /**
     * Returns the mipmap id, not the drawable, unlike getDrawable.
     */
    fun getMipmap(context: Context, name: String) = getIdentifier(context, name, "mipmap")

    fun getNavigationId(context: Context, name: String) = getIdentifier(context, name, "navigation")

    fun getRawId(context: Context, name: String) = getIdentifier(context, name, "raw")
}
