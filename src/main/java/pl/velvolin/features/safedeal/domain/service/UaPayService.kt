package pl.velvolin.features.safedeal.domain.service

import pl.velvolin.features.safedeal.data.uapay.payment.confirm.ConfirmParams
import pl.velvolin.features.safedeal.data.uapay.payment.status.StatusResponse
import pl.velvolin.features.safedeal.data.uapay.purchase.PayParams
import pl.velvolin.features.safedeal.data.uapay.purchase.PayResult
import pl.velvolin.features.safedeal.data.uapay.purchase.PurchaseData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The UA payment API (versions 2 and 3 share it, on their own base URLs): paying a session's
 * purchase, a payment's status, its confirmation by code and its cancelling. Calls are synchronous (SynchronousCallAdapterFactory).
 */
interface UaPayService {

    @POST("sessions/{sessionId}/purchase")
    fun pay(@Path("sessionId") sessionId: String, @Body params: PayParams): PayResult

    /** Pays the session's purchase with a saved card (or, with none, on delivery). */
    @POST("sessions/{sessionId}/purchase")
    fun purchase(@Path("sessionId") sessionId: String, @Body data: PurchaseData): PayResult

    @GET("sessions/{sessionId}/payments/{paymentId}")
    fun paymentStatus(@Path("sessionId") sessionId: String, @Path("paymentId") paymentId: String): StatusResponse

    @POST("sessions/{sessionId}/payments/{paymentId}/confirm")
    fun paymentConfirm(
        @Path("sessionId") sessionId: String,
        @Path("paymentId") paymentId: String,
        @Body params: ConfirmParams,
    ): Unit?

    @POST("sessions/{sessionId}/payments/{paymentId}/cancel")
    fun paymentCancel(@Path("sessionId") sessionId: String, @Path("paymentId") paymentId: String): Unit?
}
