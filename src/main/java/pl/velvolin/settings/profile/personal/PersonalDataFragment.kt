/*
 * A settings screen that loads the user's personal profile through PersonalDataViewModel, shows it
 * as an editable form and sends the edits back. Each form input is bound to an ApiParameterField
 * that holds its value. The fields are either built empty or restored from the saved instance
 * state, and fillForm then binds them to the inputs. A profile result arrives through
 * observeProfile and reaches fillForm through onProfileLoaded. The done button leads to
 * submitForm, and the save outcome arrives through observeSave. The dataLoaded flag decides
 * whether fillForm copies profile values into the fields or keeps the restored ones.
 */
package pl.velvolin.settings.profile.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.norravia.common.legacy.widgets.inputs.api.InputBase
import com.norravia.common.legacy.widgets.inputs.api.InputCheckbox
import com.norravia.common.legacy.widgets.inputs.api.InputChooser
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit
import com.norravia.common.model.Location
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.widgets.InputMethod
import common.ui.feedback.message.util.Messages
import core.ui.util.keyboard.KeyboardHelper
import core.ui.input.validation.ValidatorSetBuilder
import core.app.settings.model.SaveProfileResponse
import core.app.settings.ui.base.BaseSettingsFragment
import core.app.state.ViewState
import core.app.toast.ToastManager
import core.app.validation.phone.InputValidators
import pl.tablica.R
import pl.velvolin.activities.LocationChooserActivity
import pl.velvolin.domain.Result
import pl.velvolin.settings.models.PersonalProfileDefinition

/**
 * Handles clicks only for the done button, which onCreateView wires to this listener.
 */
class PersonalDataFragment : BaseSettingsFragment(), View.OnClickListener {
    /**
     * Progress is shown and content hidden until the profile result arrives through
     * observeProfile. handleSaveResult calls this again to reload after a successful save.
     */
    override fun onInitialize() {
        showProgress()
        hideContent()
        loadProfile()
    }

    /**
     * Fills the form from whatever profileDefinition and the fields currently hold.
     */
    override fun onLoadData() {
        fillForm()
    }

    /**
     * The inputs used here are lateinit views assigned in onCreateView, so that method must
     * already have run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        contactNameInput.setValidator(createNameValidator())
        phoneNumberInput.setValidator(
            InputValidators.phoneValidator(requireContext())
        )
        phoneNumberInput.inputType = InputMethod.PHONE
        // onSaveInstanceState writes the field entries only when profileDefinition was non-null.
        // Checking it again here means the casts below find the values they expect.
        savedInstanceState?.let {
            profileDefinition = it.getParcelable(STATE_PROFILE)
            if (profileDefinition != null) {
                // Marks the fields as holding restored edits, so the next fillForm binds them
                // without overwriting them from the profile.
                dataLoaded = true
                contactPersonField = savedInstanceState.getSerializable(
                    STATE_CONTACT_VAL
                ) as ApiParameterField
                phoneNumberField = savedInstanceState.getSerializable(
                    STATE_PHONE_NUMBER_VAL
                ) as ApiParameterField
                dontUseDataField = savedInstanceState.getSerializable(
                    STATE_DONT_USE_DATA_VAL
                ) as ApiParameterField
                hideLinkToAdsField = savedInstanceState.getSerializable(
                    STATE_HIDE_LINK_CHECK_VAL
                ) as ApiParameterField
                locationField = savedInstanceState.getSerializable(
                    STATE_LOCATION_VAL
                ) as ApiParameterField
                cityField = savedInstanceState.getSerializable(
                    STATE_CITY_VAL
                ) as ApiParameterField
                districtField = savedInstanceState.getSerializable(
                    STATE_DISTRICT_VAL
                ) as ApiParameterField
            }
            // Only a positive id is acted on in onResume, so -1 means no input was focused.
            focusedViewId = it.getInt(STATE_FOCUS, -1)
        }
        // Fresh fields are built only when nothing was restored, because rebuilding them would
        // discard the restored edits.
        if (!dataLoaded) {
            createFields()
        }

        locationChooserInput.setClickListener {
            LocationChooserActivity.startForResult(this@PersonalDataFragment, true)
        }

        // Clearing the chooser blanks the city and district ids that submitForm sends.
        // locationField is left unchanged.
        locationChooserInput.setOnClearListener {
            cityField.value = ""
            districtField.value = ""
        }

        getLifecycleActivity()?.let {
            KeyboardHelper.hideKeyboard(it)
        }
    }

    override fun loadProfile() {
        viewModel.fetchPersonalData()
    }

    /**
     * Each error key is looked up in inputMap. A matching input shows the message inline, and an
     * unmatched key is shown as a general message. For example, {"phone": "Invalid", "x": "Oops"}
     * marks the phone input and shows "Oops" as a message. An empty map or a null inputMap shows
     * nothing.
     */
    private fun showFormErrors(
        formErrors: Map<String, String>,
        inputMap: Map<String, InputBase?>?
    ) {
        if (formErrors.isNotEmpty() && inputMap != null) {
            for ((key, value) in formErrors) {
                val input = inputMap[key]
                if (input == null) {
                    Messages.showMessage(context, value)
                } else {
                    input.showError(value)
                }
            }
        }
    }

