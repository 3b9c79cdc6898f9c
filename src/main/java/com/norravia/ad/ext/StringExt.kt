package com.norravia.ad.ext

/**
 * Wraps each superscript's content in `<small>` (e.g. a unit's "m<sup>2</sup>"), so that HTML
 * shows it smaller; text without `<sup>` is returned as it is.
 */
fun String.addSmallInsideSup(): String =
    replace("<sup>", "<sup><small>").replace("</sup>", "</small></sup>")
