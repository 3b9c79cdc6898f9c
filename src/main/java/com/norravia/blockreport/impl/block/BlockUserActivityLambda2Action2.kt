/*
 * Empty callback passed as the cancel action; invoking it changes nothing.
 */
package com.norravia.blockreport.impl.block

val BlockUserActivityLambda2Action2: () -> Unit = {
}
