package pl.velvolin.features.safedeal.domain.service

import pl.velvolin.features.safedeal.data.api.AdRequest
import pl.velvolin.features.safedeal.data.api.ChangeCardRequest
import pl.velvolin.features.safedeal.data.api.UpdateShippingMethodRequest
import pl.velvolin.features.safedeal.data.api.ad.AdDeliveryInfoResponse
import pl.velvolin.features.safedeal.data.api.ad.AdPostingInfoResponse
import pl.velvolin.features.safedeal.data.api.transaction.TransactionPost
import pl.velvolin.features.safedeal.data.api.transaction.TransactionResponse
import pl.velvolin.features.safedeal.data.api.transaction.UpdateDonationRequest
import pl.velvolin.features.safedeal.data.api.transaction.UpdatePaymentMethodRequest
import pl.velvolin.features.safedeal.data.api.transaction.confirm.ConfirmRequest
import pl.velvolin.features.safedeal.data.api.transaction.reject.RejectRequest
import pl.velvolin.features.safedeal.data.api.user.UserInfoResponse
import pl.velvolin.features.safedeal.data.api.user.UserResultResponse
import pl.velvolin.features.safedeal.data.uapay.session.SessionResult
import pl.velvolin.features.safedeal.domain.model.City
import pl.velvolin.features.safedeal.domain.model.DeliveryTransactionsResponse
import pl.velvolin.features.safedeal.domain.model.PostOffice
import pl.velvolin.features.safedeal.domain.model.SellerConfig
import pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.UpdateTransactionCostResponse
import pl.velvolin.features.safedeal.domain.model.UpdateTransactionDonationCostResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The delivery (safe deal) REST API of the Ukrainian market. Calls are synchronous (the service is
 * built with the synchronous call adapter): callers run them on the IO dispatcher, and an HTTP
 * error is thrown as the adapter's AdapterError, carrying the error body. A null user id (signed
 * out) or status is taken as the callers pass it: Retrofit refuses a null path value with an
 * exception, which the callers turn into a failed result, and leaves a null query value out. A call
 * answered without a body returns Unit? (null): Retrofit refuses a method that returns void.
 */
interface DeliveryService {

    @GET("delivery/users/{userId}/transactions")
    fun getTransactions(
        @Path("userId") userId: String,
        @Query("status") status: Transaction.StatusShort?,
        @Query("role") role: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DeliveryTransactionsResponse

    @GET("delivery/ads/{adId}/transactions/{transactionId}")
    fun getTransaction(
        @Path("adId") adId: String,
        @Path("transactionId") transactionId: String,
    ): Transaction

    /** The transaction behind a link that the API gave, e.g. after a payment. */
    @GET
    fun getTransaction(@Url url: String): Transaction

    /** A user's delivery profile: name, avatar and acceptance rate. */
    @GET("delivery/users/{userId}")
    fun getUserInfo(@Path("userId") userId: String): UserInfoResponse

    @GET("delivery/sellers/{userId}")
    fun loadSeller(
        @Path("userId") userId: String?,
        @Query("transactionId") transactionId: String? = null,
    ): UserResultResponse

    @GET("delivery/buyers/{userId}")
    fun loadBuyer(
        @Path("userId") userId: String?,
        @Query("includeAddress") includeAddress: Boolean = false,
    ): UserResultResponse

    @GET("delivery/rejection-reasons")
    fun loadRejectionReasons(
        @Query("role") role: String,
        @Query("status") status: String,
    ): List<String>

    @POST("delivery/ads/{adId}/transactions/{transactionId}/reject")
    fun rejectTransaction(
        @Path("adId") adId: String,
        @Path("transactionId") transactionId: String,
        @Body request: RejectRequest,
    ): Unit?

    @POST("delivery/ads/{adId}/transactions/{transactionId}/confirm")
    fun confirmTransaction(
        @Path("adId") adId: String,
        @Path("transactionId") transactionId: String,
        @Body request: ConfirmRequest,
    ): Unit?

    @PUT("delivery/ads/{adId}/transactions/{transactionId}/card")
    fun changeCard(
        @Path("adId") adId: String,
        @Path("transactionId") transactionId: String,
        @Body request: ChangeCardRequest,
    ): Unit?

    @DELETE("delivery/sellers/{userId}/cards/{cardId}")
    fun deleteSellerCard(
        @Path("userId") userId: String?,
        @Path("cardId") cardId: String,
    ): Unit?

    @DELETE("delivery/buyers/{userId}/cards/{cardId}")
    fun deleteBuyerCard(
        @Path("userId") userId: String?,
        @Path("cardId") cardId: String,
    ): Unit?

    @DELETE("delivery/users/{userName}/cards/{cardId}")
    fun deleteCard(
        @Path("userName") userName: String,
        @Path("cardId") cardId: String,
    ): Unit?

    /** What a seller may offer with delivery when posting: categories, their rules and controls. */
    @GET("delivery/seller-config")
    fun getSellerConfig(@Query("userId") userId: String? = null): SellerConfig

    @GET("delivery/sellers/{userId}/shipping-methods")
    fun getSellerShippingMethodsConfig(@Path("userId") userId: String?): List<ShippingMethodConfig>

    @PUT("delivery/sellers/{userId}/shipping-methods")
    fun updateSellerShippingMethodsConfig(
        @Path("userId") userId: String?,
        @Body request: UpdateShippingMethodRequest,
    ): Unit?

    @GET("delivery/shipping-methods/{shippingMethod}/cities")
    fun getCities(@Path("shippingMethod") shippingMethod: String): List<City>

    @GET("delivery/shipping-methods/{shippingMethod}/cities/{cityId}/offices")
    fun getPostOffices(
        @Path("shippingMethod") shippingMethod: String,
        @Path("cityId") cityId: String,
    ): List<PostOffice>

    @PATCH("delivery/ads/{adId}/transactions/{transactionId}/payment-method")
    fun updateTransactionPaymentMethod(
        @Path("adId") adId: String,
        @Path("transactionId") transactionId: String,
        @Body body: UpdatePaymentMethodRequest,
    ): UpdateTransactionCostResponse

    @PATCH("delivery/ads/{adId}/transactions/{transactionId}/donation")
    fun updateTransactionDonation(
        @Path("adId") adId: String,
        @Path("transactionId") transactionId: String,
        @Body body: UpdateDonationRequest,
    ): UpdateTransactionDonationCostResponse

    @GET("delivery/ads/{adId}")
    fun getAdDeliveryInfo(
        @Path("adId") adId: String,
        @Query("userId") userId: String?,
    ): AdDeliveryInfoResponse

    @GET("delivery/ads/{adId}/posting-info")
    fun getAdPostingInfo(@Path("adId") adId: String): AdPostingInfoResponse

    /** The delivery details of a posted ad, read back by getAdPostingInfo. */
    @PUT("delivery/ads/{adId}/posting-info")
    fun postAdPostingInfo(
        @Path("adId") adId: String,
        @Body request: AdRequest,
    ): Unit?

    @POST("delivery/payments/sessions")
    fun createSession(): SessionResult

    @POST("delivery/ads/{adId}/transactions")
    fun initTransaction(
        @Path("adId") adId: String,
        @Body transactionPost: TransactionPost,
    ): TransactionResponse
}
