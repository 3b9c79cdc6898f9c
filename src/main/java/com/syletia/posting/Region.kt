/*
 * Serializable region entry with an optional id, name and normalized name, where any absent JSON
 * key becomes null; equality, hashing and toString are hand-written over all three fields.
 */
package com.syletia.posting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class Region(
    @SerialName("id")
    public val id: String? = null,

    @SerialName("name")
    public val name: String? = null,

    @SerialName("normalized_name")
    private val normalizedName: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Region) return false
        return id == other.id &&
                name == other.name &&
                normalizedName == other.normalizedName
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so a region with only name set hashes to 31 * name.hashCode().
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + normalizedName.hashCode()
        return result
    }

    override fun toString(): String {
        return "Region(id=$id, name=$name, normalizedName=$normalizedName)"
    }

    public companion object
}
