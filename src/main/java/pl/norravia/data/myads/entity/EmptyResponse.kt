/*
 * A serializable class with no properties, so it maps to an empty JSON object.
 */
package pl.norravia.data.myads.entity

import kotlinx.serialization.Serializable

@Serializable
class EmptyResponse
