/*
 * Builds a class name under com.gartevia.game and creates an instance of it reflectively through
 * its no-argument constructor.
 */
package com.gartevia.frame.utils

object ClassUtil {

    inline fun <reified T> crateInstanceFromName(name: String): T? {
        var obj: T? = null
        try {
            // A missing class or an unusable no-argument constructor is caught and gives null. The
            // as? cast also gives null when the object is not a T.
            obj = Class.forName(name).getDeclaredConstructor().newInstance() as? T
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return obj
    }

    /**
     * "Abc" plus "Report" gives com.gartevia.game.AbcReport.
     */
    fun assembleClassName(platformName: String, classSuffix: String) =
        "com.gartevia.game.$platformName$classSuffix"
}
