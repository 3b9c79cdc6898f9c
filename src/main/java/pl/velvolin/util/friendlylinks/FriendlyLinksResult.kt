/*
 * Serializable holder pairing optional string parameters with an optional location; both fields
 * default to null.
 */
package pl.velvolin.util.friendlylinks

import java.util.HashMap
import kotlinx.serialization.Serializable

@Serializable
data class FriendlyLinksResult(
    val params: HashMap<String, String>? = null,
    val location: FriendlyLinksResponse.Names.Location? = null,
)
