/*
 * Parcelable parameter object pairing an id with a sessionId, both bound by Jackson to JSON
 * properties of the same names, with unknown properties ignored. Instances come from the
 * two-argument constructor, from Jackson via the no-argument one, or from a Parcel through
 * CREATOR.
 */
package pl.velvolin.data.openapi.parameters.safedeal.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IdSessionId implements Parcelable {

    @JsonProperty("id")
    private String id;

    @JsonProperty("sessionId")
    private String sessionId;

    public IdSessionId() {
    }

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.sessionId);
    }

    public IdSessionId(String id, String sessionId) {
        this.id = id;
        this.sessionId = sessionId;
    }

    /**
     * Reads id and then sessionId, the order writeToParcel uses. Both are strings, so a mismatched
     * order would not fail, it would only swap the values.
     */
    protected IdSessionId(Parcel in) {
        this.id = in.readString();
        this.sessionId = in.readString();
    }

    public static final Parcelable.Creator<IdSessionId> CREATOR = new Parcelable.Creator<IdSessionId>() {
        @Override
        public IdSessionId createFromParcel(Parcel source) {
            return new IdSessionId(source);
        }

        @Override
        public IdSessionId[] newArray(int size) {
            return new IdSessionId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
