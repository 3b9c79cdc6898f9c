/*
 * Builds a tracker with a fixed clock that discards every event.
 */
package com.norravia.delivery.checkout.adpage.tracking

internal fun NoOpAdPageTracker() = AdPageTracker({ 1 }, { _, _ -> })
