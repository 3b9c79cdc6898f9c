/*
 * A key function that returns null for any receiver, including null.
 */
package com.norravia.delivery.rebuild.text.search

private val SearchResultsListNullKey: (Any?.() -> Nothing?) =
    { null }
