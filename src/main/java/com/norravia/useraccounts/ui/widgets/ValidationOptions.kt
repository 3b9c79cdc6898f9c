package com.norravia.useraccounts.ui.widgets

/**
 * Controls when a field runs its validation; NO_VALIDATION disables it entirely.
 */
enum class ValidationOptions{
    //No validation will be done on field
    NO_VALIDATION,

    //Validation will be done after field loses focus.
    ON_FOCUS_CHANGE,

    //Validation will be done every time something is typed in field.
    WHILE_TYPING
}
