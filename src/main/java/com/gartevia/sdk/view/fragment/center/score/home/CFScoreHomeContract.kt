/*
 * Declares the score home screen's calls. The presenter loads points info, builds menu tabs from
 * it, claims task or achievement rewards by list position, checks whether sharing is open and
 * joins events. Each view method receives one of these results.
 */
package com.gartevia.sdk.view.fragment.center.score.home

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFAchievement
import com.gartevia.sdk.pojo.CFMenuType
import com.gartevia.sdk.pojo.CFPointsInfo
import com.gartevia.sdk.pojo.CFScoreTask

interface CFScoreHomeContract {

  interface View: CFBaseContract.View {

    fun pointsInfo(pointsInfo: CFPointsInfo)

    fun getMenuList(menuList: MutableList<CFMenuType>)

    fun receiveTask(position: Int, points: Int)

    fun receiveAchievement(position: Int, points: Int)

    fun shareIsOpen(isOpen: Boolean)

  }

  interface Presenter: CFBaseContract.Presenter {

    fun pointsInfo()

    fun getMenuList(pointsInfo: CFPointsInfo)

    fun receiveTask(position: Int, task: CFScoreTask)

    fun receiveAchievement(position: Int, achievement: CFAchievement)

    fun shareIsOpen()

    fun joinEvent(taskId: Int)

  }

}
