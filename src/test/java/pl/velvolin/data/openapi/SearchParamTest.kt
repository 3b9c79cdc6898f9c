/*
 * Round-trips a SearchParam through an Android Parcel, as Robolectric provides it, and checks that
 * its name and its values come back.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchParamTest {

    @Test
    fun `a search param written as a parcelable reads back with its name and values`() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(SearchParam("Price", "price", mapOf("price:from" to "10"), "from 10"), 0)
        // Rewinds to the start because reading begins at the current position, which sits just
        // after the written data.
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<SearchParam<*>>(SearchParam::class.java.classLoader)
        parcel.recycle()

        assertEquals("price", read?.name)
        assertEquals("10;", read?.getStringValue())
    }
}
