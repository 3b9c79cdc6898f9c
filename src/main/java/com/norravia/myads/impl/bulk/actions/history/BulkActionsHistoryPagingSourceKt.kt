/*
 * Number of history entries asked for in each page, and the step between page offsets.
 */
package com.norravia.myads.impl.bulk.actions.history

const val BULK_ACTION_HISTORY_PAGE_SIZE = 1000
