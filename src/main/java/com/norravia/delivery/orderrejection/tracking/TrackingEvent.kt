/*
 * Steps of the rejection flow that name providers turn into tracked event names.
 */
package com.norravia.delivery.orderrejection.tracking

enum class TrackingEvent {
    CONFIRMATION_CONFIRM, CONFIRMATION_CANCEL,
    REASON_SKIP, REASON_CONFIRM, REASON_ERROR
}
