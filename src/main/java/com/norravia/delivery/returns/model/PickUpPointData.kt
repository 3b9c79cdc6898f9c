/*
 * Holds a list of PickUpPoint values and, like PickUpPoint, is not marked Serializable.
 */
package com.norravia.delivery.returns.model

data class PickUpPointData(
    val data: List<PickUpPoint>,
)
