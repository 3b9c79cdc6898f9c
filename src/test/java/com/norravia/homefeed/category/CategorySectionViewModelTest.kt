/*
 * Checks which UI events the category strip's view model emits for three user actions. Each test
 * goes through events, which builds a real activity so the view model comes from that activity's
 * ViewModelProvider, subscribes to uiEvents before the action runs, then drains the main looper
 * before reading what arrived.
 */
package com.norravia.homefeed.category

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norravia.apprating.AppRatingActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The home feed's category strip, its view model built by the program's own graph (categories,
 * search fields, view type, jobs homepage helper) for a Hilt screen.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class CategorySectionViewModelTest {

    /**
     * Runs action against a view model owned by a freshly set-up activity and returns every event
     * collected by the time the main looper is idle; an action that emits nothing yields an empty
     * list.
     */
    private fun events(action: (CategorySectionViewModel) -> Unit): List<CategorySectionViewModel.UiEvents> {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[CategorySectionViewModel::class.java]
        val events = mutableListOf<CategorySectionViewModel.UiEvents>()
        // The collector is launched before action runs, so events emitted during the action itself
        // can reach the list.
        activity.lifecycleScope.launch { model.uiEvents.collect { events += it } }
        action(model)
        // Runs pending main-thread work, including the collector's resumptions, before the list is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `see all opens the category chooser`() {
        val events = events { it.onSeeAllCategories() }
        assertEquals(listOf(CategorySectionViewModel.UiEvents.SeeAllCategories), events)
    }

    @Test
    fun `the feed-the-dog tile opens its campaign page`() {
        val event = events { it.onFeedTheDogCategorySelected() }.single()
        assertTrue(event is CategorySectionViewModel.UiEvents.OpenWebLink)
        assertEquals("https://www.promo-campaign.example/", (event as CategorySectionViewModel.UiEvents.OpenWebLink).url)
    }

    @Test
    fun `an unknown category id opens nothing`() {
        // An id that matches no category must produce no event at all, not an error event.
        assertEquals(emptyList<CategorySectionViewModel.UiEvents>(), events { it.openCategory("no-such-id") })
    }
}
