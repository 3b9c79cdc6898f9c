/*
 * Changes a buffer's byte order only while it still has readable bytes.
 */
package kotlinx.io.core

internal fun IoBuffer.setByteOrderForNonEmpty(newOrder: ByteOrder) {
    if (canRead()) byteOrder = newOrder
}
