/*
 * Declares singleton exceptions with fixed messages, so each trader event is one shared throwable
 * instance.
 */
package com.norravia.useraccounts.bugtracker

object TraderBugTrackerExceptions {
    object UnauthorizedTrader : Exception("OmnibusAuthorizationError")
    object SelfDeclaredAtEmpty : Exception("SelfDeclaredAtEmptyError")
    object TraderUpdateSuccess : Exception("TraderUpdateSuccess")
}
