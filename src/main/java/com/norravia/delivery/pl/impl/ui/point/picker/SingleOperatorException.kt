package com.norravia.delivery.pl.impl.ui.point.picker

/**
 * Reported when map items could not be loaded for one of the operators
 */
class SingleOperatorException : Exception()
