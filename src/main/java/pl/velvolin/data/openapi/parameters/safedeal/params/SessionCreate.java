/*
 * Parcelable holder of a single id that Jackson reads from and writes to the JSON property
 * "clientId", ignoring unknown properties. There is no setter and no value constructor. The id can
 * therefore be set only by Jackson, through the no-argument constructor, or from a Parcel through
 * CREATOR.
 */
package pl.velvolin.data.openapi.parameters.safedeal.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionCreate implements Parcelable {

    /**
     * The JSON name comes from the annotation, so renaming this field does not change the wire
     * format.
     */
    @JsonProperty("clientId")
    private String id;

    public SessionCreate() {
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    protected SessionCreate(Parcel in) {
        this.id = in.readString();
    }

    public static final Parcelable.Creator<SessionCreate> CREATOR = new Parcelable.Creator<SessionCreate>() {
        @Override
        public SessionCreate createFromParcel(Parcel source) {
            return new SessionCreate(source);
        }

        @Override
        public SessionCreate[] newArray(int size) {
            return new SessionCreate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
