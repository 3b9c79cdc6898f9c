/*
 * Parcelable wrapper for one clientId string, which Jackson maps to the JSON property "clientId"
 * while ignoring unknown properties. Jackson builds instances through the no-argument constructor.
 * The Parcel constructor reads back the single string writeToParcel writes, and CREATOR uses it to
 * rebuild instances.
 */
package pl.velvolin.data.openapi.parameters.safedeal.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientId implements Parcelable {

    @JsonProperty("clientId")
    private String clientId;

    public ClientId() {
    }

    public String getClientId() {
        return clientId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientId);
    }

    public ClientId(String clientId) {
        this.clientId = clientId;
    }

    protected ClientId(Parcel in) {
        this.clientId = in.readString();
    }

    /**
     * The Parcelable mechanism finds this public static field by its name, CREATOR, so it must
     * keep that name.
     */
    public static final Parcelable.Creator<ClientId> CREATOR = new Parcelable.Creator<ClientId>() {
        @Override
        public ClientId createFromParcel(Parcel source) {
            return new ClientId(source);
        }

        @Override
        public ClientId[] newArray(int size) {
            return new ClientId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
