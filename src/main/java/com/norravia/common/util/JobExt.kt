package com.norravia.common.util

import kotlinx.coroutines.Job

/**
 * True when no job was started yet or the last one has finished or was cancelled: a new one may start.
 */
fun Job?.isNullOrInactive(): Boolean = this == null || !isActive
