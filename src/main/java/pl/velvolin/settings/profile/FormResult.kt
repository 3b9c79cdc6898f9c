package pl.velvolin.settings.profile

/**
 * The site's answer to a settings form: taken, or refused with a message for each field (by the field's key).
 */
data class FormResult(val isSuccess: Boolean, val errors: Map<String, String>? = null)
