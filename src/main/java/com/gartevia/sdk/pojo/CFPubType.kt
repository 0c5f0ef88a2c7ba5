/*
 * Pairs a title key string with a numeric type code and builds a fixed, ordered list of these
 * pairs.
 */
package com.gartevia.sdk.pojo

//Cf官方发表说说参数
data class CFPubType @JvmOverloads constructor(
    val titleIdRes: String,
    val type: Int,
) {
    companion object {
        /**
         * Each call returns a new mutable list, so one caller's changes don't reach later calls;
         * order follows insertion.
         */
        fun getTypeMenuList(): List<CFPubType> {
            val mPubTypeList: MutableList<CFPubType> = ArrayList()
            mPubTypeList.add(CFPubType("cf_all",99))
            mPubTypeList.add(CFPubType("cf_official",1))
            mPubTypeList.add(CFPubType("cf_strategy",2))
            mPubTypeList.add(CFPubType("cf_help",3))
            mPubTypeList.add(CFPubType("cf_chat",4))
            // Codes aren't contiguous: 99 and 101 sit outside the 1 to 4 run.
            mPubTypeList.add(CFPubType("cf_essence",101))
            return mPubTypeList
        }
    }
}
