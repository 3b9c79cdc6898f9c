/*
 * Builds the two download URLs for an order attachment. It fills a path template and appends the
 * result to the injected base URL.
 */
package com.norravia.delivery.report.data.mapper

import com.norravia.delivery.report.domain.model.Attachment
import javax.inject.Inject
import javax.inject.Named

class AttachmentFileNameMapper @Inject constructor(
    @Named("UNIFIED_DELIVERY_URL") private val unifiedDeliveryUrl: String
) {

    /**
     * For order "42" and file "a.jpg", the path is /safedeal/u/order/42/attachment/a.jpg. The
     * thumbnail URI ends in thumbnail=true and the full URI ends in thumbnail=false.
     */
    fun toDomain(orderId: String, fileName: String): Attachment =
        (unifiedDeliveryUrl + ATTACHMENT_URL
            .replace(ORDER_ID, orderId)
            .replace(FILE_NAME, fileName)).let { url ->
                Attachment(
                    thumbnailUri = url.replace(THUMBNAIL, "true"),
                    uri = url.replace(THUMBNAIL, "false")
                )
            }

    companion object {
        private const val ATTACHMENT_URL =
            "/safedeal/u/order/{orderId}/attachment/{fileName}?thumbnail={thumbnail}"
        private const val ORDER_ID = "{orderId}"
        private const val FILE_NAME = "{fileName}"
        private const val THUMBNAIL = "{thumbnail}"
    }

}
