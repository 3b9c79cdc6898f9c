/*
 * DeliveryUserAddress and its bg counterpart are written with Java object streams and read back,
 * to check that nested office points come through. roundTrip writes the value into a byte array
 * and reads a new object from it, so the classes and their list contents must be
 * java.io.Serializable or the write throws NotSerializableException.
 */
package pl.velvolin.data.delivery.adding

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.norravia.delivery.bg.data.adding.DeliveryPoint as BgDeliveryPoint
import com.norravia.delivery.bg.data.adding.DeliveryUserAddress as BgDeliveryUserAddress

@RunWith(RobolectricTestRunner::class)
class DeliveryUserAddressTest {

    private fun roundTrip(value: Any): Any {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }

    @Test
    fun `an address with office points survives Java serialization`() {
        val address = roundTrip(
            DeliveryUserAddress(title = "Home", officePoints = listOf(DeliveryPoint(name = "Office", officeCode = "S1", machine = 1)))
        ) as DeliveryUserAddress
        assertEquals("S1", address.officePoints?.single()?.officeCode)
        // machine = 1 reads back as isMachine true.
        assertTrue(address.officePoints!!.single().isMachine)

        val bgAddress = roundTrip(
            BgDeliveryUserAddress(title = "Home", officePoints = listOf(BgDeliveryPoint(name = "Office", officeCode = "S2")))
        ) as BgDeliveryUserAddress
        assertEquals("S2", bgAddress.officePoints?.single()?.officeCode)
    }
}
