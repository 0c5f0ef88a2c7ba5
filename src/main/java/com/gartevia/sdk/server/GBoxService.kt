/*
 * Declares the Retrofit endpoints of the box service: login and user info, order creation,
 * discounts, banners, points and exchange mall, welfare gifts, rebates and vouchers, red dots and
 * popups, public-account roles and articles, group chat and free purchase. Each method only
 * describes one HTTP call. A Retrofit instance built elsewhere turns it into an RxJava Observable
 * emitting a NetworkResult. That result's data is the declared response class, or Any where the
 * payload is left untyped and the caller must convert it.
 */
package com.gartevia.sdk.server

import com.gartevia.core.network.NetworkResult
import com.gartevia.sdk.pojo.CFBannerList
import com.gartevia.sdk.pojo.CFChatSign
import com.gartevia.sdk.pojo.CFExchangeGoods
import com.gartevia.sdk.pojo.CFFYVipInfo
import com.gartevia.sdk.pojo.CFGiftList
import com.gartevia.sdk.pojo.CFGiftReceive
import com.gartevia.sdk.pojo.CFGroupChatInfo
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFMyGiftList
import com.gartevia.sdk.pojo.CFMyRebateList
import com.gartevia.sdk.pojo.CFMyVoucherDetailedList
import com.gartevia.sdk.pojo.CFMyVoucherList
import com.gartevia.sdk.pojo.CFMyVoucherTotal
import com.gartevia.sdk.pojo.CFOrderRecord
import com.gartevia.sdk.pojo.CFPointsInfo
import com.gartevia.sdk.pojo.CFPopupConfig
import com.gartevia.sdk.pojo.CFPubArticleRes
import com.gartevia.sdk.pojo.CFPubRoleRes
import com.gartevia.sdk.pojo.CFRebateList
import com.gartevia.sdk.pojo.CFScoreDetailInfo
import com.gartevia.sdk.pojo.CFShareInvite
import com.gartevia.sdk.pojo.CFUserBalance
import com.gartevia.sdk.pojo.CFUserVipInfo
import com.gartevia.sdk.pojo.CFVoucherList
import com.gartevia.sdk.pojo.ExchangeMallInfo
import com.gartevia.sdk.pojo.ExchangeRecordList
import com.gartevia.sdk.pojo.GiftRebateTypeList
import com.gartevia.sdk.pojo.ReceiveVoucher
import com.gartevia.sdk.pojo.request.ActivityPopupReportReq
import com.gartevia.sdk.pojo.request.BannerReq
import com.gartevia.sdk.pojo.request.BoxCreateReq
import com.gartevia.sdk.pojo.request.BoxCreateRes
import com.gartevia.sdk.pojo.request.BoxDiscountInfoReq
import com.gartevia.sdk.pojo.request.BoxDiscountInfoRes
import com.gartevia.sdk.pojo.request.CFJoinEventReq
import com.gartevia.sdk.pojo.request.CFPointsInfoReq
import com.gartevia.sdk.pojo.request.CFShareInviteReq
import com.gartevia.sdk.pojo.request.ChatReportSpeakReq
import com.gartevia.sdk.pojo.request.ExchangeGoodsReq
import com.gartevia.sdk.pojo.request.ExchangeMallReq
import com.gartevia.sdk.pojo.request.ExitGroupChatReq
import com.gartevia.sdk.pojo.request.GBoxLoginReq
import com.gartevia.sdk.pojo.request.GBoxUserInfoReq
import com.gartevia.sdk.pojo.request.GiftListReq
import com.gartevia.sdk.pojo.request.GiftRebateTypeReq
import com.gartevia.sdk.pojo.request.GroupChatInfoReq
import com.gartevia.sdk.pojo.request.GroupChatSpeakReq
import com.gartevia.sdk.pojo.request.JoinGroupChatReq
import com.gartevia.sdk.pojo.request.MsgDotReq
import com.gartevia.sdk.pojo.request.MyGiftListReq
import com.gartevia.sdk.pojo.request.MyRebateListReq
import com.gartevia.sdk.pojo.request.MyVoucherDetailedReq
import com.gartevia.sdk.pojo.request.MyVoucherReq
import com.gartevia.sdk.pojo.request.OpenGroupChatReq
import com.gartevia.sdk.pojo.request.OrderListReq
import com.gartevia.sdk.pojo.request.PointsReceiveReq
import com.gartevia.sdk.pojo.request.PopupConfigReq
import com.gartevia.sdk.pojo.request.PubArticleReq
import com.gartevia.sdk.pojo.request.PubBindRoleReq
import com.gartevia.sdk.pojo.request.PubRoleReq
import com.gartevia.sdk.pojo.request.PurchaseFor0YuanReq
import com.gartevia.sdk.pojo.request.RebateListReq
import com.gartevia.sdk.pojo.request.ReceiveGiftReq
import com.gartevia.sdk.pojo.request.ReceiveVoucherReq
import com.gartevia.sdk.pojo.request.ReportVipCustomReq
import com.gartevia.sdk.pojo.request.RequestRebateReq
import com.gartevia.sdk.pojo.request.UserVoucherTotalReq
import com.gartevia.sdk.pojo.request.VoucherReq

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Methods return Observables from Retrofit's RxJava adapter. A request is sent only when the
 * result is subscribed, and again on each new subscription.
 */
