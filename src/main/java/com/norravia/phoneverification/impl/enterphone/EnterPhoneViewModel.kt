/*
 * Backs the phone-entry screen: it records a page view, seeds the dial prefix from the injected
 * country, and keeps the typed number in a state flow. On submit it validates the number and calls
 * the verification API, then sends a one-shot navigation event or stores a mapped error in state.
 */
package com.norravia.phoneverification.impl.enterphone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.Country
import com.norravia.common.util.Tracker
import com.norravia.phoneverification.impl.SmsVerificationRequestParam
import com.norravia.phoneverification.impl.TextWrapper
import com.norravia.phoneverification.impl.VerificationApi
import com.norravia.phoneverification.impl.verify.toVerificationError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

const val PAGE_SMSVERIFICATION_ASKING_FOR_CODE = "sms_verification_code"
const val PAGE_SMSVERIFICATION_ASKING_FOR_PHONE = "sms_verification_phone"
const val PAGE_SMSVERIFICATION_FAILED = "sms_verification_fail"
const val PAGE_SMSVERIFICATION_RESTRICTED_USER = "sms_restricted_user"
const val PAGE_SMSVERIFICATION_SUCCESS = "sms_verification_success"
/**
 * Saved-state key for the user's current phone number, which submit uses to reject the same
 * number.
 */
const val USER_PHONE_NUMBER = "userPhoneNumber"

@HiltViewModel
class EnterPhoneViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    country: Country,
    tracker: Tracker,
    private val api: VerificationApi
) : ViewModel() {
    /**
     * Null when the key is absent; then the duplicate-number check in submit never matches.
     */
    private val userPhoneNumber: String? = savedStateHandle[USER_PHONE_NUMBER]

    private val _state: MutableStateFlow<EnterPhoneScreenState>
    val state: StateFlow<EnterPhoneScreenState>

    /**
     * A default rendezvous channel: send suspends until a collector receives, and receiveAsFlow
     * hands each event to one collector, so navigation is not replayed.
     */
    private val _event = Channel<EnterPhoneScreenEvent>()
    val event: Flow<EnterPhoneScreenEvent> = _event.receiveAsFlow()

    init {
        tracker.pageview(com.norravia.phoneverification.impl.enterphone.PAGE_SMSVERIFICATION_ASKING_FOR_PHONE)

        // For example, country code "pl" gives "48" and then "+48", while an unknown country gives
        // "" and then "+".
        val code = PhonePrefixes.findByCountryCode(country.code).addPlusSign()

        _state = MutableStateFlow(EnterPhoneScreenState(code = code))
        state = _state.asStateFlow()
    }

    fun phoneInput(newPhone: String) = _state.update { it.copy(phone = newPhone) }

    fun submit() {
        viewModelScope.launch {
            // validate the phone number
            if (state.value.phone.isBlank()) {
                _state.update { it.copy(error = TextWrapper.Resource(com.norravia.ui.R.string.validation_field_required)) }
                return@launch
            }
            
            // Joined as "+48" plus "600100200" to give "+48600100200", then compared with the
            // stored number after it also gains a plus.
            val phone = state.value.code + state.value.phone
            if (phone == userPhoneNumber?.addPlusSign()) {
                _state.update {
                    it.copy(
                        error = TextWrapper.Resource(
                            com.norravia.ui.R.string.validation_provide_different_phone_number
                        )
                    )
                }
                return@launch
            }
            _state.update { it.copy(loading = true) }

            // Any throwable from the call is caught; on failure it is mapped by
            // toVerificationError and loading is cleared.
            kotlin.runCatching {
                api.sendSmsVerificationRequest(
                    SmsVerificationRequestParam(
                        phone = state.value.phone,
                        countryCode = state.value.code
                    )
                )
            }.onSuccess {
                // On success loading stays true, and the split number and code are passed to the
                // verify screen.
                _event.send(
                    EnterPhoneScreenEvent.ToVerifyScreen(
                        phone = state.value.phone,
                        countryCode = state.value.code
                    )
                )
            }.onFailure { t ->
                _state.update { it.copy(error = t.toVerificationError(), loading = false) }
            }
        }
    }

    /**
     * "48" becomes "+48" while "+48" is unchanged, so stored numbers with or without a plus
     * compare alike.
     */
    private fun String.addPlusSign(): String =
        if (this.startsWith("+")) this else "+$this"
}
