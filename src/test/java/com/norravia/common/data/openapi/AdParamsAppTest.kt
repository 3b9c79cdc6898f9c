package com.norravia.common.data.openapi

import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.extension.getFormattedPrice
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The param formatters in the program's own graph: the locale (res locale_bcp_47) and the currency symbols (the stored
 * parameters, none yet offline) come from TablicaApplication's component through ParamFormatterEntryPoint.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class AdParamsAppTest {

    @Test
    fun `a price is grouped in the app's Polish locale and keeps its currency code while no currencies are stored`() {
        val ad = Json { ignoreUnknownKeys = true }.decodeFromString(
            Ad.serializer(),
            """{"id":"1","title":"Bike","params":[{"key":"price","name":"Price","type":"price","value":{"value":1200,"currency":"PLN","arranged":false,"type":"price"}}]}""",
        )

        assertEquals("1\u00a0200 PLN", ad.getFormattedPrice(ApplicationProvider.getApplicationContext<TablicaApplication>()))
    }
}
