/*
 * Retrofit interface that posts a log request body to the v1 log endpoint and returns an RxJava
 * Observable wrapping a string result.
 */
package com.gartevia.sdk.server

import com.gartevia.core.network.NetworkResult
import com.gartevia.sdk.pojo.request.DsLogReq

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface DsCenterService {
    companion object {
        private const val VERSION = "/v1/"
    }

    @POST("${VERSION}log/log")
    fun reportLog(
        @Body dsLogReq: DsLogReq,
    ): Observable<NetworkResult<String>>
}
