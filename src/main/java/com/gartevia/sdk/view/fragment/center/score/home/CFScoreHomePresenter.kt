/*
 * Drives the score home screen by sending requests through the engine singleton's service and
 * reporting successes to the view when it is not null. pointsInfo loads the summary that
 * getMenuList turns into tabs; building the menu makes no network call. Task and achievement
 * claims share one endpoint and echo back the caller's list position with the points already known
 * locally. shareIsOpen forwards only the open flag.
 */
package com.gartevia.sdk.view.fragment.center.score.home

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFAchievement
import com.gartevia.sdk.pojo.CFMenuType
import com.gartevia.sdk.pojo.CFPointsInfo
import com.gartevia.sdk.pojo.CFScoreTask
import com.gartevia.sdk.pojo.CFShareInvite
import com.gartevia.sdk.pojo.request.CFJoinEventReq
import com.gartevia.sdk.pojo.request.PointsReceiveReq

class CFScoreHomePresenter(view: CFScoreHomeContract.View)
  : CFBasePresenter<CFScoreHomeContract.View>(view), CFScoreHomeContract.Presenter {

  override fun pointsInfo() {
    GBoxEngine.getInstance().request(
      GBoxEngine.getInstance().service.getPointsInfo(),
      object : LoadingObserver<CFPointsInfo>(this) {
        override fun onSuccess(t: CFPointsInfo) {
          view?.pointsInfo(t)
        }
      }
    )
  }

  override fun getMenuList(pointsInfo: CFPointsInfo) {

    // Tabs are added in a fixed order with types 1, 2 and 3, each only when its list is non-empty.
    // For example, no tasks but some achievements and games give types 2 and 3. An empty menu is
    // still sent to the view.
    val menuList = mutableListOf<CFMenuType>()

    if (pointsInfo.taskList.isNotEmpty()) {
      menuList.add(
        CFMenuType(
          "做任务赚积分",
          1,
          ""
        )
      )
    }

    if (pointsInfo.achieveList.isNotEmpty()) {
      menuList.add(
        CFMenuType(
          "成就",
          2,
          ""
        )
      )
    }

    if (pointsInfo.gameList.isNotEmpty()) {
      menuList.add(
        CFMenuType(
          "游戏推荐",
          3,
          ""
        )
      )
    }

    view?.getMenuList(menuList)

  }

  override fun shareIsOpen() {
    GBoxEngine.getInstance().request(
      GBoxEngine.getInstance().service.getShareInviteInfo(),
      object : LoadingObserver<CFShareInvite>(this) {
        override fun onSuccess(t: CFShareInvite) {
          view?.shareIsOpen(t.isOpen)
        }
      }
    )
  }

  /**
   * The points reported after a claim come from the task object passed in, not from the response,
   * which is ignored.
   */
  override fun receiveTask(position: Int, task: CFScoreTask) {
    GBoxEngine.getInstance().request(
      GBoxEngine.getInstance().service.receiveTaskOrAchievement(PointsReceiveReq(
        taskId = task.taskId,
        taskType = task.taskType,
        taskSubType = task.taskSubType
      )),
      object : LoadingObserver<Any?>(this) {
        override fun onSuccess(t: Any?) {
          view?.receiveTask(position, task.points)
        }
      }
    )
  }

  override fun receiveAchievement(position: Int, achievement: CFAchievement) {
    // Achievements reuse the task claim request, with taskType fixed at 3 and the achievement type
    // as the subtype.
    GBoxEngine.getInstance().request(
      GBoxEngine.getInstance().service.receiveTaskOrAchievement(PointsReceiveReq(
        taskId = achievement.achieveId,
        taskType = 3,
        taskSubType = achievement.achieveType
      )),
      object : LoadingObserver<Any?>(this) {
        override fun onSuccess(t: Any?) {
          view?.receiveAchievement(position, achievement.points)
        }
      }
    )
  }

  override fun joinEvent(taskId: Int) {
    GBoxEngine.getInstance().request(
      GBoxEngine.getInstance().service.joinEvent(CFJoinEventReq(
        taskId = taskId
      )),
      object : LoadingObserver<Any?>(this) {
        override fun onSuccess(t: Any?) {

        }
      }
    )
  }

}
