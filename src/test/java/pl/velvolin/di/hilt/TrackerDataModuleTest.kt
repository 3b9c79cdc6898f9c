package pl.velvolin.di.hilt

import com.norravia.common.tracker.TrackerData
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvolin.tracker2.extensions.impl.SafeDealTrackerDataImpl
import pl.velvolin.tracker2.extensions.impl.TouchPointTrackerDataImpl

class TrackerDataModuleTest {
    private val touchPoint = TouchPointTrackerDataImpl()

    private fun trackerData(): TrackerData = TrackerDataModule.provideTrackerData(
        mockk(relaxed = true), mockk(), mockk(), mockk(), touchPoint, SafeDealTrackerDataImpl()
    )

    @Test
    fun previousTouchPointPageIsCopiedOnlyWhereTheEventSetNone() {
        val pageView = trackerData().apply {
            previousTouchPointPage()
            setCurrentTouchPointPage("home")
        }
        val click = trackerData().apply { previousTouchPointPage() }
        val ownPage = trackerData().apply {
            touchPointPage("buypackage")
            previousTouchPointPage()
        }

        assertEquals(emptyMap<String, Any>(), pageView.data)
        assertEquals("home", click.data["touch_point_page"])
        assertEquals("buypackage", ownPage.data["touch_point_page"])
    }
}
