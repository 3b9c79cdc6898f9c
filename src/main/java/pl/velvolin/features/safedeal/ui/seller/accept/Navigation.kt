/*
 * Models the seller accept flow as a chain of serializable steps, each naming where back and
 * forward lead; Back and Refresh wrap the step to show instead.
 */
package pl.velvolin.features.safedeal.ui.seller.accept

import java.io.Serializable

/**
 * previous is mutable so a step can be pointed back at a Back wrapper after the chain is built.
 */
sealed class Navigation(var previous: Navigation? = null, val next: Navigation? = null) : Serializable {
    class Contact(
        previous: Navigation?,
        next: Navigation
    ) : Navigation(previous, next)

    class Transfer(
        previous: Navigation? = null,
        next: Navigation
    ) : Navigation(previous, next)

    object Summary : Navigation(Finish, Confirmed)

    class Back(val navigation: Navigation) : Navigation()

    class Refresh(val navigation: Navigation) : Navigation()

    object Confirmed : Navigation()

    object Finish : Navigation()
}
