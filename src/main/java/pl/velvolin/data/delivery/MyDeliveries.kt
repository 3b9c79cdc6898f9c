/*
 * Turns a nullable, paginated deliveries response into a Parcelable domain object, mapping each
 * delivery item through its own mapToDomain.
 */
package pl.velvolin.data.delivery

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Absent counters become 0, which looks the same as a real zero; an absent list stays null rather
 * than empty.
 */
fun MyDeliveriesResponse.mapToDomain(): MyDeliveries {
    return MyDeliveries(
        total = this.total ?: 0,
        page = this.page ?: 0,
        totalPages = this.totalPages ?: 0,
        deliveriesOnPage = this.deliveriesOnPage ?: 0,
        deliveries = this.deliveries?.map { it.mapToDomain() },
        nextPageUrl = this.nextPageUrl
    )
}

@Parcelize
class MyDeliveries(
    val total: Int = 0,
    val page: Int = 0,
    val totalPages: Int = 0,
    val deliveriesOnPage: Int = 0,
    val deliveries: List<Delivery>? = null,
    val nextPageUrl: String? = null
) : Parcelable
