/*
 * Parcelable request parameter holding three strings, clientId, cardIdentity and sessionId.
 * Jackson maps them to JSON properties of the same names and skips unknown ones. Instances come
 * from the three-argument constructor, from Jackson through the no-argument constructor, or from a
 * Parcel through CREATOR. writeToParcel and the Parcel constructor must list the fields in the
 * same order, because a Parcel is read back by position.
 */
package pl.velvolin.data.openapi.parameters.safedeal.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientCardIdentitySessionId implements Parcelable {

    @JsonProperty("clientId")
    private String clientId;

    @JsonProperty("cardIdentity")
    private String cardIdentity;

    @JsonProperty("sessionId")
    private String sessionId;

    public ClientCardIdentitySessionId() {
    }

    public String getCardIdentity() {
        return cardIdentity;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientId);
        dest.writeString(this.cardIdentity);
        dest.writeString(this.sessionId);
    }

    public ClientCardIdentitySessionId(String clientId, String cardIdentity, String sessionId) {
        this.clientId = clientId;
        this.cardIdentity = cardIdentity;
        this.sessionId = sessionId;
    }

    /**
     * Reads in the order writeToParcel wrote: clientId, cardIdentity, sessionId. Swapping two
     * reads would silently exchange their values.
     */
    protected ClientCardIdentitySessionId(Parcel in) {
        this.clientId = in.readString();
        this.cardIdentity = in.readString();
        this.sessionId = in.readString();
    }

    public static final Parcelable.Creator<ClientCardIdentitySessionId> CREATOR = new Parcelable.Creator<ClientCardIdentitySessionId>() {
        @Override
        public ClientCardIdentitySessionId createFromParcel(Parcel source) {
            return new ClientCardIdentitySessionId(source);
        }

        @Override
        public ClientCardIdentitySessionId[] newArray(int size) {
            return new ClientCardIdentitySessionId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
