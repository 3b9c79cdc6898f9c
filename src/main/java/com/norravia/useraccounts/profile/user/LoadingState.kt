package com.norravia.useraccounts.profile.user

/**
 * Marks the loading state of a profile section; such a state is not saved across process death
 * and makes the whole profile screen show progress.
 */
interface LoadingState