interface GBoxService {

    companion object {
        /**
         * The leading slash makes Retrofit resolve these paths against the host root of the base
         * URL, dropping any path the base URL carries. The pub, chat and groupInfo endpoints spell
         * /v1/ out literally, so changing this value does not move them.
         */
        private const val VERSION = "/v1/"
    }

    /**
     * 用户登录
     */
    @POST("${VERSION}user/login")
    fun login(
        @Body gBoxLogin: GBoxLoginReq,
    ): Observable<NetworkResult<Any>>

    /**
     * app_id is substituted into the path. Retrofit URL-encodes it, so a slash in the value
     * becomes %2F rather than a new path segment.
     */
    @GET("${VERSION}auth/user/logout/{app_id}")
    fun logout(
        @Path("app_id") appId: String,
    ): Observable<NetworkResult<String>>


    /**
     * Like login, the data is typed Any, so callers must convert the payload themselves.
     */
    @POST("${VERSION}auth/userinfo")
    fun userInfo(
        @Body userInfo: GBoxUserInfoReq,
    ): Observable<NetworkResult<Any>>

    @POST("${VERSION}auth/order/create")
    fun create(
        @Body boxCreateReq: BoxCreateReq
    ): Observable<NetworkResult<BoxCreateRes>>

    /**
     * The order id goes into the path and is URL-encoded, and no body is sent.
     */
    @GET("${VERSION}notify/ptc/{order_id}")
    fun ptc(
        @Path("order_id") orderId: String
    ): Observable<NetworkResult<String>>

    /**
     * 折扣接口
     */
    @POST("${VERSION}auth/sdk/gameDiscountInfo")
    fun getGameDiscountInfo(
        @Body boxDiscountInfoReq: BoxDiscountInfoReq
    ): Observable<NetworkResult<BoxDiscountInfoRes>>

    /**
     * 广告屏
     */
    @POST("${VERSION}auth/sdk/bannerList")
    fun bannerList(
        @Body request: BannerReq
    ): Observable<NetworkResult<CFBannerList>>

    @POST("${VERSION}auth/points/exchangeRecord")
    fun exchangeRecord(): Observable<NetworkResult<ExchangeRecordList>>

    /**
     * A Kotlin caller that omits the argument sends a freshly built ExchangeMallReq(). Java
     * callers must pass one, since Kotlin defaults are not visible to Java.
     */
    @POST("${VERSION}auth/points/exchangeMallInfo")
    fun getExchangeMall(
        @Body request: ExchangeMallReq = ExchangeMallReq()
    ): Observable<NetworkResult<ExchangeMallInfo>>

    /**
     * Unlike the mall and points lookups, this request has no default and must be built by the
     * caller.
     */
    @POST("${VERSION}auth/points/exchangeGoods")
    fun exchangeGoods(
        @Body request: ExchangeGoodsReq,
    ): Observable<NetworkResult<CFExchangeGoods>>

    /**
     * Same default pattern as getExchangeMall, here with a new CFPointsInfoReq().
     */
    @POST("${VERSION}auth/points/pointsInfo")
    fun getPointsInfo(
        @Body request: CFPointsInfoReq = CFPointsInfoReq(),
    ): Observable<NetworkResult<CFPointsInfo>>

    /**
     * Sign-in posts without a body and leaves the returned data untyped.
     */
    @POST("${VERSION}auth/points/signIn")
    fun signIn(): Observable<NetworkResult<Any>>

    /**
     * Omitting the argument from Kotlin sends a new CFShareInviteReq().
     */
    @POST("${VERSION}auth/points/shareInvite")
    fun getShareInviteInfo(
        @Body request: CFShareInviteReq = CFShareInviteReq(),
    ): Observable<NetworkResult<CFShareInvite>>

