package com.norravia.delivery.sectionflow

/**
 * A summary section that can be switched to read-only (no edit actions).
 */
interface HasReadOnlyMode {
    fun enableReadOnly()
}
