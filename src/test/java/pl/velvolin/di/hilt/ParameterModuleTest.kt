/*
 * Exercises ParameterModule's providers against a real ParametersController and a
 * ParameterDataStorageImpl, with the definitions API mocked to answer version v2. The helper
 * fetches definitions, writes them to storage and loads them again on the next start. The search
 * object, built from a tab manager, rebuilds the current tab's fields when a category is chosen or
 * an observed search is restored. The controller, storage and factory are fields shared by
 * everything built within one test.
 */
package pl.velvolin.di.hilt

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.ExternalParameterProvider
import com.norravia.common.parameter.Option
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParamFieldsControllerManager
import com.norravia.common.parameter.ParameterModel
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.ParametersController
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel
import com.norravia.common.parameter.model.ParametersDefinitionsModel
import com.norravia.parameter.ParameterDataStorageImpl
import io.mockk.coEvery
import io.mockk.every
import io.mockk.mockk
import java.util.Optional
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.app.startup.helper.ConfigurationPreference
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ParameterModuleTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val controller = ParametersController()
    /**
     * Storage writes through the module's data store in the app context, so data written through
     * one helper is read by the next.
     */
    private val storage = ParameterDataStorageImpl(context, ParameterModule.provideParameterDefinitionsDataStore(context))
    private val factory = ParameterModule.provideDefaultParameterFactory(
        context, controller, ConfigurationPreference(context.getSharedPreferences("config", 0)),
        Optional.empty(), storage, mockk(relaxed = true)
    )
    /**
     * Three filter definitions keyed by name; each Option lists the category ids it applies to.
     * For category 5, State (orderForSearch 1) comes before Price (2), and Size, which lists only
     * 9, is left out.
     */
    private val definitions = ParametersDefinitionsModel(
        mapOf(
            "filter_float_price" to listOf(
                ParameterModel("Price", ParameterType.PRICE, options = listOf(Option(listOf("5"), orderForSearch = 2)))
            ),
            "filter_enum_state" to listOf(
                ParameterModel(
                    "State", ParameterType.SELECT, values = listOf(ValueModel("New", "new")),
                    options = listOf(Option(listOf("5", "9"), orderForSearch = 1))
                )
            ),
            "filter_enum_size" to listOf(ParameterModel("Size", ParameterType.SELECT, options = listOf(Option(listOf("9")))))
        )
    )

    /**
     * Builds a helper whose mocked API answers getParametersDefinitions("v2") with the given
     * model, or with the three default definitions when none is given.
     */
    private fun helper(result: ParametersDefinitionsModel? = null) = ParameterModule.provideParameterHelper(
        controller,
        mockk { coEvery { getParametersDefinitions("v2") } returns Response.success(result ?: definitions) },
        storage, factory
    )

    @Test
    fun definitionsFetchedAreStoredAndLoadedAtTheNextStart() = runBlocking {
        // Nothing is stored when the test starts.
        assertNull(storage.getParameterDefinitions()?.data)
        helper().updateApiParams("v2")
        // Clearing the controller means the final assertion can pass only through what
        // initApiParams loads back from storage.
        controller.parameters = null

        helper().initApiParams()

        assertEquals(definitions.data!!.keys, controller.params.keys)
    }

    @Test
    fun invalidDefinitionsAreUsedButNotStored() = runBlocking {
        // An empty ParametersDefinitionsModel has no data; it ends up with null data in the
        // controller and nothing in storage.
        helper(ParametersDefinitionsModel()).updateApiParams("v2")

        assertNull(controller.parameters?.data)
        assertNull(storage.getParameterDefinitions()?.data)
    }

    @Test
    fun searchSwapsTheCategoryFieldsAndRestoresAnExternalSearch() {
        controller.parameters = definitions
        // Each tab gets its own fields controller, made from a fresh helper and the shared
        // factory.
        val tabs = ParamFieldsControllerManager { ParamFieldsController(helper(), factory) }
        val search = ParameterModule.provideSearch(tabs, controller, factory, mockk(relaxed = true))
        // A lambda rather than a value, so each read sees the current tab's fields after the
        // latest change.
        val fields = { tabs.currentParamFieldsController.fields }

        // Choosing 9 and then 5 shows that the second choice replaces the first one's filters:
        // Size, which lists only 9, is gone.
        search.setCategoryFieldAndOtherFields(SimpleCategory(id = "9", name = "Clothes"), null)
        search.setCategoryFieldAndOtherFields(SimpleCategory(id = "5", name = "Bikes"), null)
        val afterCategory = fields().keys.filter { it.startsWith("filter") }
        // The category field displays the category's name, not its id.
        val categoryShown = (fields()["category_id"] as CategoryApiParameterField).displayValue
        // The observed search supplies region, category, city and stored parameters; the ranged
        // price key carries a :from suffix.
        search.restoreSearchFieldsFromObservedSearch(object : ExternalParameterProvider {
            override val region: String? = "2"
            override val category: String? = "5"
            override val city: String? = "17"
            override val district: String? = null
            override val observedSearchParameters: Map<String, String>? =
                mapOf("query" to "bike", "filter_float_price:from" to "100", "filter_enum_state" to "new")
            override val locationLabel: String? = "Warszawa"
        })

        assertEquals(listOf("filter_enum_state", "filter_float_price"), afterCategory)
        assertEquals("Bikes", categoryShown)
        // The part after the colon is cut off, leaving the field key.
        assertEquals("filter_float_price", search.extractKeyOnly("filter_float_price:from"))
        // For category 9 the state field allows only the one value its definition declares.
        assertEquals(listOf("new"), (search.generateParameterFieldForCategory("9", "filter_enum_state") as ValueApiParameterField).allowedValues.map { it.value })
        assertEquals("bike", fields()["query"]?.value)
        assertEquals("17", fields()["city_id"]?.value)
        // The :from parameter lands in the range field's from value.
        assertEquals("100", (fields()["filter_float_price"] as RangeApiParameterField).fromValue)
        assertEquals("new", fields()["filter_enum_state"]?.value)
    }
}
