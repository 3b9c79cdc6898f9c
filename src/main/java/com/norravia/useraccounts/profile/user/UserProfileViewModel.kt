/*
 * Base for profile view models, which expose screen state as a StateFlow and implement fetchData.
 */
package com.norravia.useraccounts.profile.user

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

abstract class UserProfileViewModel<STATE : Any> : ViewModel() {
    abstract val state: StateFlow<STATE>
    abstract fun fetchData()
}
