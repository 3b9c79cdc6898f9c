/*
 * Converts the cache map to and from plain text, writing each entry as key=enumName and joining
 * entries with commas. writeTo follows the map's iteration order, and readFrom rebuilds entries in
 * text order, so the recency order that trimming relies on survives a round trip.
 */
package com.norravia.buyoptions

import androidx.datastore.core.Serializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.io.readText
import kotlin.io.use

internal object SelectedBuyOptionCacheSerializer : Serializer<Map<String, BuyOption>> {
    override val defaultValue: LinkedHashMap<String, BuyOption> = LinkedHashMap()

    override suspend fun readFrom(input: InputStream): Map<String, BuyOption> =
        input.reader()
            .readText()
            .let {
                // An empty map is written as empty text, and it must read back as empty here,
                // because splitting "" would produce an entry with no "=" and fail.
                if (it.isEmpty()) {
                    emptyMap()
                } else {
                    it.split(",")
                        .map { line -> line.split("=") }
                        .associate { entries ->
                            entries[0] to BuyOption.valueOf(entries[1])
                        }
                }
            }

    @Throws(IOException::class)
    override suspend fun writeTo(t: Map<String, BuyOption>, output: OutputStream) {
        output.writer().use {
            it.write(
                t
                    .map { entry ->
                        "${entry.key}=${entry.value.name}"
                    }.joinToString(",")
            )
        }
    }
}
