/*
 * Wraps a single session id string so it can be read from JSON under the key sessionId and carried
 * through an Android Parcel. A null id is written and read back as null.
 */
package pl.velvolin.data.openapi.parameters.safedeal.params

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SessionId(@JsonProperty("sessionId") val sessionId: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionId> = object : Parcelable.Creator<SessionId> {
            override fun createFromParcel(source: Parcel): SessionId {
                // Reads back the one string that writeToParcel wrote.
                return SessionId(source.readString())
            }

            override fun newArray(size: Int): Array<SessionId?> = arrayOfNulls(size)
        }
    }
}
