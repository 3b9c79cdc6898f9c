package com.norravia.useraccounts.profile.user

/**
 * This tag lets UI tests locate the profile toolbar node.
 */
const val USER_PROFILE_TOOLBAR_TEST_TAG = "USER_PROFILE_TOOLBAR_TEST_TAG"
