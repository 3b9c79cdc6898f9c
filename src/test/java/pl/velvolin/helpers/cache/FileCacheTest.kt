/*
 * Round-trips a posting draft through FileCache under the key "postingad". Written fields read
 * back in order, with their subclass and display value. A file aged two days and a removed entry
 * both read as null.
 */
package pl.velvolin.helpers.cache

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.syletia.olx.posting.models.ParameterField
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.data.fields.ValueParameterField

/** The unfinished ad's draft: its fields come back in their order and values, until removed or a day old. */
@RunWith(RobolectricTestRunner::class)
class FileCacheTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun `the posting form's draft is read back as written, and not once removed or too old`() {
        // A linked map keeps insertion order, which the key-list check relies on.
        val fields = linkedMapOf<String, ParameterField>(
            "title" to ParameterField("title", "Title", null).apply { value = "Bike" },
            "state" to ValueParameterField("state", "state", "State", null).apply { value = "used"; displayValue = "Used" },
        )
        FileCache.writePostingAd(context, "postingad", fields)

        // The last argument is a maximum age; the aging step below treats it as seconds, so 86400
        // is one day.
        val draft = FileCache.readPostingAd(context, "postingad", 86400)!!
        assertEquals(listOf("title", "state"), draft.keys.toList())
        assertEquals("Bike", draft["title"]?.value)
        assertEquals("Used", (draft["state"] as ValueParameterField).displayValue)

        // Backdates the draft's file by two days (2 × 86400 × 1000 ms), past the one-day limit.
        File(context.cacheDir, "postingad").setLastModified(System.currentTimeMillis() - 2 * 86400 * 1000L)
        assertNull(FileCache.readPostingAd(context, "postingad", 86400))

        // Rewritten first, so the null below comes from the removal and not from the old
        // timestamp.
        FileCache.writePostingAd(context, "postingad", fields)
        FileCache.removeCache(context, "postingad")
        assertNull(FileCache.readPostingAd(context, "postingad", 86400))
    }
}
