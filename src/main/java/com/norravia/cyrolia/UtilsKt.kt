/*
 * Extension helpers that run a callback only for non-empty strings, and join a map's values while
 * ignoring its keys.
 */
package com.norravia.cyrolia

fun String.ifNotEmpty(function: () -> Unit) {
    if (this.isNotEmpty()) {
        function()
    }
}

fun Map<String,String>.joinToString(clue: String): String {
   return this.map { it.value }.joinToString(clue)
}

/**
 * The callback runs only when both first and second are non-empty.
 */
fun Pair<String, String>.ifNotEmpty(function: () -> Unit) {
    if (this.first.isNotEmpty() && this.second.isNotEmpty()) {
        function()
    }
}
