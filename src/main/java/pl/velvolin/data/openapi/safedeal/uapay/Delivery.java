/*
 * Carries delivery payment data from JSON and passes it between Android components as a
 * Parcelable: identifiers, a cheque, a masked card number and an amount. Jackson fills the private
 * fields by their JSON names and ignores unknown keys. The parcel layout is four strings then a
 * float, written and read in the same order.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Delivery implements Parcelable {
    public Delivery() {
    }

    @JsonProperty("id")
    private String id;
    @JsonProperty("number")
    private String number;
    @JsonProperty("cheque")
    private String cheque;
    @JsonProperty("panMasked")
    private String panMasked;
    /**
     * Stored as a float, so a JSON value is rounded to single precision; for example 0.1 becomes
     * about 0.100000001 when widened to double.
     */
    @JsonProperty("amount")
    private float amount;

    public float getAmount() {
        return amount;
    }

    public String getCheque() {
        return cheque;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly; reading in a different
        // order would assign strings to the wrong fields.
        dest.writeString(id);
        dest.writeString(number);
        dest.writeString(cheque);
        dest.writeString(panMasked);
        dest.writeFloat(amount);
    }

    protected Delivery(Parcel in) {
        id = in.readString();
        number = in.readString();
        cheque = in.readString();
        panMasked = in.readString();
        amount = in.readFloat();
    }

    /**
     * Rebuilds a Delivery through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Delivery> CREATOR = new Parcelable.Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel source) {
            return new Delivery(source);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };
}
