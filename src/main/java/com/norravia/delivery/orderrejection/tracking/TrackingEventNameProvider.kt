/*
 * Single-method interface that turns a TrackingEvent into its event name; a lambda can implement
 * it.
 */
package com.norravia.delivery.orderrejection.tracking

fun interface TrackingEventNameProvider {
    operator fun invoke(event: TrackingEvent): String
}
