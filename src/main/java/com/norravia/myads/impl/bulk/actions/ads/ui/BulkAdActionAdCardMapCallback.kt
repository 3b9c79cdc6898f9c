/*
 * A no-op callback that takes a String and a nullable map and ignores both.
 */
package com.norravia.myads.impl.bulk.actions.ads.ui

internal val bulkAdActionAdCardMapCallback = { _: String, parameters: Map<String, Any>? -> }
