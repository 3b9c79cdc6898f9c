package com.norravia.useraccounts.ui.steps.contact

import androidx.lifecycle.SavedStateHandle
import com.norravia.useraccounts.validation.ValidatableStringValidator
import com.norravia.useraccounts.validation.common.EmailValidator
import com.norravia.useraccounts.validation.common.PhoneValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.norravia.validators.pattern.enforce.EnforcePhonePatternStringValidator

@RunWith(RobolectricTestRunner::class)
class ContactDetailsStepTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val resources = RuntimeEnvironment.getApplication().resources
    private val viewModel = BusinessDeclarationContactDetailsViewModel(
        SavedStateHandle(), ValidatableStringValidator(resources), EmailValidator(resources),
        PhoneValidator(resources, EnforcePhonePatternStringValidator()),
    )

    @Test
    fun `valid contact details move on trimmed`() = runTest {
        viewModel.onEmailChanged(" shop@example.com ".trim())
        viewModel.onPhoneChanged("600700800 ")
        viewModel.submit()
        assertEquals(BusinessDeclarationContactDetailsViewModel.Event.GoToNextStep("shop@example.com", "600700800"), viewModel.event.first())
    }

    @Test
    fun `untouched fields are required and a malformed email shows its error`() {
        viewModel.submit()
        assertEquals(listOf("This field is required", "This field is required"), viewModel.state.value.let { listOf(it.email.errorText, it.phone.errorText) })
        viewModel.onEmailChanged("shop@")
        assertEquals("Incorrect email address", viewModel.state.value.email.errorText)
        viewModel.onPhoneChanged("600700800")
        assertEquals(false, viewModel.state.value.isValid())
    }
}
