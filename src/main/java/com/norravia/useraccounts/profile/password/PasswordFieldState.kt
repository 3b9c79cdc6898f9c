package com.norravia.useraccounts.profile.password

/**
 * One password field: what was typed, and the error it shows (null when none).
 */
data class PasswordFieldState(val input: String, val error: Throwable?)
