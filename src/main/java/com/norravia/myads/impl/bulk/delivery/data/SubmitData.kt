/*
 * Models a bulk delivery submission along two axes. All targets ads by list type and filters and
 * sets a selection for all of them, while Individual carries only explicit updates. Weight
 * variants also list providers.
 */
package com.norravia.myads.impl.bulk.delivery.data

import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.bulk.actions.filters.Filters

sealed interface SubmitData {
    sealed class All(
        val listType: MyAdListType,
        val filters: Filters,
    ) : SubmitData {
        /**
         * Weight uses one Int for allSelection and one Int per key in manualUpdates.
         */
        class Weight(
            listType: MyAdListType,
            filters: Filters,
            val providers: List<String>,
            val allSelection: Int,
            val manualUpdates: Map<Int, Int>
        ) : All(listType, filters)

        /**
         * Bands uses a list of strings for allSelection and for each key in manualUpdates.
         */
        class Bands(
            listType: MyAdListType,
            filters: Filters,
            val allSelection: List<String>,
            val manualUpdates: Map<Int, List<String>>,
        ) : All(listType, filters)
    }

    /**
     * Individual variants have no list type, filters or allSelection, only the updates map.
     */
    sealed interface Individual : SubmitData {
        class Weight(
            val providers: List<String>,
            val updates: Map<Int, Int>
        ) : Individual

        class Bands(
            val updates: Map<Int, List<String>>,
        ) : Individual
    }
}
