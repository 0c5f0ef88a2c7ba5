/*
 * Retrofit endpoints of the game center: order creation, payment options, login configuration,
 * update check and VIP lookup. Each posts a request body and returns an RxJava Observable of
 * NetworkResult. All paths use the root-relative /v1/ prefix.
 */
package com.gartevia.sdk.server

import com.gartevia.core.network.NetworkResult
import com.gartevia.sdk.pojo.CFUpdateInfo
import com.gartevia.sdk.pojo.CreateOrder
import com.gartevia.sdk.pojo.LoginConfig
import com.gartevia.sdk.pojo.request.GameOrderReq
import com.gartevia.sdk.pojo.request.GamePaysReq
import com.gartevia.sdk.pojo.request.GamePaysRes
import com.gartevia.sdk.pojo.request.LoginConfigReq
import com.gartevia.sdk.pojo.request.UpdateReq
import com.gartevia.sdk.pojo.request.VipReq
import com.gartevia.sdk.pojo.request.VipRes

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST

interface GameCenterService {
    companion object {
        private const val VERSION = "/v1/"
    }

    @POST("${VERSION}order/create")
    fun createOrder(
        @Body order: GameOrderReq
    ): Observable<NetworkResult<CreateOrder>>

    /**
     * The data is declared as java.util.ArrayList rather than a Kotlin List, so the converter must
     * build that concrete type, one GamePaysRes per entry.
     */
    @POST("${VERSION}sdk/game_pays")
    fun gamePays(
        @Body gamePaysReq: GamePaysReq
    ): Observable<NetworkResult<ArrayList<GamePaysRes>>>

    @POST("${VERSION}sdk/getLoginConfig")
    fun getLoginConfig(
        @Body loginConfigReq: LoginConfigReq
    ): Observable<NetworkResult<LoginConfig>>

    @POST("${VERSION}sdk/update")
    fun checkUpdate(
        @Body updateReq: UpdateReq
    ): Observable<NetworkResult<CFUpdateInfo>>

    @POST("${VERSION}sdk/vip")
    fun getVipInfo(
        @Body vipReq: VipReq
    ): Observable<NetworkResult<VipRes>>
}
