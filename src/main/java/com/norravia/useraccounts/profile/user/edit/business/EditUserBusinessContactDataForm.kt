/*
 * Renders the business contact edit form as a scrollable list. It reads the phone and email from
 * contactState and sends each edit to contactSetter, so the caller owns both. The caller must
 * supply updated state for typed values to show.
 */
package com.norravia.useraccounts.profile.user.edit.business

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataContactSetter
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataContactState
import com.norravia.useraccounts.profile.user.ui.EditUserProfileRequiredFieldsInfo
import com.norravia.useraccounts.profile.user.ui.UserProfileMediumSpacer

@Composable
fun EditUserBusinessContactDataForm(
	modifier: Modifier = Modifier,
	listState: LazyListState = rememberLazyListState(),
	contactState: EditUserBusinessDataContactState,
	contactSetter: BusinessDataContactSetter
) {
	// The system bar insets padding keeps the fields clear of the status and navigation bars. The
	// nested scroll connection links this list's scrolling to the surrounding scroll handling.
	LazyColumn(
		modifier = modifier
			.windowInsetsPadding(WindowInsets.systemBars)
			.padding(horizontal = 16.dp)
			.nestedScroll(rememberViewInteropNestedScrollConnection()),
		state = listState
	) {
		// All content sits in one item, so the list lays it out as a single block rather than
		// section by section.
		item {
			EditUserBusinessDataContactSection(
				phone = contactState.phone,
				email = contactState.email,
				setPhone = contactSetter::onPhoneChanged,
				setEmail = contactSetter::onEmailChanged
			)

			UserProfileMediumSpacer()

			EditUserProfileRequiredFieldsInfo()

			// Leaves 16dp of space below the required-fields note at the end of the list.
			Spacer(modifier = Modifier.height(16.dp))
		}
	}
}
