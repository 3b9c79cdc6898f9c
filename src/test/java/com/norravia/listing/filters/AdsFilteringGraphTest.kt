/*
 * Opens AdsFilteringActivity through its contract in the program's own graph and checks which
 * fields it lists and what it hands back. The first test pulls ParametersController out of the
 * Hilt component by reflection and keeps installing its own definitions until they survive the
 * program's start; the others change a feature flag or the saved startup configuration first. Once
 * the activity finishes, parseResult turns its result back into the field map.
 */
package com.norravia.listing.filters

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.Option
import com.norravia.common.parameter.ParameterModel
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.ParametersController
import com.norravia.common.parameter.StringApiParameterField
import com.norravia.common.parameter.ValueModel
import com.norravia.common.parameter.model.ParametersDefinitionsModel
import com.norravia.testing.extensions.overrideLaquesisFlags
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.ParameterizedType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.app.startup.data.ConfigurationData
import pl.velvolin.app.startup.data.FeaturesData
import pl.velvolin.app.startup.data.UserData
import pl.velvolin.app.startup.data.VersionsData
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * The ads filters as the search results open them (their contract, with the search's fields): the chosen category's
 * own fields are listed from the search parameters' definitions, and apply hands back the fields with the values
 * chosen on the screen; the delivery and car-parts providers add their fields for the categories that their
 * configurations name.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class AdsFilteringGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The graph's singleton ParametersController, which holds the search parameters' definitions once fetched. */
    private fun parametersController(): ParametersController {
        // Scans the generated component's fields for the one whose generic type has
        // ParametersController as its first argument; single throws if none or more than one
        // match.
        val component = (application as GeneratedComponentManager<*>).generatedComponent()
        val field = component.javaClass.declaredFields.single {
            val type = it.genericType
            type is ParameterizedType && type.actualTypeArguments[0] == ParametersController::class.java
        }
        field.isAccessible = true
        // The field holds a Provider, whose get returns the graph's controller.
        return (field.get(component) as javax.inject.Provider<*>).get() as ParametersController
    }

    /** The start's preferences, once it has saved the server's startup configuration (which replaces the features saved before). */
    private fun startConfigured(): SharedPreferences {
        // The start writes its configuration to these preferences, and the presence of
        // authorization_types is taken as the sign that this save has happened.
        val preferences = application.getSharedPreferences("start_preference", Context.MODE_PRIVATE)
        StartProgram.awaitStart("the start's configuration") { preferences.contains("authorization_types") }
        return preferences
    }

    @Test
    fun `the category's fields are listed, and apply hands back the chosen values`() {
        val definitions = ParametersDefinitionsModel(
            mapOf(
                "filter_enum_state" to listOf(
                    ParameterModel(
                        "State", ParameterType.SELECT, values = listOf(ValueModel("New", "new"), ValueModel("Used", "used")),
                        options = listOf(Option(listOf("5"), orderForSearch = 1))
                    )
                ),
                "filter_enum_size" to listOf(ParameterModel("Size", ParameterType.SELECT, options = listOf(Option(listOf("9")))))
            )
        )
        // The program's start loads the stored definitions (none here), then the server's; they are handed in after it.
        startConfigured()
        val controller = parametersController()
        // The start may replace the controller's parameters after this test sets them, so the
        // definitions are set again whenever they are gone and accepted only after ten checks in a
        // row, about a second, find them in place; after 60 seconds the test fails.
        var stable = 0
        val end = System.currentTimeMillis() + 60_000
        while (stable < 10) {
            check(System.currentTimeMillis() < end) { "the definitions did not stay" }
            if (controller.parameters === definitions) stable++ else controller.parameters = definitions.also { stable = 0 }
            // Idling the main looper lets queued start work run, so a pending replacement happens
            // inside this loop and not after it.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // Only the category field is passed in; the activity adds the category's own fields from
        // the definitions.
        val fields = hashMapOf<String, com.norravia.common.parameter.ApiParameterField>(
            "category_id" to CategoryApiParameterField("category_id", value = "5").apply { displayValue = "Bikes" }
        )
        val intent = AdsFilteringActivityContract.createIntent(application, fields)
        val filters = Robolectric.buildActivity(AdsFilteringActivity::class.java, intent).setup().get()

        // State lists category 5 in its options and Size lists only category 9, so Used appears,
        // Bikes shows the chosen category's displayValue, and Size stays hidden.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Used").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Bikes").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Size").fetchSemanticsNodes().isEmpty())

        compose.onNodeWithText("Used").performClick()
        compose.onNodeWithText("Show results").performClick()
        // Applying finishes the activity, possibly after other work, so the main looper is idled
        // every 20 ms until it finishes or 60 seconds pass.
        val applied = System.currentTimeMillis() + 60_000
        while (!filters.isFinishing) {
            check(System.currentTimeMillis() < applied) { "the filters were not applied" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // parseResult decodes the finished activity's result code and intent into the field map;
        // the non-null assertion fails the test if it returns null.
        val result = AdsFilteringActivityContract.parseResult(shadowOf(filters).resultCode, shadowOf(filters).resultIntent)!!
        // The tapped option's value, used, comes back rather than its label Used, and the category
        // passed in comes back unchanged.
        assertEquals("used", result["filter_enum_state"]?.value)
        assertEquals("5", result["category_id"]?.value)
    }

    @Test
    fun `a car-parts category shows the parts type chooser`() {
        // The car-parts filter (CARS-46927) with its experiment's variant b (CARS-33713); the stand-in server's parts
        // configuration names category 20.
        compose.overrideLaquesisFlags("cars-33713@b!!cars-46927")
        val fields = hashMapOf<String, com.norravia.common.parameter.ApiParameterField>(
            "category_id" to CategoryApiParameterField("category_id", value = "20").apply { displayValue = "Car parts" }
        )
        Robolectric.buildActivity(AdsFilteringActivity::class.java, AdsFilteringActivityContract.createIntent(application, fields)).setup()

        // The parts chooser's title is looked up through its string resource, so the test waits
        // for the text that resource resolves to.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(application.getString(pl.norravia.cee.R.string.parts_type_taxonomy)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun `with delivery on, a category of the seller configuration offers the courier filter, whose tick goes back`() {
        // Waits for the start's own save, which would replace the features, then saves a
        // configuration whose only feature is the delivery one.
        ConfigurationPreference(startConfigured())
            .saveConfigurationData(ConfigurationData(VersionsData(), listOf(FeaturesData("olx_delivery")), user = UserData()))
        val fields = hashMapOf<String, com.norravia.common.parameter.ApiParameterField>(
            "category_id" to CategoryApiParameterField("category_id", value = "3").apply { displayValue = "Sport" },
            "courier" to StringApiParameterField("courier", ParameterType.CHECKBOX)
        )
        val intent = AdsFilteringActivityContract.createIntent(application, fields)
        val filters = Robolectric.buildActivity(AdsFilteringActivity::class.java, intent).setup().get()
        val courier = application.getString(com.norravia.ui.R.string.ad_filter_delivery_filter)

        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(courier).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(courier).performClick()
        compose.onNodeWithText("Show results").performClick()
        val applied = System.currentTimeMillis() + 60_000
        while (!filters.isFinishing) {
            check(System.currentTimeMillis() < applied) { "the filters were not applied" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val result = AdsFilteringActivityContract.parseResult(shadowOf(filters).resultCode, shadowOf(filters).resultIntent)!!
        // A ticked checkbox is handed back as the value 1.
        assertEquals("1", result["courier"]?.value)
    }
}
