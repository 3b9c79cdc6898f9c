/*
 * Contract for a chat look experiment. isEnabled and isOn report its state, and getVariant returns
 * an integer variant for each UI label: actions, titles, messages, delete dialog texts and
 * empty-list texts.
 */
package com.syletia.chat

interface NewChatLookExperiment {

  fun isEnabled(): Boolean

  fun isOn(): Boolean

  fun getVariant(label: ExperimentationLabel): Int

  enum class ExperimentationLabel {
    TRASH_ACTION,
    RESTORE_ACTION,
    DELETE_ACTION,

    SAVE_ACTION,
    UNSAVE_ACTION,

    OBSERVED_TITLE,
    TRASHED_TITLE,
    OBSERVED_MESSAGE,
    UNOBSERVED_MESSAGE,
    TRASHED_MESSAGE,
    RESTORED_MESSAGE,

    PERM_DELETE_TITLE,
    PERM_DELETE_BODY,
    PERM_DELETE_CONFIRM,

    SAVED_EMPTY_LIST_TITLE,
    TRASH_EMPTY_LIST_TITLE,
    SAVED_EMPTY_LIST_BODY,
    TRASH_EMPTY_LIST_BODY
  }
}
