/*
 * A function object that forwards each removed Filters.Filter to the bound FiltersViewModel's
 * onFilterRemoved.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.filters.Filters
import com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel

internal class FilterRemovedAction(
    private val receiver: FiltersViewModel
) : (Filters.Filter) -> Unit by receiver::onFilterRemoved
