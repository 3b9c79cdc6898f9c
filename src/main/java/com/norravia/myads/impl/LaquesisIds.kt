/*
 * Holds one internal constant, FF_REPOSTING_STR, visible only inside this module.
 */
package com.norravia.myads.impl

internal const val FF_REPOSTING_STR = "OESX-3074"
