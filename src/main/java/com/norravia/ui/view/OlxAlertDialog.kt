/*
 * Provides a configurable alert dialog that inflates its own layout and fills it from constructor
 * arguments. All settings are fixed at construction and applied in onCreate, which sets the title
 * and then shows either a custom view or the description. After that it wires the close, confirm
 * and cancel controls, shows an optional icon and sets cancelability. The cancel button and the
 * close icon share one path: run onCancelAction, then dismiss. Confirm runs onConfirmAction and
 * dismisses only when dismissOnConfirm is set. setConfirmButtonEnabled is the one public hook for
 * changing the dialog after creation.
 */
package com.norravia.ui.view

import android.content.Context
import android.os.Bundle
import android.text.method.MovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.norravia.ui.R

/**
 * title and description default to the text of their resource ids, which are resolved through
 * context while the object is built. Passing the CharSequence directly overrides the id.
 */
open class OlxAlertDialog(
    context: Context,
    @StringRes titleRes: Int = R.string.empty,
    private val title: CharSequence = context.getString(titleRes),
    @StringRes descriptionRes: Int = R.string.empty,
    private val description: CharSequence = context.getString(descriptionRes),
    private val descriptionMovementMethod: MovementMethod? = null,
    @StringRes private val confirmButtonLabel: Int = R.string.confirm,
    @StringRes private val cancelButtonLabel: Int = R.string.cancel,
    private val onConfirmAction: (() -> Unit)? = null,
    private val onCancelAction: (() -> Unit)? = null,
    private val cancelButtonVisible: Boolean = true,
    private val confirmButtonVisible: Boolean = true,
    @DrawableRes private val iconRes: Int? = null,
    private val customView: View? = null,
    private val cancelable: Boolean = true,
    private val dismissOnConfirm: Boolean = true,
) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.olx_alertdialog_layout)
        findViewById<TextView>(R.id.title)?.text = title
        val descriptionTextView = findViewById<TextView>(R.id.description)
        // A custom view replaces the description: it is added full width with wrapped height, and
        // the description text is hidden. The movement method is applied only when no custom view
        // is given.
        customView?.let {
            findViewById<ViewGroup>(R.id.customView)?.let { view ->
                view.addView(
                    customView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )
                view.visibility = View.VISIBLE
            }
            descriptionTextView?.visibility = View.GONE
        } ?: run {
            descriptionTextView?.text = description
            descriptionTextView?.movementMethod = descriptionMovementMethod
            // An empty description, which is what the default resource gives, hides the text view
            // instead of leaving a blank gap.
            descriptionTextView?.visibility = if (description.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The close icon behaves exactly like the cancel button, so onCancelAction runs however
        // the user backs out through these controls.
        findViewById<ImageView>(R.id.closeButton)?.setOnClickListener {
            onCancelAction?.invoke()
            this.dismiss()
        }
        setConfirmButton()
        setCancelButton()
        setIcon()
        setCancelable(cancelable)
    }

    /**
     * The button exists only after onCreate has inflated the layout. Until then the lookup finds
     * nothing and the safe call does nothing.
     */
    fun setConfirmButtonEnabled(enabled: Boolean) {
        findViewById<TextView>(R.id.confirmButton)?.isEnabled = enabled
    }

    private fun setConfirmButton() {
        findViewById<TextView>(R.id.confirmButton)?.let { button ->
            button.visibility = if (confirmButtonVisible) View.VISIBLE else View.GONE
            button.text = context.getString(confirmButtonLabel)
            button.setOnClickListener {
                onConfirmAction?.invoke()
                // With dismissOnConfirm false the dialog stays open after the action runs, for
                // example while a caller keeps the button disabled through
                // setConfirmButtonEnabled.
                if (dismissOnConfirm) {
                    dismiss()
                }
            }
        }
    }

    private fun setCancelButton() {
        findViewById<TextView>(R.id.cancelButton)?.let { button ->
            button.visibility = if (cancelButtonVisible) View.VISIBLE else View.GONE
            button.text = context.getString(cancelButtonLabel)
            button.setOnClickListener {
                onCancelAction?.invoke()
                this.dismiss()
            }
        }
    }

    private fun setIcon() {
        // Inside apply, this is the drawable id. With no iconRes, the icon view keeps the
        // visibility the layout gives it.
        this.iconRes?.apply {
            findViewById<ImageView>(R.id.icon)?.let { imageView ->
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(ContextCompat.getDrawable(context, this))
            }
        }
    }
}