    /**
     * These hold the submitted and saved values. They are assigned either in createFields or by
     * the restore in onActivityCreated.
     */
    private lateinit var cityField: ApiParameterField
    private lateinit var districtField: ApiParameterField
    private lateinit var locationField: ApiParameterField
    private lateinit var dontUseDataField: ApiParameterField
    private lateinit var hideLinkToAdsField: ApiParameterField
    private lateinit var contactPersonField: ApiParameterField
    private lateinit var phoneNumberField: ApiParameterField
    private lateinit var doneButton: Button
    /**
     * When true, the fields carry restored edits that fillForm must not overwrite with profile
     * data.
     */
    private var dataLoaded: Boolean = false
    private var profileDefinition: PersonalProfileDefinition? = null
    private var focusedViewId = -1

    /**
     * Keys are the error keys expected from a save response. Both "city_id" and "district_id"
     * point to the single location chooser.
     */
    private lateinit var controls: HashMap<String, InputBase>
    private lateinit var locationChooserInput: InputChooser
    private lateinit var contactNameInput: InputTextEdit
    private lateinit var phoneNumberInput: InputTextEdit
    private lateinit var dontUseDataInAddingBoxInput: InputCheckbox
    private lateinit var hideLinkToAdsBoxInput: InputCheckbox

    /**
     * The location and checkbox fields start as empty strings. The contact and phone fields start
     * with a null value.
     */
    private fun createFields() {
        cityField = ApiParameterField(CITY_ID, getString(R.string.location), "")
        districtField = ApiParameterField(DISTRICT_ID, getString(R.string.location), "")
        locationField = ApiParameterField(LOCATION, getString(R.string.location), "")
        dontUseDataField = ApiParameterField(
            DONT_USE_DATA_ADDING,
            getString(R.string.do_not_use_this_data_when_adding_ads),
            ""
        )
        hideLinkToAdsField = ApiParameterField(
            HIDE_LINK_ALL_ADS,
            getString(R.string.hide_the_link_to_all_my_ads),
            ""
        )
        contactPersonField = ApiParameterField(
            CONTACT_FIELD,
            getString(R.string.contact_person),
            null
        )
        phoneNumberField = ApiParameterField(PHONE_FIELD, getString(R.string.phone_number), null)
    }

    /**
     * Accepts names of 2 to 50 characters, taken from NAME_MIN_LENGTH and NAME_MAX_LENGTH.
     */
    private fun createNameValidator() = ValidatorSetBuilder()
        .minLength(NAME_MIN_LENGTH)
        .maxLength(NAME_MAX_LENGTH)
        .build()

