/*
 * Deserialized body whose "data" array maps to chartData, which stays null when the key is
 * missing.
 */
package pl.velvolin.app.statistics.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.data.statistics.ChartDataResponse

@Serializable
class StatisticsResponse(
    @SerialName("data")
    val chartData: List<ChartDataResponse>? = null
)
