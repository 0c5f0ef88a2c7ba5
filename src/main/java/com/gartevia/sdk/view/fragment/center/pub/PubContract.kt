/*
 * Declares the pub screen contract, covering role list loading, role binding by server id and post
 * loading by type and st, each answered by a matching view callback.
 */
package com.gartevia.sdk.view.fragment.center.pub

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFPubArticleRes
import com.gartevia.sdk.pojo.CFPubRoleRes

interface PubContract {

    interface Presenter : CFBaseContract.Presenter {

        fun getPubRoleList()

        fun bindRole(serverId: Int)

        fun getPubPostList(type: Int, st: Int)

    }

    interface View : CFBaseContract.View {

        fun getPubRoleList(pubRoleRes: CFPubRoleRes)

        fun bindRoleSuccess()

        fun getPubPostList(pubArticle: CFPubArticleRes)
    }
}
