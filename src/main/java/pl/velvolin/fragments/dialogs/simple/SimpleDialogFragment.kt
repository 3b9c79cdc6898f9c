/*
 * Shows an OlxAlertDialog set up from a parcelable Builder and reports button presses and
 * dismissal to listeners found through FragmentListenerHelper. Builder gathers the title, message,
 * button labels, request code and outside-touch flag, and build() stores it in the fragment's
 * arguments under KEY_BUILDER. onCreate reads it back and copies its requestCode, then
 * onCreateDialog turns it into dialog text and button visibility. Every callback passes
 * requestCode so that one listener can tell several dialogs apart.
 */
package pl.velvolin.fragments.dialogs.simple

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.norravia.common.legacy.fragments.FragmentListenerHelper
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog

open class SimpleDialogFragment : DialogFragment() {

    companion object {
        const val KEY_BUILDER = "builder"
        /**
         * Private, so Builder.build() is the only way to create a configured instance.
         */
        private fun newInstance(builder: Builder): SimpleDialogFragment {
            return SimpleDialogFragment().apply {
                arguments = bundleOf(KEY_BUILDER to builder)
            }
        }
    }

    /**
     * Set only in onCreate, and only when arguments exist; onCreateDialog reads it, so the
     * fragment must carry a Builder in its arguments.
     */
    private lateinit var fragBuilder: Builder
    /**
     * Starts at 0 and is overwritten in onCreate with the Builder's value before any listener
     * callback can use it.
     */
    var requestCode: Int = 0

    private fun onDialogDismissed() {
        FragmentListenerHelper.getListener(this, SimpleDismissDialogListener::class.java)
            ?.onDialogDismissed(requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // requireNotNull throws IllegalArgumentException if the arguments bundle has no
            // Builder under KEY_BUILDER.
            fragBuilder = requireNotNull(arguments!!.getParcelable<Builder>(KEY_BUILDER))
            requestCode = fragBuilder.requestCode
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context = requireContext()
        // Literal text takes precedence over a resource id. For example, setTitle(R.string.x)
        // followed by setTitle("Hi") shows "Hi". If neither is set, R.string.empty is used.
        val title: String =
            fragBuilder.titleText ?: getString(fragBuilder.titleResource ?: R.string.empty)
        val message: String =
            fragBuilder.messageText ?: getString(fragBuilder.messageResource ?: R.string.empty)
        // The empty resource only supplies a non-null Int; whether the button is shown comes from
        // the next line. For example, setPositiveButtonText(null) hides the confirm button.
        val positiveButtonRes: Int = fragBuilder.positiveButtonText ?: R.string.empty
        val hasPositiveButton: Boolean = fragBuilder.positiveButtonText != null
        val negativeButtonRes: Int = fragBuilder.negativeButtonText ?: R.string.empty
        val hasNegativeButton: Boolean = fragBuilder.negativeButtonText != null
        // Both actions go through the open methods, so a subclass that overrides them changes what
        // the buttons do.
        val onPositive: () -> Unit = { onPositiveActionPressed() }
        val onNegative: () -> Unit = { onNegativeActionPressed() }

        val dialog = OlxAlertDialog(
            context = context,
            title = title,
            description = message,
            confirmButtonLabel = positiveButtonRes,
            cancelButtonLabel = negativeButtonRes,
            onConfirmAction = onPositive,
            onCancelAction = onNegative,
            cancelButtonVisible = hasNegativeButton,
            confirmButtonVisible = hasPositiveButton,
        )

        // Defaults to true unless the Builder turned it off.
        dialog.setCanceledOnTouchOutside(fragBuilder.cancelableOnTouchOutside)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super so that the framework's dismiss handling finishes first; this runs
        // however the dialog was closed, including after a button press.
        onDialogDismissed()
    }

    open fun onNegativeActionPressed() {
        // If no listener of this type is found, the call yields null and nothing happens.
        FragmentListenerHelper.getListener(this, SimpleNegativeDialogListener::class.java)
            ?.onNegativeButtonClicked(requestCode)
    }

    open fun onPositiveActionPressed() {
        FragmentListenerHelper.getListener(this, SimplePositiveDialogListener::class.java)
            ?.onPositiveButtonClicked(requestCode)
    }

    /**
     * Parcelable so that it can travel in the fragment's arguments and be restored when the
     * fragment is recreated.
     */
    open class Builder() : Parcelable {
        internal var cancelableOnTouchOutside: Boolean = true
            private set

        @StringRes
        internal var titleResource: Int? = null
            private set

        @StringRes
        internal var messageResource: Int? = null
            private set

        @StringRes
        internal var positiveButtonText: Int? = null
            private set

        @StringRes
        internal var negativeButtonText: Int? = null
            private set
        internal var requestCode: Int = 0
            private set

        internal var messageText: String? = null
            private set
        internal var titleText: String? = null
            private set

        fun setMessage(@StringRes messageResource: Int): Builder {
            this.messageResource = messageResource
            return this
        }

        fun setTitle(@StringRes titleResource: Int): Builder {
            this.titleResource = titleResource
            return this
        }

        fun setTitle(titleText: String): Builder {
            this.titleText = titleText
            return this
        }

        fun setNegativeButtonText(@StringRes negativeButtonText: Int?): Builder {
            this.negativeButtonText = negativeButtonText
            return this
        }

        fun setPositiveButtonText(@StringRes positiveButtonText: Int?): Builder {
            this.positiveButtonText = positiveButtonText
            return this
        }

        fun setMessage(messageText: String): Builder {
            this.messageText = messageText
            return this
        }

        fun setCancelableOnTouchOutside(cancelableOnTouchOutside: Boolean): Builder {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside
            return this
        }

        fun setRequestCode(requestCode: Int): Builder {
            this.requestCode = requestCode
            return this
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them. readValue keeps a
         * null Int as null rather than turning it into 0.
         */
        private constructor(parcel: Parcel) : this() {
            titleResource = parcel.readValue(Int::class.java.classLoader) as Int?
            messageResource = parcel.readValue(Int::class.java.classLoader) as Int?
            positiveButtonText = parcel.readValue(Int::class.java.classLoader) as Int?
            negativeButtonText = parcel.readValue(Int::class.java.classLoader) as Int?
            cancelableOnTouchOutside = parcel.readByte() != 0.toByte()
            requestCode = parcel.readInt()
            messageText = parcel.readString()
            titleText = parcel.readString()
        }

        /**
         * writeValue is used for the nullable Ints because it records null, which writeInt cannot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(titleResource)
            parcel.writeValue(messageResource)
            parcel.writeValue(positiveButtonText)
            parcel.writeValue(negativeButtonText)
            // The Boolean is stored as byte 1 or 0, and the reader treats any nonzero byte as
            // true.
            parcel.writeByte(if (cancelableOnTouchOutside) 1 else 0)
            parcel.writeInt(requestCode)
            parcel.writeString(messageText)
            parcel.writeString(titleText)
        }

        open fun build(): SimpleDialogFragment {
            return newInstance(this)
        }

        override fun describeContents(): Int {
            // No file descriptors are written, so the contents flags are 0.
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Builder> = object : Parcelable.Creator<Builder> {
                override fun createFromParcel(source: Parcel): Builder {
                    return Builder(source)
                }

                override fun newArray(size: Int): Array<Builder?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
