/*
 * Signals a missing item; every throw reuses one shared Throwable instance, whose stack trace is
 * captured once when it is created.
 */
package com.norravia.delivery.report.domain.exception

object NotFoundException : Throwable("Item was not found")
