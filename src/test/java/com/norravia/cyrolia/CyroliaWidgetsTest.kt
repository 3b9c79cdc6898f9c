/*
 * Exercises the parts module's widget layer under Robolectric. GraphQL payloads are parsed by the
 * generated queries and mapped by TaxonomyPostingMapper, and compatibility rows are grouped by
 * CompatibilityMapper. AdCompatibilityViewPresenter decides whether a view is shown or hidden, and
 * WidgetFactoryView and SelectTreeWidget build views inside a started FragmentActivity. The view
 * tests share one helper that makes that activity with a Material Components theme. The last test
 * recreates the activity while a tree dialog is showing and checks that the dialog is gone
 * afterwards.
 */
package com.norravia.cyrolia

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo3.api.parseJsonResponse
import com.cyrolia.impl.graphql.PostingParameterValuesQuery
import com.cyrolia.impl.graphql.PostingParametersQuery
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.domain.entities.mapper.CompatibilityMapper
import com.norravia.cyrolia.impl.infrastructure.repository.interfaces.AdCompatibilityRepository
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.mappers.TaxonomyPostingMapper
import com.norravia.cyrolia.impl.view.presenter.AdCompatibilityViewPresenter
import com.norravia.cyrolia.impl.view.ui.OlxPartNumberView
import com.norravia.cyrolia.impl.view.ui.OlxSearchIndexView
import com.norravia.cyrolia.impl.view.ui.WidgetFactoryView
import com.norravia.cyrolia.impl.view.ui.interfaces.AdCompatibilityView
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.SelectTreeWidget
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.listener.WidgetListener
import com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose.SelectNavigationAllOptionsComposeFragment
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CyroliaWidgetsTest {

    /**
     * setup() starts the activity; views the tests build later with it as context use the theme
     * set here.
     */
    private fun activity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        }

    @Test
    fun `donor-vehicle values are read from the posting-parameter query, a fetch error gives none`() {
        val query = PostingParameterValuesQuery(29, "make")
        // parseJsonResponse reads the payload with no network, and __typename picks the union
        // member: the values here, a fetch error below.
        val values = query.parseJsonResponse(
            """{"data": {"taxonomy": {"attributeValues": {"__typename": "TaxonomyAttributeValues",
                 "values": [{"code": "audi", "label": "Audi", "urn": "u1"}, null, {"code": "bmw", "label": null, "urn": "u2"}]}}}}"""
        ).data
        // The null entry is dropped, and bmw has a null label, so its code "bmw" stands in as the
        // label.
        assertEquals(listOf("audi" to "Audi", "bmw" to "bmw"), TaxonomyPostingMapper().map(values).map { it.code to it.label })

        val error = query.parseJsonResponse(
            """{"data": {"taxonomy": {"attributeValues": {"__typename": "TaxonomyFetchError", "errorCode": 500, "message": "down"}}}}"""
        ).data
        assertEquals(500, error?.taxonomy?.attributeValues?.onTaxonomyFetchError?.errorCode)
        // Both the fetch-error member and null data map to an empty list; adding the two results
        // checks both cases in one assert.
        assertEquals(emptyList<Any>(), TaxonomyPostingMapper().map(error) + TaxonomyPostingMapper().map(null))

        val category = PostingParametersQuery(29).parseJsonResponse(
            """{"data": {"taxonomy": {"__typename": "Taxonomy", "category": {"__typename": "TaxonomyCategory",
                 "code": "cars", "name": "Cars", "id": 29, "conditions": [],
                 "attributes": [{"code": "make", "label": "Make", "type": "select", "values": [{"code": "audi", "label": "Audi"}]}]}}}}"""
        ).data?.taxonomy?.categoryFragment?.category?.onTaxonomyCategory
        assertEquals("make" to "Audi", category?.attributes?.single()?.let { it.code to it.values?.single()?.label })
    }

    @Test
    fun `compatible vehicles are grouped by make and model, engines listed under each`() {
        // Worked example: the two VW Golf V rows merge into one group with both engines in input
        // order. Fuel types are capitalised and engines read "Fuel base (power)". The Audi key has
        // no year range although fromYear is set, since toYear is missing. The VW key has no
        // serie, which leaves a double space. Audi comes out first although VW is listed first.
        val models = CompatibilityMapper.mapToCompatibilityModel(
            listOf(
                Compatibility(make = "VW", model = "Golf", subModel = "V", fromYear = "2003", toYear = "2008", fuelType = "diesel", engineBase = "1.9 TDI", enginePowerOutput = "105 HP"),
                Compatibility(make = "Audi", model = "A3", subModel = "8P", serie = "Sportback", fromYear = "2004", fuelType = "petrol", engineBase = "1.6", enginePowerOutput = "102 HP"),
                Compatibility(make = "VW", model = "Golf", subModel = "V", fromYear = "2003", toYear = "2008", fuelType = "petrol", engineBase = "1.4", enginePowerOutput = "75 HP"),
            )
        )
        assertEquals(
            listOf(
                "Audi A3 8P (Sportback) " to listOf("Petrol 1.6 (102 HP)"),
                "VW Golf V  (2003-2008)" to listOf("Diesel 1.9 TDI (105 HP)", "Petrol 1.4 (75 HP)"),
            ),
            models.map { it.key to it.engines }
        )
    }

    @Test
    fun `an ad's compatibility widget shows only when the part fits some vehicle`() = runBlocking {
        // shown keeps the last visibility call the presenter made; null means it made none.
        class View(override val adId: String) : AdCompatibilityView {
            var shown: Boolean? = null
            override fun makeHidden() { shown = false }
            override fun makeVisible() { shown = true }
        }
        // getValue throws for any id other than 1 and 2.
        val fits = mapOf("1" to listOf(Compatibility(make = "VW")), "2" to emptyList())
        val repository = object : AdCompatibilityRepository {
            override suspend fun getCompatibilityForAd(adId: String) = fits.getValue(adId)
        }

        val withVehicles = View("1")
        val presenter = AdCompatibilityViewPresenter(withVehicles, repository).apply { onInit() }
        // One compatible vehicle makes the view visible and keeps one row of data.
        assertEquals(true to 1, withVehicles.shown to presenter.getCompatibilityData()?.size)

        val none = View("2")
        val empty = AdCompatibilityViewPresenter(none, repository).apply { onInit() }
        assertEquals(false, none.shown)
        // With no vehicles the view is hidden and getCompatibilityData is null rather than an
        // empty list.
        assertNull(empty.getCompatibilityData())
    }

    @Test
    fun `the widget factory builds the part-number field and a plain view for types it lacks`() {
        val activity = activity()
        val factory = WidgetFactoryView(object : SelectTreeWidgetRepository {})
        // The cast throws ClassCastException, and so fails the test, if the factory builds any
        // other view type for PART_NUMBER.
        val partNumber = factory.createViewWithAdId(
            "1", activity.lifecycleScope, Widget.Type.PART_NUMBER, activity, activity.supportFragmentManager,
            alreadySelectedItem = WidgetEntryNode()
        ) as OlxPartNumberView

        assertEquals("partNumber", partNumber.id)
        assertEquals(activity.getString(R.string.part_number), partNumber.findViewById<TextView>(R.id.title).text.toString())
        // the field shows its hint as text, so an untouched field fails the part-number rules' phone check
        assertEquals(false, partNumber.isValid)
        // The class is compared for equality, so only a plain android.view.View passes, not a
        // subclass.
        assertTrue(factory.createView(Widget.Type.PART_RELATED_ADS, activity.lifecycleScope, activity, activity.supportFragmentManager,
            alreadySelectedItem = WidgetEntryNode())::class == android.view.View::class)
    }

    @Test
    fun `the widget factory's search-index view carries its widget id`() {
        val activity = activity()
        val searchIndex = WidgetFactoryView(object : SelectTreeWidgetRepository {}).createView(
            Widget.Type.PART_SEARCH_INDEX, activity.lifecycleScope, activity, activity.supportFragmentManager,
            alreadySelectedItem = WidgetEntryNode()
        ) as OlxSearchIndexView

        assertEquals("searchIndex", searchIndex.id)
    }

    @Test
    fun `a part type chosen in the tree shows on the widget and reaches the listener, clearing resets it`() {
        val activity = activity()
        val states = mutableListOf<Pair<String, Widget.State>>()
        // required is true, so the widget's validity depends on something being selected.
        val widget = SelectTreeWidget.Builder.build(
            context = activity, scope = activity.lifecycleScope, widgetId = "type", isEditing = false,
            currentItem = WidgetEntryNode(), title = "Part type", fm = activity.supportFragmentManager,
            repository = object : SelectTreeWidgetRepository {}, required = true, trackingParameters = emptyMap()
        )
        // Each selection or clear is recorded in call order, so states.last() is the latest state
        // reported.
        widget.onValueSelectedListener = { node, state -> states += node.key to state }

        widget.setSelectItem(WidgetEntryNode("brake-discs", "Brake discs, "))
        assertEquals(true, widget.isValid)
        assertEquals("brake-discs" to Widget.State.VALID, states.last())

        // Clearing reports an empty key with PRISTINE, not INVALID, although the widget is
        // required.
        widget.clear()
        assertEquals("" to Widget.State.PRISTINE, states.last())
        assertTrue(widget.selectedValue.isEmpty())
    }

    @Test
    fun `a part-type dialog open when the screen is recreated closes instead of failing the restore`() {
        // The dialog takes a listener, but none of its calls matter here, so every member does
        // nothing.
        val widget = object : WidgetListener {
            override fun setSelectBreadcrumbText(breadcrumbText: CharSequence?) = Unit
            override fun setSelectItem(item: WidgetEntryNode) = Unit
            override fun addDialogToStack(dialog: DialogFragment) = Unit
            override fun dismissAllDialogs() = Unit
        }
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        SelectNavigationAllOptionsComposeFragment(
            "Part type", "Select", WidgetEntryNode("*", "All parts"), repository = object : SelectTreeWidgetRepository {},
            widgetListener = widget, trackingParameters = mutableMapOf(), itemsToBeDisplay = emptyList()
        ).show(screen.get().supportFragmentManager, "part type")
        // Idling the main looper runs the pending show transaction, so the dialog is attached
        // before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()

        // After recreation the fragment manager would normally restore the shown dialog from saved
        // state; finding no fragment under its tag shows it was closed instead.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("part type"))
    }
}
