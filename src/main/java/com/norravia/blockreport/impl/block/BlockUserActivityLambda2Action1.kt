/*
 * Empty callback passed as the report action; invoking it does nothing.
 */
package com.norravia.blockreport.impl.block

val BlockUserActivityLambda2Action1: () -> Unit = {
}