    /**
     * One endpoint claims both kinds of reward. Which one is claimed is decided only by the fields
     * of PointsReceiveReq.
     */
    @POST("${VERSION}auth/points/receiveReward")
    fun receiveTaskOrAchievement(
        @Body request: PointsReceiveReq,
    ): Observable<NetworkResult<Any>>

    /**
     * Another body-less POST; the detail list arrives typed as CFScoreDetailInfo.
     */
    @POST("${VERSION}auth/points/pointsDetails")
    fun pointsDetails(): Observable<NetworkResult<CFScoreDetailInfo>>

    /**
     * Result data is Any, so typed callers get only the NetworkResult envelope.
     */
    @POST("${VERSION}auth/points/joinEvent")
    fun joinEvent(
        @Body request: CFJoinEventReq,
    ): Observable<NetworkResult<Any>>

    /**
     *=================================================================================================================
     *======================================== 福利相关
     *=================================================================================================================
     **/
    @POST("${VERSION}auth/welfare/getGiftAndRebateTypeList")
    fun getGiftAndRebateTypeList(
        @Body request: GiftRebateTypeReq
    ): Observable<NetworkResult<GiftRebateTypeList>>

    @POST("${VERSION}auth/welfare/getGiftList")
    fun getGiftList(
        @Body giftListReq: GiftListReq
    ): Observable<NetworkResult<CFGiftList>>

    @POST("${VERSION}auth/welfare/receiveGift")
    fun receiveGift(
        @Body receiveGiftReq: ReceiveGiftReq
    ): Observable<NetworkResult<CFGiftReceive>>

    @POST("${VERSION}auth//user/order/userList")
    fun getOrderList(
        @Body orderList: OrderListReq
    ): Observable<NetworkResult<CFOrderRecord>>

    /**
     * Reads from the user path rather than the welfare path, returning CFMyGiftList instead of
     * CFGiftList.
     */
    @POST("${VERSION}auth/user/userGiftList")
    fun getMyGiftList(
        @Body giftListReq: MyGiftListReq
    ): Observable<NetworkResult<CFMyGiftList>>

    @POST("${VERSION}auth/welfare/getRebateList")
    fun getRebateList(
        @Body rebateListReq: RebateListReq
    ): Observable<NetworkResult<CFRebateList>>

    /**
     * Applying for a rebate yields only a String in data, unlike the typed list calls around it.
     */
    @POST("${VERSION}auth/welfare/requestRebate")
    fun requestRebate(
        @Body requestRebateReq: RequestRebateReq
    ): Observable<NetworkResult<String>>

    /**
     * User-side rebate list, paired with getRebateList on the welfare path.
     */
    @POST("${VERSION}auth/user/userRebateList")
    fun getMyRebateList(
        @Body myRebateListReq: MyRebateListReq
    ): Observable<NetworkResult<CFMyRebateList>>

    /**
     * Two separate VIP endpoints, vipInfo and vip, return different classes, and neither takes a
     * body.
     */
    @POST("${VERSION}auth/user/vipInfo")
    fun getUserVipInfo(): Observable<NetworkResult<CFUserVipInfo>>

    @POST("${VERSION}auth/user/vip")
    fun getFyVipInfo(): Observable<NetworkResult<CFFYVipInfo>>

    /**
     * The only GET among these user reads, so it carries no body and no parameters.
     */
    @GET("${VERSION}auth/user/currency")
    fun getUserPtcBalance(): Observable<NetworkResult<CFUserBalance>>

    /**
     * The voucher list on offer comes from the welfare path; receiveVoucher claims one, and the
     * user's own vouchers come from userVoucherList.
     */
    @POST("${VERSION}auth/welfare/getVoucherList")
    fun getVoucher(
        @Body voucherReq: VoucherReq
    ): Observable<NetworkResult<CFVoucherList>>

    @POST("${VERSION}auth/welfare/receiveVoucher")
    fun receiveVoucher(
        @Body receiveVoucherReq: ReceiveVoucherReq
    ): Observable<NetworkResult<ReceiveVoucher>>

    @POST("${VERSION}auth/user/userVoucherList")
    fun getMyVoucherList(
        @Body voucherReq: MyVoucherReq
    ): Observable<NetworkResult<CFMyVoucherList>>

    /**
     * Detail entries come from the welfare splitVoucherDetail path, while the list they expand
     * comes from auth/user.
     */
    @POST("${VERSION}auth/welfare/splitVoucherDetail")
    fun getMyVoucherDetailedList(
        @Body voucherReq: MyVoucherDetailedReq
    ): Observable<NetworkResult<CFMyVoucherDetailedList>>

