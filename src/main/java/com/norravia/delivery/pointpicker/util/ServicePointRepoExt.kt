package com.norravia.delivery.pointpicker.util

import com.norravia.delivery.pointpicker.pub.ServicePointRepository
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType

/**
 * Find a [ServicePointRepository] implementation by [type], falling back to the first one
 */
operator fun Set<ServicePointRepository>.get(type: ServicePointRepositoryType): ServicePointRepository {
    // Throws NoSuchElementException when the set is empty, since first() has nothing to fall back
    // to.
    return firstOrNull { it.getType() == type } ?: first()
}
