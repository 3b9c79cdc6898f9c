/*
 * Ten permission-style flags for the settings screen, with value equality, a matching hash and a
 * readable toString. Parceling writes each flag as a 1 or 0 int in declaration order, and the
 * CREATOR reads them back in that same order.
 */
package pl.velvolin.settings.models

import android.os.Parcel
import android.os.Parcelable

class SettingsDefinition(
            val restricted: Boolean = false,
            val personalDetails: Boolean = false,
            val invoices: Boolean = false,
            val uploadCv: Boolean = false,
            val uploadCompanyLogo: Boolean = false,
            val deleteAccount: Boolean = false,
            val changePassword: Boolean = false,
            val changeEmail: Boolean = false,
            val changePhone: Boolean = false,
            val changeNotifications: Boolean = false
) : Parcelable {

    /**
     * Order is fixed: restricted first, changeNotifications last. createFromParcel passes its
     * reads positionally to the constructor, so reordering either side scrambles the flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (restricted) 1 else 0)
        parcel.writeInt(if (personalDetails) 1 else 0)
        parcel.writeInt(if (invoices) 1 else 0)
        parcel.writeInt(if (uploadCv) 1 else 0)
        parcel.writeInt(if (uploadCompanyLogo) 1 else 0)
        parcel.writeInt(if (deleteAccount) 1 else 0)
        parcel.writeInt(if (changePassword) 1 else 0)
        parcel.writeInt(if (changeEmail) 1 else 0)
        parcel.writeInt(if (changePhone) 1 else 0)
        parcel.writeInt(if (changeNotifications) 1 else 0)
    }

    /**
     * Two instances are equal only when all ten flags match. Identity is checked first as a
     * shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsDefinition) return false

        if (restricted != other.restricted) return false
        if (personalDetails != other.personalDetails) return false
        if (invoices != other.invoices) return false
        if (uploadCv != other.uploadCv) return false
        if (uploadCompanyLogo != other.uploadCompanyLogo) return false
        if (deleteAccount != other.deleteAccount) return false
        if (changePassword != other.changePassword) return false
        if (changeEmail != other.changeEmail) return false
        if (changePhone != other.changePhone) return false
        if (changeNotifications != other.changeNotifications) return false

        return true
    }

    // Each flag contributes 1 when set and 0 otherwise
    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so earlier flags weigh more. For example, only
        // changeNotifications set gives 1, only changePhone gives 31, and both give 32. With
        // earlier flags set the value overflows and wraps within Int, which still yields equal
        // hashes for equal objects.
        var result = if (restricted) 1 else 0
        result = 31 * result + (if (personalDetails) 1 else 0)
        result = 31 * result + (if (invoices) 1 else 0)
        result = 31 * result + (if (uploadCv) 1 else 0)
        result = 31 * result + (if (uploadCompanyLogo) 1 else 0)
        result = 31 * result + (if (deleteAccount) 1 else 0)
        result = 31 * result + (if (changePassword) 1 else 0)
        result = 31 * result + (if (changeEmail) 1 else 0)
        result = 31 * result + (if (changePhone) 1 else 0)
        result = 31 * result + (if (changeNotifications) 1 else 0)
        return result
    }

    /**
     * Lists all ten flags by name, split across three concatenated literals.
     */
    override fun toString(): String {
        return "SettingsDefinition(restricted=$restricted, personalDetails=$personalDetails, invoices=$invoices, uploadCv=$uploadCv" +
                ", uploadCompanyLogo=$uploadCompanyLogo, deleteAccount=$deleteAccount, changePassword=$changePassword, changeEmail=$changeEmail" +
                ", changePhone=$changePhone, changeNotifications=$changeNotifications)"
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingsDefinition> {
        /**
         * Nonzero ints become true. Ten reads consume exactly the ten ints that writeToParcel
         * emits.
         */
        override fun createFromParcel(parcel: Parcel): SettingsDefinition {
            return SettingsDefinition(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SettingsDefinition?> {
            return arrayOfNulls(size)
        }
    }
}
