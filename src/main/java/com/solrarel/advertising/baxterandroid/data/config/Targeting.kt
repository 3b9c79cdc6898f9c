/*
 * Serializable targeting list; an absent map key decodes as an empty list.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

@Serializable
internal class Targeting(val map: List<TargetingObject> = emptyList())
