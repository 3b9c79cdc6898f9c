package com.norravia.cyrolia.domain.entities.validations.exceptions

/** A widget value broke one of its rules; the message is shown on the widget. */
class ValidationException(message: String) : Exception(message)
