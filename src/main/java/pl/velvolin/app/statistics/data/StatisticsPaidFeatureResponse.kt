/*
 * Deserialized body whose "data" array maps to paymentData, which stays null when the key is
 * absent.
 */
package pl.velvolin.app.statistics.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.data.statistics.PaymentDataResponse

@Serializable
class StatisticsPaidFeatureResponse(
    @SerialName("data")
    val paymentData: List<PaymentDataResponse>? = null
)
