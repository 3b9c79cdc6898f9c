package com.norravia.useraccounts.profile.user.ui

/**
 * Whether a profile section is shown to other users.
 */
enum class UserProfileSectionVisibility {
    VISIBLE,
    HIDDEN,
}
