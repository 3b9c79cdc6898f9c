/*
 * Wraps one untyped payload; without a serialization annotation, it cannot use kotlinx
 * serialization.
 */
package com.solrarel.advertising.baxterandroid.data.entities

data class BaxterConfigRequest(
    val any: Any
)
