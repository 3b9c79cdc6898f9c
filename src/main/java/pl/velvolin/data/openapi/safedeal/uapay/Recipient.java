/*
 * Holds a recipient's phone and email from JSON and parcels them as two strings, phone first.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Recipient implements Parcelable {
    /**
     * Jackson needs this constructor to create the object before it sets the private fields.
     */
    public Recipient() {
    }

    @JsonProperty("phone")
    private String phone;

    @JsonProperty("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(email);
    }

    /**
     * Reads phone then email, matching writeToParcel; either may be null if the JSON lacked it.
     */
    protected Recipient(Parcel in) {
        phone = in.readString();
        email = in.readString();
    }

    public static final Parcelable.Creator<Recipient> CREATOR = new Parcelable.Creator<Recipient>() {
        @Override
        public Recipient createFromParcel(Parcel source) {
            return new Recipient(source);
        }

        @Override
        public Recipient[] newArray(int size) {
            return new Recipient[size];
        }
    };
}
