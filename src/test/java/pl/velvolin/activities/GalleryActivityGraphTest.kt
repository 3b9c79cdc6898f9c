/*
 * Checks that the gallery shows the photos of an ad taken from the graph's CurrentAdsController
 * and returns the page last shown. The test reaches into the Hilt-generated component by
 * reflection to get the same controller the activity reads, and fills it with one three-photo ad.
 * It then builds the gallery's intent with that ad's id and position 1 and launches it for a
 * result. The ad is added before the launch so that the id in the intent has something to resolve
 * to.
 */
package pl.velvolin.activities

import android.app.Activity
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdPhoto
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.ParameterizedType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The full-screen gallery as the ad preview opens it on a photo's tap: the ad is handed to the graph's
 * CurrentAdsController and the gallery is started with its id and the tapped photo's position.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class GalleryActivityGraphTest {

    /**
     * The application built by the runner, which also owns the Hilt component read below.
     */
    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The graph's singleton CurrentAdsController, which the ad screens fill before they open the gallery. */
    private fun currentAdsController(): CurrentAdsController {
        // Casting the application to GeneratedComponentManager exposes the component its
        // injections come from.
        val component = (application as GeneratedComponentManager<*>).generatedComponent()
        // Picks the one declared field whose generic type has CurrentAdsController as its first
        // type argument; single throws if no field or more than one field matches.
        val field = component.javaClass.declaredFields.single {
            val type = it.genericType
            type is ParameterizedType && type.actualTypeArguments[0] == CurrentAdsController::class.java
        }
        field.isAccessible = true
        // The field holds a javax.inject.Provider; get on it yields the controller, so the
        // activity sees the ad added here.
        return (field.get(component) as javax.inject.Provider<*>).get() as CurrentAdsController
    }

    @Test
    fun `an ad's photos open full screen at the tapped one, and back hands the page shown to the caller`() {
        // Three photos, so positions 0 to 2.
        val photos = (1..3).map { AdPhoto("http://127.0.0.1:9/photo$it;s={width}x{height}") }
        currentAdsController().addAll(listOf(Ad(id = "9001", title = "Bike", photos = photos)))
        // Position 1 is the tapped photo, the second of three.
        val intent = GalleryActivity.prepareIntent(application, 1, "9001", true, null, null, null, false)

        ActivityScenario.launchActivityForResult<GalleryActivity>(intent).use { scenario ->
            scenario.onActivity {
                // Runs queued main-thread work so the pager has its adapter and first page before
                // the checks.
                ShadowLooper.idleMainLooper()
                val pager = it.findViewById<ViewPager2>(R.id.pager)
                assertEquals(3, pager.adapter!!.itemCount)
                assertEquals(1, pager.currentItem)
                // The labels count from one: page index 1 shows as "2" of "3".
                assertEquals("2", it.findViewById<TextView>(R.id.photoPosition).text)
                assertEquals("3", it.findViewById<TextView>(R.id.photosCounter).text)
                // Passing false skips the smooth scroll, so the page changes at once and the label
                // is checked without idling.
                pager.setCurrentItem(2, false)
                assertEquals("3", it.findViewById<TextView>(R.id.photoPosition).text)
                // Back finishes the gallery with the current page as its result.
                it.onBackPressed()
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // The result carries the page shown at back, 2, not the opening position 1; -1 would
            // mean the extra is missing.
            assertEquals(2, scenario.result.resultData.getIntExtra(GalleryActivity.RESULT_IMAGE_POSITION, -1))
        }
    }
}
