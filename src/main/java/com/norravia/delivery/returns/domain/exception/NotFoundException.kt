/*
 * One shared Throwable instance for a missing item, without per-case data.
 */
package com.norravia.delivery.returns.domain.exception

object NotFoundException : Throwable(message = "Item was not found")
