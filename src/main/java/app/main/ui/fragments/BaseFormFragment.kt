package app.main.ui.fragments

import androidx.fragment.app.Fragment

/**
 * A screen of one form: the fields that a [forms.FormHandler] checks in its view, sent when the form is submitted.
 */
abstract class BaseFormFragment : Fragment()
