/*
 * Retrofit endpoints of the user center: phone registration, code and password logins, code
 * checks, identity verification, password resets, phone binding or changing, SMS code requests and
 * a fast phone login. Two root-relative prefixes, /v1/ and /v2/, choose the API version per call.
 * POST calls send a request object as the body. The GET calls pass their inputs as URL query
 * parameters, so those values appear in the request URL.
 */
package com.gartevia.sdk.server

import com.gartevia.core.network.NetworkResult
import com.gartevia.sdk.pojo.UCenterUser
import com.gartevia.sdk.pojo.UCenterUserAsStr
import com.gartevia.sdk.pojo.request.BindTelReq
import com.gartevia.sdk.pojo.request.ChangeTelReq
import com.gartevia.sdk.pojo.request.FastPhoneLoginReq
import com.gartevia.sdk.pojo.request.ForgetPwdReq
import com.gartevia.sdk.pojo.request.IdentifyReq
import com.gartevia.sdk.pojo.request.PhoneLoginReq
import com.gartevia.sdk.pojo.request.PhonePwdLoginReq
import com.gartevia.sdk.pojo.request.PhoneRegReq
import com.gartevia.sdk.pojo.request.ResetPwdByTelReq

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserCenterService {
    companion object {
        private const val V1 = "/v1/"
        /**
         * Only getCode and fastPhoneLogin use V2; every other call here is on V1.
         */
        private const val V2 = "/v2/"
    }

    @POST("${V1}login/phonereg")
    fun phoneReg(
        @Body phoneRegReq: PhoneRegReq
    ): Observable<NetworkResult<String>>

    @POST("${V1}login/phonelogin")
    fun phoneLogin(
        @Body phoneLoginReq: PhoneLoginReq
    ): Observable<NetworkResult<UCenterUser>>

    @POST("${V1}login/phonepasswdlogin")
    fun phonePwdLogin(
        @Body phonePwdLoginReq: PhonePwdLoginReq
    ): Observable<NetworkResult<UCenterUser>>

    /**
     * Retrofit URL-encodes each query value. code_type is passed through as a plain string.
     */
    @GET("${V1}login/verifycode")
    fun verifyCod(
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("code_type") codeType: String
    ): Observable<NetworkResult<String>>

    @POST("${V1}auth/identify")
    fun identify(
        @Body identifyReq: IdentifyReq
    ): Observable<NetworkResult<String>>

    @POST("${V1}login/resetpwd")
    fun forgetPwd(
        @Body forgetPwdReq: ForgetPwdReq
    ): Observable<NetworkResult<String>>

    @POST("${V1}auth/resetphonepasswd")
    fun resetPasswordByTel(
        @Body resetPwdByTelReq: ResetPwdByTelReq
    ): Observable<NetworkResult<String>>

    @POST("${V1}auth/bindtel")
    fun bindTel(
        @Body bindTelReq: BindTelReq
    ): Observable<NetworkResult<String>>

    @POST("${V1}auth/changetel")
    fun changeTel(
        @Body changeTelReq: ChangeTelReq
    ): Observable<NetworkResult<String>>

    /**
     * Unlike verifyCod, the phone number goes under the query name mobile, alongside platform and
     * sms_type.
     */
    @GET("${V2}login/smscode")
    fun getCode(
        @Query("mobile") mobile: String,
        @Query("platform") platform: String,
        @Query("sms_type") smsType: String,
    ): Observable<NetworkResult<String>>

    /**
     * Returns UCenterUserAsStr, unlike the V1 logins, which return UCenterUser.
     */
    @POST("${V2}login/ologin")
    fun fastPhoneLogin(
        @Body fastPhoneLoginReq: FastPhoneLoginReq
    ): Observable<NetworkResult<UCenterUserAsStr>>
}
