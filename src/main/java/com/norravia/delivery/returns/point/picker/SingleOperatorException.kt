/*
 * Signals through operatorLoadingError that loading the map operator items failed.
 */
package com.norravia.delivery.returns.point.picker

class SingleOperatorException : Exception()
