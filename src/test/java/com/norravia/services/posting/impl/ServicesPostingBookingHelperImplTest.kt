/*
 * Renders the composables of ServicesPostingBookingHelperImpl in a real ComponentActivity and
 * checks what they show and report through their callbacks. The views get their view models from
 * LocalViewModelStoreOwner, so the test provides an owner whose factory builds
 * PostingCalendarSwitchViewModel from real use cases over stub flags and config, and a
 * PostingSpecializationsViewModel for any other class. Each test sets content once through show,
 * finds nodes by text or by toggleable semantics, and checks what the callbacks received. The
 * activity is created in show and taken down after each test.
 */
package com.norravia.services.posting.impl

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple
import com.norravia.design.core.compose.OlxTheme
import com.norravia.services.posting.SpecializationPosting
import com.norravia.services.posting.impl.calendar.domain.usecase.GetAdCalendarVisibilityUseCase
import com.norravia.services.posting.impl.calendar.domain.usecase.GetBookingCalendarVisibilityUseCase
import com.norravia.services.posting.impl.calendar.ui.PostingCalendarSwitchViewModel
import com.norravia.services.posting.impl.specializations.ui.PostingSpecializationsViewModel
import com.norravia.services.posting.model.VisibilityCalendarSwitchParams
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// After the switch test, later compose tests in the same sandbox never see compose idle again, so
// that test runs last, and the class gets a sandbox of its own (its package is instrumented) so
// that other classes' compose tests do not share it.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(instrumentedPackages = ["com.norravia.services.posting.impl"])
@RunWith(RobolectricTestRunner::class)
class ServicesPostingBookingHelperImplTest {

    /**
     * An empty rule hosts no activity of its own; it finds nodes in whatever content the activity
     * sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Category "1" offers the availability calendar; ad "7" has switched its calendar off. */
    private val config = object : ServicesFeaturesConfigHelper {
        override suspend fun getServicesFeaturesConfig() = Unit
        override suspend fun isServicesBookingAvailabilityEnabled(categoryId: String?) = categoryId == "1"
        override suspend fun getAdAvailabilityCalendar(adId: String) = false
        override suspend fun isAdCalendarEnabled(adId: String) = adId != "7"
        override suspend fun isStrCategory(categoryId: String?) = false
        override suspend fun isServicesBookingCalendarEnabled(categoryId: String?) = categoryId == "1"
    }
    /**
     * Every flag is on, so whether the calendar switch shows depends only on the category config.
     */
    private val flags = object : ExperimentHelper {
        override fun isFeatureFlagEnabled(key: String) = true
        override fun isBVariantOfABExperiment(key: String) = false
        override fun getABCExperimentResult(key: String) = Triple(true, false, false)
        override fun getABCDExperimentResult(key: String) = Quadruple(true, false, false, false)
        override fun getRawExperimentVariant(key: String) = "a"
    }

    /** Stands in for Hilt's view model factory. */
    private val owner = object : ViewModelStoreOwner, androidx.lifecycle.HasDefaultViewModelProviderFactory {
        // JUnit builds a new test object for every test, so each test gets a new store and no view
        // model carries over from one test to the next.
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
                PostingCalendarSwitchViewModel::class.java -> PostingCalendarSwitchViewModel(
                    GetBookingCalendarVisibilityUseCase(flags, config), GetAdCalendarVisibilityUseCase(config)
                )
                else -> PostingSpecializationsViewModel()
            } as T
        }
    }

    /**
     * The class under test takes no dependencies.
     */
    private val helper = ServicesPostingBookingHelperImpl()

    /**
     * Only the controller exists here; the activity is not created until show calls setup.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        // Ends the lifecycle started by setup, so each test's activity and composition are
        // disposed before the next test.
        activity.pause().stop().destroy()
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        // setup creates, starts and resumes the activity before content is set. The owner is
        // provided outside the theme, so every view model lookup inside content goes through the
        // stub factory.
        activity.setup().get().setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { OlxTheme { content() } }
        }
    }

    @Test
    fun `posting shows the calendar switch in its saved state and reports changes`() {
        val reported = mutableListOf<VisibilityCalendarSwitchParams>()
        val clicks = mutableListOf<Boolean>()
        // Ad "7" has switched its calendar off and category "1" offers the availability calendar,
        // so the switch shows and starts off.
        show { helper.GetPostingBookingView("7", "1", { clicks += it }, { reported += it }) }

        compose.onNodeWithText("Booking calendar").assertExists()
        // The first toggleable node is the switch; it starts off because the ad's saved setting is
        // off, and the click turns it on.
        compose.onAllNodes(isToggleable()).onFirst().assertIsOff().performClick()
        // The click callback receives the new checked state, true.
        assertEquals(listOf(true), clicks)
        assertEquals(VisibilityCalendarSwitchParams(true, false), reported.last())
    }

    @Test
    fun `posting hides the switch for other categories and a new ad starts switched on`() {
        val reported = mutableListOf<VisibilityCalendarSwitchParams>()
        // Ad "0" keeps its calendar on, but category "2" offers no availability calendar.
        show { helper.GetPostingBookingView("0", "2", {}, { reported += it }) }
        // Waits for the loads and the recomposition to finish; otherwise the absence check could
        // pass simply because nothing has loaded yet.
        compose.waitForIdle()
        compose.onNodeWithText("Booking calendar").assertDoesNotExist()
        // For a hidden switch the last reported params are (false, true); per the test name, a new
        // ad starts switched on.
        assertEquals(VisibilityCalendarSwitchParams(false, true), reported.last())
    }

    @Test
    fun `posting lists specializations and reports the checked one`() {
        val clicked = mutableListOf<String>()
        show {
            // Keys are ids and values hold a label and a checked flag: "a" starts unchecked and
            // "b" checked.
            helper.GetSpecializationsBookingView(
                mapOf("a" to SpecializationPosting("Plumbing", false), "b" to SpecializationPosting("Tiling", true)),
                { clicked += it }
            )
        }
        compose.onNodeWithText("Tiling").assertExists()
        // The first toggleable node is Plumbing, the first entry of the map, and clicking it
        // reports its key "a".
        compose.onAllNodes(isToggleable()).onFirst().assertIsOff().performClick()
        assertEquals(listOf("a"), clicked)
        // After the click the same node reads as on, so the view shows the new checked state.
        compose.onAllNodes(isToggleable()).onFirst().assertIsOn()
    }
}
