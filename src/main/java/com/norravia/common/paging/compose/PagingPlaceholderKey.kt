/*
 * Grid key for paged items not yet loaded; two keys are equal when their indexes match.
 */
package com.norravia.common.paging.compose

internal data class PagingPlaceholderKey(val index: Int)
