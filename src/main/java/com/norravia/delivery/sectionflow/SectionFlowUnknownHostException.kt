/*
 * Wraps a throwable as the cause to mark unknown-host failures.
 */
package com.norravia.delivery.sectionflow

data class SectionFlowUnknownHostException(val error: Throwable) : Throwable(error)
