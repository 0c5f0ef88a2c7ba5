/*
 * Retrofit endpoints for paying an order and then querying its payment result, both posted under
 * the root-relative /v1/order/ path. Each returns an RxJava Observable that sends a fresh request
 * on every subscription.
 */
package com.gartevia.sdk.server

import com.gartevia.core.network.NetworkResult
import com.gartevia.sdk.pojo.QueryPayResult
import com.gartevia.sdk.pojo.request.LastPayReq
import com.gartevia.sdk.pojo.request.LastPayRes
import com.gartevia.sdk.pojo.request.QueryPayResultReq

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface PayCenterService {

    companion object {
        private const val VERSION = "/v1/"
    }

    @POST("${VERSION}order/pay")
    fun lastPay(
        @Body lastPayReq: LastPayReq
    ): Observable<NetworkResult<LastPayRes>>

    // 刷新状态接口（查询支付结果）
    @POST("${VERSION}order/query")
    fun queryPayResult(
        @Body request: QueryPayResultReq
    ): Observable<NetworkResult<QueryPayResult>>
}
