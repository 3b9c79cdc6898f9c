/*
 * Groups the delivery part and the Cod part of a payment, each a nested object from JSON, and
 * parcels both as nested Parcelables. Either part may be absent from the JSON and is then null,
 * which writeParcelable and readParcelable carry through.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentDetails implements Parcelable {
    public PaymentDetails() {
    }

    @JsonProperty("delivery")
    private Delivery delivery;
    /**
     * Passed to writeParcelable below, so Cod must implement Parcelable.
     */
    @JsonProperty("cod")
    private Cod cod;

    public Cod getCod() {
        return cod;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // delivery is written before cod, and the constructor reads them in that same order.
        dest.writeParcelable(delivery, flags);
        dest.writeParcelable(cod, flags);
    }

    protected PaymentDetails(Parcel in) {
        delivery = in.readParcelable(Delivery.class.getClassLoader());
        cod = in.readParcelable(Cod.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentDetails> CREATOR = new Parcelable.Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel source) {
            return new PaymentDetails(source);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };
}