    /**
     * Only a Completed state is handled. Any other state leaves the progress view as it is.
     */
    private fun observeProfile() {
        viewModel.personalData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ViewState.Completed -> {
                    val result = it.result
                    when (result) {
                        is Result.Success -> {
                            onProfileLoaded(result.data)
                        }
                        is Result.Error -> {
                            onProfileError()
                        }
                    }
                }
            }
        })
    }

    /**
     * A failed save is shown as an error toast when a context is available. A successful response
     * is passed on to handleSaveResult, which still checks its own success flag.
     */
    private fun observeSave() {
        viewModel.saveResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    is ViewState.Completed -> {
                        when (val result = it.result) {
                            is Result.Success -> {
                                handleSaveResult(result.data)
                            }
                            is Result.Error -> {
                                context?.let { context ->
                                    ToastManager.showError(context, result.error)
                                }
                            }
                        }
                    }
                    is ViewState.Loading -> {
                        // nothing is shown while saving
                    }
                }
            }
        })
    }

    /**
     * The profile is copied into the fields only when they do not hold restored edits and a
     * profile exists. The inputs are bound to the fields in every case.
     */
    private fun fillForm() {
        if (!dataLoaded) {
            profileDefinition?.let {
                contactPersonField.value = it.getPersonName()
                setCheckboxField(it.getAutocompleteDisabled(), dontUseDataField)
                setCheckboxField(it.getHideUserAds(), hideLinkToAdsField)
                phoneNumberField.value = it.phone
                locationField.value = it.locationLabel
                locationField.setDisplayValue(it.locationLabel)
                // The city and district ids go into their own fields, which submitForm sends
                // instead of the location label.
                cityField.value = it.getCityId()
                districtField.value = it.getDistrictId()
            }
        }
        bindInputs()
    }

    /**
     * Turns the stored checkbox value into its request form: "1" gives "on", and anything else,
     * such as "", gives null.
     */
    private fun checkboxValue(input: InputCheckbox): String? {
        return if (input.value == "1") {
            "on"
        } else {
            null
        }
    }

    /**
     * City and district come from the fields, which change only through the location chooser.
     * Name, phone and checkboxes are read straight from the inputs.
     */
    private fun submitForm() {
        viewModel.savePersonalData(
            cityField.value,
            districtField.value,
            contactNameInput.value,
            phoneNumberInput.value,
            checkboxValue(dontUseDataInAddingBoxInput),
            checkboxValue(hideLinkToAdsBoxInput)
        )
    }

    /**
     * Only an OK result for REQUEST_CODE_LOCATION that carries data is handled. If that data lacks
     * the location extra, an exception is thrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOCATION && data != null) {
            val location = data.getParcelableExtra(KEY_LOCATION) as Location?
                ?: throw IllegalArgumentException("Required value was null.")
            val districtId = location.districtId
            val cityId = location.cityId
            val locationString = location.name
            districtField.value = districtId
            cityField.value = cityId
            locationField.value = locationString
            locationField.setDisplayValue(locationString)
            // Rebinding the chooser makes it show the newly chosen label.
            locationChooserInput.setParameterField(locationField)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.doneButton) {
            submitForm()
        }
    }

    /**
     * Focus is restored once and then reset to -1, so a later resume does not move focus again.
     * Only InputTextEdit views can take it.
     */
    override fun onResume() {
        super.onResume()
        if (focusedViewId > 0) {
            view?.findViewById<View>(focusedViewId)?.let {
                if (it is InputTextEdit) {
                    it.focusInput()
                }
            }
            focusedViewId = -1
        }
    }

    /**
     * Stores the id of whichever text input has focus, or -1 if none does.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_PROFILE, profileDefinition)
        outState.putInt(
            STATE_FOCUS,
            when {
                contactNameInput.isInputFocused() -> contactNameInput.id
                phoneNumberInput.isInputFocused() -> phoneNumberInput.id
                else -> -1
            }
        )

        // The current input values are copied into their fields first, so the serialized fields
        // carry the user's edits. City, district and location already hold the chooser's values.
        if (profileDefinition != null) {
            contactPersonField.value = contactNameInput.value
            phoneNumberField.value = phoneNumberInput.value
            dontUseDataField.value = dontUseDataInAddingBoxInput.value
            hideLinkToAdsField.value = hideLinkToAdsBoxInput.value

            outState.putSerializable(STATE_CONTACT_VAL, contactPersonField)
            outState.putSerializable(STATE_PHONE_NUMBER_VAL, phoneNumberField)
            outState.putSerializable(STATE_DONT_USE_DATA_VAL, dontUseDataField)
            outState.putSerializable(STATE_HIDE_LINK_CHECK_VAL, hideLinkToAdsField)
            outState.putSerializable(STATE_CITY_VAL, cityField)
            outState.putSerializable(STATE_DISTRICT_VAL, districtField)
            outState.putSerializable(STATE_LOCATION_VAL, locationField)
        }
    }

    /**
     * Looks up every input, maps server error keys to inputs in controls, and makes this fragment
     * the done button's click listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings_personal_data, parent, false)
        locationChooserInput = view.findViewById(R.id.locationChooserInput)
        contactNameInput = view.findViewById(R.id.contactNameInput)
        phoneNumberInput = view.findViewById(R.id.contactPhoneInput)
        dontUseDataInAddingBoxInput = view.findViewById(R.id.dontUseDataToAddCheckboxInput)
        hideLinkToAdsBoxInput = view.findViewById(R.id.hideLinkToAdsCheckboxInput)

        controls = HashMap()
        controls["person"] = contactNameInput
        controls["phone"] = phoneNumberInput
        controls["city_id"] = locationChooserInput
        controls["district_id"] = locationChooserInput

        doneButton = view.findViewById(R.id.doneButton)
        doneButton.setOnClickListener(this)
        return view
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeProfile()
        observeSave()
    }

    /**
     * On success, dataLoaded is reset before onInitialize reloads, so the fresh profile overwrites
     * the fields. On failure, the server errors are mapped onto the inputs through controls. A
     * null error map shows nothing.
     */
    private fun handleSaveResult(data: SaveProfileResponse) {
        if (data.isSuccess) {
            Messages.showMessageRes(this, R.string.changes_saved)
            onChangesSaved()
            dataLoaded = false
            onInitialize()
        } else {
            data.errors?.let {
                showFormErrors(it, controls)
            }
        }
    }

    /**
     * Writes "1" for true and "" for false. checkboxValue relies on "1" to send "on".
     */
    private fun setCheckboxField(value: Boolean, field: ApiParameterField) = if (value) {
        field.value = "1"
    } else {
        field.value = ""
    }

    /**
     * The checkbox values are copied from their fields after binding, so each box shows the stored
     * state.
     */
    private fun bindInputs() {
        locationChooserInput.setParameterField(locationField)
        contactNameInput.setParameterField(contactPersonField)
        phoneNumberInput.setParameterField(phoneNumberField)
        dontUseDataInAddingBoxInput.setParameterField(dontUseDataField)
        dontUseDataInAddingBoxInput.value = dontUseDataField.value
        hideLinkToAdsBoxInput.setParameterField(hideLinkToAdsField)
        hideLinkToAdsBoxInput.value = hideLinkToAdsField.value
    }

    /**
     * dataLoaded is reset once the form is filled, so field values restored after a recreation keep
     * the user's edits, and a profile loaded after that overwrites them.
     */
    private fun onProfileLoaded(profileDefinition: PersonalProfileDefinition) {
        hideProgress()
        setErrorVisible(false)
        showContent()
        this.profileDefinition = profileDefinition
        fillForm()
        dataLoaded = false
    }

    /**
     * Hides the progress view and shows the error view in place of the form.
     */
    private fun onProfileError() {
        hideProgress()
        setErrorVisible(true)
        showErrorView()
    }

    /**
     * Created lazily and scoped to this fragment by the viewModels delegate.
     */
    private val viewModel: PersonalDataViewModel by viewModels()

    companion object {
        // These are the parameter names given to the ApiParameterField instances in createFields.
        private const val CITY_ID = "city_id"
        private const val DISTRICT_ID = "district_id"
        private const val LOCATION = "location"
        private const val DONT_USE_DATA_ADDING = "dontUseDataForAd"
        private const val HIDE_LINK_ALL_ADS = "hideLinkToAdsField"
        private const val CONTACT_FIELD = "mail"
        private const val PHONE_FIELD = "phone"

        // These are the bundle keys shared by onSaveInstanceState and the restore in
        // onActivityCreated.
        private const val STATE_PROFILE = "profileDefinition"
        private const val STATE_FOCUS = "focusedViewId"
        private const val STATE_DONT_USE_DATA_VAL = "dontUseDataCheckValue"
        private const val STATE_HIDE_LINK_CHECK_VAL = "hideLinkToAdsCheckValue"
        private const val STATE_CONTACT_VAL = "contactValue"
        private const val STATE_PHONE_NUMBER_VAL = "phoneNuberValue"
        private const val STATE_LOCATION_VAL = "locationValue"
        private const val STATE_CITY_VAL = "cityValue"
        private const val STATE_DISTRICT_VAL = "districtValue"

        // This is the extra read from the location chooser's result, and the request code checked
        // in onActivityResult.
        private const val KEY_LOCATION = "location"
        private const val REQUEST_CODE_LOCATION = 1237

        private const val NAME_MIN_LENGTH = 2
        private const val NAME_MAX_LENGTH = 50

        // Builds the fragment with no arguments, since all of its data comes from the view model.
        fun create(): PersonalDataFragment {
            return PersonalDataFragment()
        }
    }
}
