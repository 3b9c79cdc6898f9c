/*
 * Parcelable parameter object with four strings, code, key, id and sessionId, each bound by
 * Jackson to the JSON property of the same name, with unknown properties ignored. It is built from
 * all four values, by Jackson through the no-argument constructor, or from a Parcel through
 * CREATOR.
 */
package pl.velvolin.data.openapi.parameters.safedeal.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class P2pConfirm implements Parcelable {

    @JsonProperty("code")
    private String code;
    @JsonProperty("key")
    private String key;
    @JsonProperty("id")
    private String id;
    @JsonProperty("sessionId")
    private String sessionId;

    public P2pConfirm() {
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.key);
        dest.writeString(this.id);
        dest.writeString(this.sessionId);
    }

    /**
     * Parameters follow the field and parcel order: code, key, id, sessionId. All four are String,
     * so a swapped pair compiles and runs unnoticed.
     */
    public P2pConfirm(String code, String key, String id, String sessionId) {
        this.code = code;
        this.key = key;
        this.id = id;
        this.sessionId = sessionId;
    }

    /**
     * Reads four strings in the order writeToParcel writes them; a new field must go at the same
     * position in both methods.
     */
    protected P2pConfirm(Parcel in) {
        this.code = in.readString();
        this.key = in.readString();
        this.id = in.readString();
        this.sessionId = in.readString();
    }

    public static final Parcelable.Creator<P2pConfirm> CREATOR = new Parcelable.Creator<P2pConfirm>() {
        @Override
        public P2pConfirm createFromParcel(Parcel source) {
            return new P2pConfirm(source);
        }

        @Override
        public P2pConfirm[] newArray(int size) {
            return new P2pConfirm[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
