package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model

/** One field of the purchase form: its value, and whether its error shows (after a submit). */
data class InputFieldModel(
    val field: InputField,
    val value: String = "",
    val showError: Boolean = false,
) {
    /** Names must not be blank, the e-mail must look like one and the phone must be a full Ukrainian number. */
    fun isValid(): Boolean = when (field) {
        InputField.EMAIL -> EMAIL_PATTERN.matches(value.trim())
        InputField.PHONE_NUMBER -> PHONE_PATTERN.matches(value)
        else -> value.isNotBlank()
    }

    /** The error shows only once the form was submitted and the value is not valid. */
    val isError: Boolean get() = showError && !isValid()

    private companion object {
        val EMAIL_PATTERN = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        val PHONE_PATTERN = Regex("${FormModel.PHONE_PREFIX}\\d{9}")
    }
}
