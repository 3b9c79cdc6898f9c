/*
 * Defines constant string keys that name the feature flags for user accounts.
 */
package com.norravia.useraccounts

object FeatureFlagNames {
	/* User accounts */
	const val DATACOLLECTION_ENABLED = "UACC-157"
}
