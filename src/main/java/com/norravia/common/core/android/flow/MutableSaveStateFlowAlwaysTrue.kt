package com.norravia.common.core.android.flow

import java.io.Serializable

/**
 * Predicate that always returns true for all values.
 */
internal object MutableSaveStateFlowAlwaysTrue : (Serializable) -> Boolean {
    /**
     * Accepts every value, so nothing passed through this predicate is ever filtered out.
     */
    override fun invoke(it: Serializable): Boolean = true

}
