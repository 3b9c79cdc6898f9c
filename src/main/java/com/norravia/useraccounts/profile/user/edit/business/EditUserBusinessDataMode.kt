/*
 * Lists the two modes for editing business data: contact or business details.
 */
package com.norravia.useraccounts.profile.user.edit.business

enum class EditUserBusinessDataMode {
	CONTACT_DETAILS,
	BUSINESS_DETAILS
}
