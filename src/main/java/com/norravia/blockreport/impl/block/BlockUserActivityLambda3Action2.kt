/*
 * Empty callback used as the confirmation view's ok action; does nothing.
 */
package com.norravia.blockreport.impl.block

val BlockUserActivityLambda3Action2: () -> Unit = {
}
