/*
 * Builds PostingDataProvider by calling the PostingModule and NetworkModule providers directly,
 * then drives it with one bike ad form and variants of it. JUnit makes a new test instance for
 * each test, so the lazy provider, its client and its services are built again in each test the
 * first time they are used. Answers are checked in three ways: as the provider's models, as a raw
 * error body, or, for catalogue suggestions, through the suggestions screen's activity result and
 * through the view model that labels them against form fields.
 */
package com.syletia.olx.posting.di

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.testing.extensions.waitForText
import com.syletia.olx.posting.PostingDataProvider
import com.syletia.olx.posting.mappers.mapToModel
import com.syletia.olx.posting.models.ParameterField
import com.syletia.posting.catalogs.CatalogsActivityContract
import com.syletia.posting.catalogs.CatalogsSuggestionsActivity
import com.syletia.posting.catalogs.viewmodel.CatalogsViewModel
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.di.hilt.MainModule
import pl.velvolin.di.hilt.NetworkModule
import pl.velvolin.di.hilt.PostingModule
import pl.velvolin.serialization.JsonConverterFactory
import pl.velvolin.start.StandInServerRunner
import retrofit2.HttpException

/**
 * The posting API as the program builds it: PostingModule's services (the catalogue's on the host that NetworkModule
 * gives it) and posting data provider (the form's), against the stand-in server. A previewed ad comes back as sent, a
 * posted one is kept (new, waiting for moderation), an edit keeps its id, a paid category's ad waits for its payment,
 * an ad without a title is refused with that field's error; the catalogue's suggestions open in their screen through
 * its contract, and labelling them for the form leaves the form's own entries in place.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PostingGraphTest {

    /**
     * An empty compose rule starts no activity of its own; it only finds the Compose content of
     * the activity that the suggestions test builds with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Built on first use rather than when the test instance is made; all four services share one
     * client, call adapter, converter and logging interceptor.
     */
    private val provider: PostingDataProvider by lazy {
        val client = OkHttpClient()
        val calls = SynchronousCallAdapterFactory.create()
        // The converter wraps the Json that MainModule provides, bound through NetworkModule, so
        // requests and answers use those Json settings.
        val converter = NetworkModule.bindJsonConverterFactory(JsonConverterFactory.Factory(), MainModule.provideJson())
        val logging = HttpLoggingInterceptor()
        // Arguments are positional and must follow providePostingDataProvider's order: the
        // context, the posting, ad posting, catalogue and Apollo services, the "pl" code, then the
        // photo limit read from the application. The catalogue host comes from
        // NetworkModule.provideCatalogsApiUrl(false), not from a literal.
        PostingModule.providePostingDataProvider(
            app,
            PostingModule.providePostingService("https://www.example/api/v1/", client, calls, converter, logging),
            PostingModule.provideAdPostingService("https://content.example/", client, calls, converter, logging),
            PostingModule.provideCatalogsService(NetworkModule.provideCatalogsApiUrl(false), client, calls, converter, logging),
            PostingModule.provideApolloService("pl", client, calls, converter, logging),
            "pl",
            PostingModule.provideDefaultMaxPhotosNo(app),
        )
    }

    /**
     * Keys are the posting form's "data[...]" names, with the price split over indexed keys; the
     * map is read-only, and tests derive variants with +, which replaces an existing key, and -,
     * which drops one.
     */
    private val bike = mapOf(
        "data[title]" to "Mountain bike, 29 inch wheels",
        "data[description]" to "Hardly ridden, with a spare inner tube.",
        "data[category_id]" to "3",
        "data[city_id]" to "17871",
        "data[price][0]" to "price",
        "data[price][1]" to "1500",
        "data[price][3]" to "PLN",
    )

    @Test
    fun `a previewed ad comes back as sent, and a posted one is kept, waiting for moderation`() = runBlocking {
        // The preview answer carries the ad's fields and, as checked below, neither an id nor an
        // error key.
        val preview = provider.postAdPreviewAd(bike)
        assertEquals("Mountain bike, 29 inch wheels", preview.ad!!.title)
        // single fails the test unless exactly one price parameter comes back; the form's "1500"
        // string returns as the JSON number 1500.0 and "PLN" as its currency, so the indexed price
        // keys arrive merged into one object.
        val price = preview.ad!!.params.single { it.key == "price" }.value
        // A delta of 0.0 demands the exact double.
        assertEquals(1500.0, price.getValue("value").jsonPrimitive.double, 0.0)
        assertEquals("PLN", price.getValue("currency").jsonPrimitive.content)
        assertNull(preview.adId)
        assertNull(preview.errorKey)

        // A null id posts a new ad; the server answers with id "603" and status "new".
        val posted = provider.postAd(null, bike)
        assertEquals("603", posted.adId)
        assertEquals("new", posted.status)
        // Every value in params is a string, the login flag included.
        assertEquals(mapOf("ad_status" to "new", "id" to "603", "is_logged" to "true"), posted.params)
        assertEquals(mapOf("view" to "https://www.example/d/603"), posted.links)
    }

    @Test
    fun `an edit keeps the ad's id, and a paid category's ad is limited until paid`() = runBlocking {
        // Passing an existing id edits that ad, and the answer and its view link keep "501" rather
        // than a new id.
        val edited = provider.postAd("501", bike)
        assertEquals("501", edited.adId)
        assertEquals(mapOf("view" to "https://www.example/d/501"), edited.links)

        // Only category_id changes, to "41"; the answer has status "limited" and an extra "limit"
        // link to the ad's payment page beside its view link.
        val job = provider.postAd(null, bike + ("data[category_id]" to "41"))
        assertEquals("limited", job.status)
        assertEquals(mapOf("view" to "https://www.example/d/603", "limit" to "https://www.example/payments/ad/603"), job.links)
    }

    @Test
    fun `an ad without a title is refused with that field's validation error`() {
        // assertThrows takes a plain lambda, so the suspend call runs inside runBlocking there;
        // dropping the title key makes the post fail with HTTP 422, which the test expects to
        // surface as retrofit's HttpException.
        val error = assertThrows(HttpException::class.java) { runBlocking { provider.postAd(null, bike - "data[title]") } }
        assertEquals(422, error.code())
        // The error body is read once as raw text and searched for the JSON pair that names the
        // title field, with no parsing.
        assertTrue(error.response()!!.errorBody()!!.string().contains(""""field":"title""""))
    }

    @Test
    fun `the catalogue's suggestions open in their screen, which hands back the chosen model`() {
        val suggestions = runBlocking { provider.getCatalogsSuggestions("iphone 12") }.map { it.mapToModel() }
        val intent = CatalogsActivityContract.createIntent(app, CatalogsActivityContract.Input(suggestions, null, "1199", "p-1"))
        // resolveActivity goes through the manifest, so this fails if CatalogsSuggestionsActivity
        // is not registered for the contract's intent.
        assertEquals(CatalogsSuggestionsActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // setup() moves the activity through create, start and resume, so its Compose content
        // reaches the rule.
        val activity = Robolectric.buildActivity(CatalogsSuggestionsActivity::class.java, intent).setup().get()
        // Waits until the list shows; a model that is not among the fetched suggestions must not
        // be shown.
        compose.waitForText("iPhone 12 Pro")
        compose.onNodeWithText("Galaxy S21").assertDoesNotExist()

        // Picking a row and confirming sets the activity's result; waitForIdle lets that settle
        // before the shadow reads the result code and intent.
        compose.onNodeWithText("iPhone 12").performClick()
        compose.onNodeWithText("Confirm", ignoreCase = true).performClick()
        compose.waitForIdle()
        // parseResult turns the result back into the chosen model; !! fails the test if no model
        // was handed back.
        val chosen = CatalogsActivityContract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)!!
        assertEquals("m-1", chosen.id)
        assertEquals(mapOf("" to "apple"), chosen.parameters!!.single { it.key == "brand" }.values)
    }

    @Test
    fun `labelling the fetched suggestions keeps the form's own entries`() {
        val suggestions = runBlocking { provider.getCatalogsSuggestions("iphone 12") }.map { it.mapToModel() }
        // Each field holds a value that differs from every suggestion's model, so any overwrite
        // would show in the checks below.
        val brand = ParameterField("brand", "Brand", null).apply { value = "samsung" }
        val model = ParameterField("model", "Model", null).apply { value = "galaxy-s21" }
        // Four relaxed mocks answer any call with defaults; only setLabelsAndDisplayValues is
        // exercised.
        val viewModel = CatalogsViewModel(mockk(relaxed = true), mockk(relaxed = true), mockk(relaxed = true), mockk(relaxed = true), "pl")
        // linkedMapOf keeps the fields in insertion order, keyed by parameter key.
        viewModel.setLabelsAndDisplayValues(linkedMapOf("brand" to brand, "model" to model), suggestions)
        assertEquals("samsung", brand.value)
        assertEquals("galaxy-s21", model.value)
        // The suggestion's own model parameter takes the form field's label "Model" and the
        // display value "iphone-12-pro".
        val proModel = suggestions.single { it.model == "iPhone 12 Pro" }.parameters!!.single { it.key == "model" }
        assertEquals("Model", proModel.label)
        assertEquals("iphone-12-pro", proModel.displayValue)
    }
}
