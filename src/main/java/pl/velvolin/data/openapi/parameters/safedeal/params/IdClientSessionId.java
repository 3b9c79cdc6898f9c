/*
 * Parcelable parameter object with clientId, id and sessionId strings, each bound by Jackson to
 * the JSON property of the same name, with unknown properties ignored. It is built directly from
 * the three values or by Jackson through the no-argument constructor, and it round-trips through a
 * Parcel via CREATOR.
 */
package pl.velvolin.data.openapi.parameters.safedeal.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IdClientSessionId implements Parcelable {

    @JsonProperty("clientId")
    private String clientId;

    @JsonProperty("id")
    private String id;

    @JsonProperty("sessionId")
    private String sessionId;

    /**
     * Argument order is clientId, id, sessionId, the same as the parcel order. All three are
     * String, so the compiler will not catch swapped arguments.
     */
    public IdClientSessionId(String clientId, String id, String sessionId) {
        this.clientId = clientId;
        this.id = id;
        this.sessionId = sessionId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientId);
        dest.writeString(this.id);
        dest.writeString(this.sessionId);
    }

    public IdClientSessionId() {
    }

    protected IdClientSessionId(Parcel in) {
        this.clientId = in.readString();
        this.id = in.readString();
        this.sessionId = in.readString();
    }

    public static final Parcelable.Creator<IdClientSessionId> CREATOR = new Parcelable.Creator<IdClientSessionId>() {
        @Override
        public IdClientSessionId createFromParcel(Parcel source) {
            return new IdClientSessionId(source);
        }

        @Override
        public IdClientSessionId[] newArray(int size) {
            return new IdClientSessionId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
