/*
 * Holds the key under which an authentication action reason is tracked.
 */
package pl.velvolin.tracker2.extensions

object LoginExt {
    const val KEY_AUTH_ACTION_REASON = "auth_action_reason"
}
