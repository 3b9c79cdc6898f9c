/*
 * Supplies a no-argument lambda that does nothing when invoked; it is passed as the Berlin
 * button's icon.
 */
package com.norravia.listing

public val ComposableSingletonsFilterComponentButton1_1_1: Function0<Unit> = {

}
