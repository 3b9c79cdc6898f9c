/*
 * Posted by PointPickerViewModel when some operators failed but points still loaded.
 */
package com.norravia.delivery.pl.impl.ui.point

class SingleOperatorException : Exception()
