package com.syletia.chat.impl.map

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syletia.chat.impl.actions.ChatActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The map of a location message, opened as the conversation opens it (ChatActions.openMapActivity): the screen
 * shows its directions button, which hands the location to the maps app; a location without coordinates closes it.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ConversationMapActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The intent that a conversation's location message starts (its context is the conversation's activity). */
    private fun openedMap(latitude: Double, longitude: Double): Intent {
        val conversation = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatActions.openMapActivity(conversation, latitude, longitude)
        return shadowOf(conversation).nextStartedActivity
    }

    @Test
    fun mapShowsDirectionsToTheSharedLocation() {
        val activity = Robolectric.buildActivity(ConversationMapActivity::class.java, openedMap(52.23, 21.01)).setup().get()

        compose.onNodeWithText("Directions").performClick()

        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("google.navigation:q=52.23,21.01", directions.dataString)
        assertEquals(ConversationMapActivity.COM_GOOGLE_ANDROID_APPS_MAPS, directions.`package`)
    }

    @Test
    fun locationWithoutCoordinatesClosesTheMap() {
        val activity = Robolectric.buildActivity(ConversationMapActivity::class.java, openedMap(0.0, 21.01)).setup().get()

        assertTrue(activity.isFinishing)
    }
}
