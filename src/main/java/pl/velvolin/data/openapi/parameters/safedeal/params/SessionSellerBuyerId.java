/*
 * Parcelable parameter object with a sellerOrderId and a sessionId, both bound by Jackson to JSON
 * properties of the same names, with unknown properties ignored. Only sessionId has a getter.
 * sellerOrderId is set by the two-argument constructor, by Jackson, or from a Parcel, and leaves
 * the object only through JSON or the parcel.
 */
package pl.velvolin.data.openapi.parameters.safedeal.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionSellerBuyerId implements Parcelable {

    @JsonProperty("sellerOrderId")
    private String sellerOrderId;
    @JsonProperty("sessionId")
    private String sessionId;

    public SessionSellerBuyerId() {
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sellerOrderId);
        dest.writeString(this.sessionId);
    }

    public SessionSellerBuyerId(String sellerOrderId, String sessionId) {
        this.sellerOrderId = sellerOrderId;
        this.sessionId = sessionId;
    }

    /**
     * Reads sellerOrderId and then sessionId, matching writeToParcel; this order is what ties each
     * string to its field.
     */
    protected SessionSellerBuyerId(Parcel in) {
        this.sellerOrderId = in.readString();
        this.sessionId = in.readString();
    }

    public static final Parcelable.Creator<SessionSellerBuyerId> CREATOR = new Parcelable.Creator<SessionSellerBuyerId>() {
        @Override
        public SessionSellerBuyerId createFromParcel(Parcel source) {
            return new SessionSellerBuyerId(source);
        }

        @Override
        public SessionSellerBuyerId[] newArray(int size) {
            return new SessionSellerBuyerId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
