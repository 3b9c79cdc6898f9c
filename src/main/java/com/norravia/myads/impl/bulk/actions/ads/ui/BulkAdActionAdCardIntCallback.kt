/*
 * A no-op callback that takes an Int index and ignores it.
 */
package com.norravia.myads.impl.bulk.actions.ads.ui

internal val bulkAdActionAdCardIntCallback = { index: Int -> }
