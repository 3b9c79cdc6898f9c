package com.syletia.olx.posting

import org.junit.Assert.assertEquals
import org.junit.Test

/** The form's fields as the posting API with parts takes them: the part's action and data go into components_data. */
class PostingWithPartsRequestTest {

    @Test
    fun `a part's action and data are kept beside a booking calendar field read before them`() {
        val request = i2PreviewRequestToV1WithParts(
            mutableMapOf(
                "data[title]" to "Brake pads",
                "data[booking_calendar]" to "on",
                "data[action]" to "add",
                "data[data]" to "AB-123",
            )
        )

        assertEquals("Brake pads", request["title"])
        assertEquals(
            mapOf(
                "booking_calendar" to mapOf("action" to "enablement", "data" to "on"),
                "newCarPartNumber" to mapOf("action" to "add", "data" to "AB-123"),
            ),
            request["components_data"]
        )
    }
}
