package com.norravia.common.extensions

/**
 * 1 for true, 0 for false, as tracking sends flags.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0
