/*
 * Shared no-op callback, usable wherever a () -> Unit action is required.
 */
package pl.velvolin.logic.post.controller

object SuggestionViewNoOp : () -> Unit {
    override fun invoke() = Unit
}