    /**
     * The total is fetched separately from the voucher list, with its own request class.
     */
    @POST("${VERSION}auth/user/userVoucherTotal")
    fun getUserVoucherTotal(
        @Body userVoucherTotalReq: UserVoucherTotalReq
    ): Observable<NetworkResult<CFMyVoucherTotal>>

    /**
     * The parameter is named customId, but Retrofit serializes the whole ReportVipCustomReq object
     * as the body.
     */
    @POST("${VERSION}auth/user/reportVipCustom")
    fun reportVipCustom(
        @Body customId: ReportVipCustomReq
    ): Observable<NetworkResult<Any>>

    /**
     * A default MsgDotReq() lets Kotlin callers fetch red dots with no arguments.
     */
    @POST("${VERSION}auth/user/getRedHot")
    fun getMsgDot(
        @Body request: MsgDotReq = MsgDotReq()
    ): Observable<NetworkResult<CFMsgDot>>

    /**
     * Takes the same CFMsgDot class that getMsgDot returns, so a fetched red-dot object can be
     * posted back as is.
     */
    @POST("${VERSION}auth/user/delRedHot")
    fun delRedHot(
        @Body request: CFMsgDot
    ): Observable<NetworkResult<Any>>

    /**
     * A default PopupConfigReq() lets Kotlin callers ask for the popup config without arguments.
     */
    @POST("${VERSION}auth/sdkPopup/hit")
    fun activityPopup(
        @Body request: PopupConfigReq = PopupConfigReq()
    ): Observable<NetworkResult<CFPopupConfig>>

    /**
     * Posts the popup report; the result data is untyped.
     */
    @POST("${VERSION}auth/sdkPopup/report")
    fun activityPopupReport(
        @Body request: ActivityPopupReportReq
    ): Observable<NetworkResult<Any>>

    /**
     * 批量绑定角色号
     */
    @POST("/v1/app/pub/auth/pubBindingRoles")
    fun bindPubRole(
        @Body request: PubBindRoleReq
    ): Observable<NetworkResult<Any>>

    /**
     * 获取角色列表
     */
    @POST("/v1/app/pub/auth/pubRolesList")
    fun getPubRoleList(
        @Body request: PubRoleReq = PubRoleReq()
    ): Observable<NetworkResult<CFPubRoleRes>>

    /**
     * 获取公号文章
     */
    @POST("/v1/app/pub/pubPostList")
    fun pubPostList(
        @Body request: PubArticleReq
    ): Observable<NetworkResult<CFPubArticleRes>>

    /**
     *=================================================================================================================
     *======================================== 聊天室相关接口
     *=================================================================================================================
     **/
    @POST("/v1/app/family/auth/generateUserSig")
    fun getChatUserSign(
        @Body request: String = ""
    ): Observable<NetworkResult<CFChatSign>>

    /**
     * 获取群聊状态接口
     */
    @POST("/v1/auth/user/groupInfo")
    fun getGroupInfo(
        @Body request: GroupChatInfoReq = GroupChatInfoReq()
    ): Observable<NetworkResult<CFGroupChatInfo>>

    /**
     * 加入群聊接口
     */
    @POST("/v1/app/family/auth/joinGroupChat")
    fun joinGroupChat(
        @Body request: JoinGroupChatReq
    ): Observable<NetworkResult<Any>>

    /**
     * Exit, open, speak and report calls all sit under the literal /v1/app/family/auth prefix and
     * return untyped data.
     */
    @POST("/v1/app/family/auth/exitGroupChat")
    fun exitGroupChat(
        @Body request: ExitGroupChatReq
    ): Observable<NetworkResult<Any>>

    @POST("/v1/app/family/auth/openGroupChat")
    fun openGroupChat(
        @Body request: OpenGroupChatReq
    ): Observable<NetworkResult<Any>>

    @POST("/v1/app/family/auth/groupChatSpeak")
    fun groupChatSpeak(
        @Body request: GroupChatSpeakReq
    ): Observable<NetworkResult<Any>>

    /**
     * Reporting speech uses its own request class, separate from GroupChatSpeakReq.
     */
    @POST("/v1/app/family/auth/reportSpeak")
    fun reportSpeak(
        @Body request: ChatReportSpeakReq
    ): Observable<NetworkResult<Any>>

    /**
     * 0元购
     */
    @POST("${VERSION}notify/freePay")
    fun purchaseFor0Yuan(
        @Body purchaseParams: PurchaseFor0YuanReq
    ): Observable<NetworkResult<String>>
}
