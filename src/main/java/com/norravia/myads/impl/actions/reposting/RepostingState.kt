package com.norravia.myads.impl.actions.reposting

/** The reposting dialog's request: none sent yet, sent, or answered. */
sealed class RepostingState {
    object Loaded : RepostingState()
    object Loading : RepostingState()
    object Success : RepostingState()
    object Error : RepostingState()
}
