/*
 * Broadcasts session events to any number of collectors through hot shared flows: a login carrying
 * the user id, a login-form success, a logout and user attribute updates. Each publish call
 * launches its own coroutine in a scope built from the constructor's context and emits there, so
 * the caller never waits. The flows keep no replay and no extra buffer, so an emit suspends until
 * every current subscriber has taken the value, and events published while nobody collects are
 * dropped.
 */
package com.norravia.common.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UserSessionEvents(coroutineContext: CoroutineContext) {
    data class UserAttributes(val name: String?, val email: String?)

    private val scope = CoroutineScope(coroutineContext)

    private val _loginEvent = MutableSharedFlow<String>()
    val loginEvent: SharedFlow<String> = _loginEvent.asSharedFlow()

    private val _loginFormSuccessEvent = MutableSharedFlow<Unit>()
    val loginFormSuccessEvent: SharedFlow<Unit> = _loginFormSuccessEvent.asSharedFlow()

    private val _logoutEvent = MutableSharedFlow<Unit>()
    val logoutEvent: SharedFlow<Unit> = _logoutEvent.asSharedFlow()

    private val _userAttributeEvent = MutableSharedFlow<UserAttributes>()
    val userAttributeEvent: SharedFlow<UserAttributes> = _userAttributeEvent.asSharedFlow()

    /**
     * Returns the launched Job. Because each call is a separate coroutine, the order of events
     * from consecutive calls depends on the dispatcher in the given context.
     */
    fun publishLogin(userId: String) = scope.launch {
        _loginEvent.emit(userId)
    }

    fun publishLoginFormSuccess() = scope.launch {
        _loginFormSuccessEvent.emit(Unit)
    }

    fun publishLogout() = scope.launch {
        _logoutEvent.emit(Unit)
    }

    fun publishUserAttributes(attributes: UserAttributes) = scope.launch {
        _userAttributeEvent.emit(attributes)
    }
}
