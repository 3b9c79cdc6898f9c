/*
 * Empty callback used as the confirmation view's back action; does nothing.
 */
package com.norravia.blockreport.impl.block

val BlockUserActivityLambda3Action1: () -> Unit = {
}
