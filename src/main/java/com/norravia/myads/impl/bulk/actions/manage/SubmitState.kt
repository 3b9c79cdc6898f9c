package com.norravia.myads.impl.bulk.actions.manage

/**
 * The manage delivery screen's save: whether there are changes to save, and whether a save is running.
 */
data class SubmitState(
    val hasChangesToSave: Boolean = false,
    val isSubmitting: Boolean = false,
)
