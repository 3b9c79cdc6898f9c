/*
 * Reads a little-endian short, reversing bytes unless the input's order is already little-endian.
 */
package kotlinx.io.core

private fun Input.getByteOrderDeprecated(): ByteOrder = this.byteOrder

public fun Input.readShortLittleEndian(): Short = if (getByteOrderDeprecated() == ByteOrder.LITTLE_ENDIAN) {
    readShort()
} else {
    java.lang.Short.reverseBytes(readShort())
}
