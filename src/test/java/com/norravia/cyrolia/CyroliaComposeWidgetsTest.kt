/*
 * Renders the ad page's part-compatibility widget through WidgetComposableFactoryView under a
 * Compose test rule and checks the text it shows. The seller-settings and select-tree repositories
 * are stubs that answer with nothing. The vehicle list is an empty snapshot-state list, and the
 * fragment manager comes from a real activity, so what is shown comes from the AdCompatibility and
 * the message passed in. After a click on "Part numbers" the part number must be on screen, and
 * the empty vehicle list must show the given message under "Compatible vehicles".
 */
package com.norravia.cyrolia

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.norravia.cyrolia.impl.domain.entities.AdCompatibility
import com.norravia.cyrolia.impl.view.ui.WidgetComposableFactoryView
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import com.norravia.cyrolia.infrastructure.repository.PostingParameterTaxonomyValue
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.utils.TrackingWrapper
import com.norravia.cyrolia.view.ui.OLXComposeUiState
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository
import com.norravia.design.core.compose.OlxTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CyroliaComposeWidgetsTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Every answer is empty, so neither seller settings nor donor-vehicle data can add anything to
     * the rendered widget.
     */
    private val sellerSettings = object : SellerSettingsRepository {
        override suspend fun fetchSellerSettingsBasedOn(adID: String) = ""
        override suspend fun fetchDonorVehicleBasedOn(categoryId: String) = ""
        override suspend fun fetchDonorVehicleAttributesBasedOn(categoryId: Int, attributeCode: String, parentPath: String) =
            emptyList<PostingParameterTaxonomyValue>()
    }

    @Test
    fun `the ad page lists the part's compatibility rows, with a message when no vehicle is listed`() {
        // CreateView takes a FragmentManager, so one is taken from a FragmentActivity that setup()
        // has driven through its lifecycle.
        val fragmentManager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // A snapshot-state list can be observed by the composition. It stays empty here, which is
        // the case where the widget shows the message passed to CreateView.
        val vehicles = mutableStateListOf<Compatibility>()
        compose.setContent {
            // the ad page shows its widgets inside the design system's theme
            OlxTheme {
            // An empty object works as SelectTreeWidgetRepository because the interface leaves
            // nothing that must be overridden; the third argument is the text checked later as the
            // empty-list message.
            WidgetComposableFactoryView(object : SelectTreeWidgetRepository {}).CreateView(
                Modifier, Widget.Type.PART_COMPATIBILITY_AD_PAGE_V2, "No vehicles listed", LocalContext.current,
                AdCompatibility(CompatibilityData(partNumber = "1K0615301")), vehicles, fragmentManager,
                rememberCoroutineScope(), WidgetSpec(), WidgetEntryNode(), {}, null, null, emptyList(),
                TrackingWrapper(), OLXComposeUiState(isCollapsed = false), sellerSettings, {}, {}
            )
            }
        }

        // The click comes before the part-number check, and the remaining headings are checked
        // after it.
        compose.onNodeWithText("Part numbers").performClick()
        compose.onNodeWithText("1K0615301").assertExists()
        compose.onNodeWithText("Compatible vehicles").assertExists()
        compose.onNodeWithText("No vehicles listed").assertExists()
        compose.onNodeWithText("Important information").assertExists()
    }
}
