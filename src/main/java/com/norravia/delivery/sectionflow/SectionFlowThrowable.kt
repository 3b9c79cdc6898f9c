/*
 * Wraps a throwable and passes it on as the cause.
 */
package com.norravia.delivery.sectionflow

data class SectionFlowThrowable(val error: Throwable) : Throwable(error)
