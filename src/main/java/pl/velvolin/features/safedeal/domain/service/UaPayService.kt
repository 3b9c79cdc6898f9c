package pl.velvolin.features.safedeal.domain.service

import pl.velvolin.features.safedeal.data.uapay.purchase.PayParams
import pl.velvolin.features.safedeal.data.uapay.purchase.PayResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The UA payment API (versions 2 and 3 share it, on their own base URLs): paying a session's
 * purchase. Calls are synchronous (SynchronousCallAdapterFactory).
 */
interface UaPayService {

    @POST("sessions/{sessionId}/purchase")
    fun pay(@Path("sessionId") sessionId: String, @Body params: PayParams): PayResult
}
