/*
 * A three-way answer, where the signed-out case carries a callback to start sign-in.
 */
package com.norravia.delivery.ad

sealed interface IsUserDifferentThanSeller {
    object Yes : IsUserDifferentThanSeller
    object No : IsUserDifferentThanSeller
    class UserIsSignedOut(val launchSignIn: () -> Unit) : IsUserDifferentThanSeller
}
