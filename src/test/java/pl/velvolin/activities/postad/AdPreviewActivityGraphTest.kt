/*
 * Launches AdPreviewActivity with an Ad built in memory and null rating and clause extras, lets
 * the main looper run so the screen can bind, then reads its views. The first test checks the
 * title, the formatted price and the pager's page count. It then moves the pager to the second
 * photo, clicks the page on screen, and reads the intent Robolectric recorded to check the gallery
 * target, the ad id and the position. The second test checks only that a job ad with a salary
 * parameter keeps the price container visible.
 */
package pl.velvolin.activities.postad

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.common.data.openapi.parameters.AdParam
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.tablica.R
import pl.velvolin.activities.GalleryActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The posting form's ad preview, started as the form starts it (the ad, the rating and the clause as extras):
 * it shows the ad, and a tap on a photo opens the full-screen gallery at that photo.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class AdPreviewActivityGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `the preview shows the ad's title, price and photos, and a tapped photo opens the gallery there`() {
        // Three distinct photo links give the pager three pages, which the count check below
        // relies on.
        val photos = (1..3).map { AdPhoto("http://127.0.0.1:9/photo$it;s={width}x{height}") }
        val price = AdParam("price", "Price", "price", hashMapOf("value" to 1200, "currency" to "PLN"))
        val ad = Ad(id = "9002", title = "Red bike", photos = photos, params = listOf(price))
        // The null extras carry explicit casts so that Kotlin picks the Parcelable and String
        // overloads of putExtra, since a bare null would be ambiguous between overloads.
        val intent = Intent(application, AdPreviewActivity::class.java)
            .putExtra("ad", ad)
            .putExtra("rating", null as android.os.Parcelable?)
            .putExtra("gdpr_clause", null as String?)

        // use closes the scenario after the block, so the activity is destroyed before the next
        // test starts.
        ActivityScenario.launch<AdPreviewActivity>(intent).use { scenario ->
            scenario.onActivity {
                // Advances the main looper's clock by two seconds, which also runs delayed posts,
                // so whatever the screen schedules in that window has bound before the assertions.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
                assertEquals("Red bike", it.findViewById<TextView>(R.id.title).text.toString())
                assertEquals("1\u00a0200 PLN", it.findViewById<TextView>(R.id.price).text.toString())
                val pager = it.findViewById<ViewPager>(R.id.galleryPager)
                assertEquals(3, pager.adapter!!.count)
                // false skips the scroll animation so the move happens at once, and the idle that
                // follows lets the pager lay out its pages.
                pager.setCurrentItem(1, false)
                ShadowLooper.idleMainLooper()
                // ViewPager keeps neighbouring pages as children too, so the page on screen is the
                // one child whose left edge equals the pager's scroll offset, and single fails if
                // none or several match.
                val page = (0 until pager.childCount).map(pager::getChildAt).single { child -> child.left == pager.scrollX }
                page.performClick()

                // nextStartedActivity pops the intent that the click started; if nothing was
                // started it is null and the next line throws.
                val started = shadowOf(it).nextStartedActivity
                assertEquals(GalleryActivity::class.java.name, started.component!!.className)
                assertEquals("9002", started.getStringExtra(GalleryActivity.INTENT_AD_ID))
                // The default of -1 makes a missing extra fail instead of passing as 0.
                assertEquals(1, started.getIntExtra("currentPosition", -1))
            }
        }
    }

    @Test
    fun `the preview of a job ad shows its salary`() {
        val salary = AdParam("salary", "Salary", "salary", hashMapOf("from" to 3000, "to" to 5000, "currency" to "PLN", "arranged" to false, "gross" to true, "type" to "monthly"))
        val ad = Ad(id = "9003", title = "Cook", category = Ad.Category(id = "1", type = "job"), params = listOf(salary))
        val intent = Intent(application, AdPreviewActivity::class.java)
            .putExtra("ad", ad)
            .putExtra("rating", null as android.os.Parcelable?)
            .putExtra("gdpr_clause", null as String?)

        ActivityScenario.launch<AdPreviewActivity>(intent).use { scenario ->
            scenario.onActivity {
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
                assertEquals(View.VISIBLE, it.findViewById<View>(R.id.priceContainer).visibility)
            }
        }
    }
}
