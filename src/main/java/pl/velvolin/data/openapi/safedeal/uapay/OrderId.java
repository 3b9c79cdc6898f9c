/*
 * Wraps a single order id string and makes it Parcelable for passing between Android components.
 * The id comes from the orderId JSON key or from the String constructor, and this type serves as
 * the id in the PurchaseCost request.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderId implements Parcelable {
    /**
     * Jackson needs this constructor: it creates an empty object and then sets orderId from JSON.
     */
    public OrderId(){}

    public OrderId(String orderId) {
        this.orderId = orderId;
    }

    @JsonProperty("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
    }

    /**
     * Reads back the one string that writeToParcel wrote; a null id comes back as null.
     */
    protected OrderId(Parcel in) {
        orderId = in.readString();
    }

    public static final Parcelable.Creator<OrderId> CREATOR = new Parcelable.Creator<OrderId>() {
        @Override
        public OrderId createFromParcel(Parcel source) {
            return new OrderId(source);
        }

        @Override
        public OrderId[] newArray(int size) {
            return new OrderId[size];
        }
    };
}
