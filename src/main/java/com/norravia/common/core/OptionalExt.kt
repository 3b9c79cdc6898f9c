package com.norravia.common.core

import java.util.Optional

/**
 * The value of an optional binding, or null when it is absent.
 */
fun <T : Any> Optional<T>.getOrNull(): T? = orElse(null)
