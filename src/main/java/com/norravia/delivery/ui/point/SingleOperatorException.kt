/*
 * Marker exception with no message, posted when any operator's lookup throws.
 */
package com.norravia.delivery.ui.point

class SingleOperatorException : Exception()
