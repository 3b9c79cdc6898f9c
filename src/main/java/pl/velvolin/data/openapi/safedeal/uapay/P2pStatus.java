/*
 * Represents a peer-to-peer payment status from JSON, nesting a Recipient, a Redirection and a
 * ConfirmationType beside scalar fields such as id, status, amount and lookup attempts. Jackson
 * maps each private field by its JSON key and skips unknown keys. writeToParcel writes every
 * field, nested objects last, and the Parcel constructor reads them back in the same order. Nested
 * objects go through writeParcelable, so each one is rebuilt by its own CREATOR and a null nested
 * object stays null.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class P2pStatus implements Parcelable {
    public P2pStatus() {
    }

    @JsonProperty("id")
    private String id;
    /**
     * Holds free text from JSON; nothing here limits it to the constants declared in Status.
     */
    @JsonProperty("status")
    private String status;
    @JsonProperty("number")
    private String number;
    @JsonProperty("amount")
    private float amount;
    @JsonProperty("externalId")
    private String externalId;
    /**
     * An int, so a missing lookupAttempts key leaves 0.
     */
    @JsonProperty("lookupAttempts")
    private int lookupAttempts;
    @JsonProperty("recipient")
    private Recipient recipient;
    @JsonProperty("redirect")
    private Redirection redirect;
    @JsonProperty("confirmation")
    private ConfirmationType confirmation;


    public float getAmount() {
        return amount;
    }

    public ConfirmationType getConfirmation() {
        return confirmation;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public Redirection getRedirect() {
        return redirect;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(number);
        dest.writeFloat(amount);
        dest.writeString(externalId);
        dest.writeInt(lookupAttempts);
        // writeParcelable records each object's class name, and readParcelable uses that name with
        // the given class loader to find the matching CREATOR.
        dest.writeParcelable(recipient, flags);
        dest.writeParcelable(redirect, flags);
        dest.writeParcelable(confirmation, flags);
    }

    protected P2pStatus(Parcel in) {
        id = in.readString();
        status = in.readString();
        number = in.readString();
        amount = in.readFloat();
        externalId = in.readString();
        lookupAttempts = in.readInt();
        // Each class loader is the one that loaded the expected nested type, which lets the
        // framework resolve its CREATOR; the read order must match writeToParcel.
        recipient = in.readParcelable(Recipient.class.getClassLoader());
        redirect = in.readParcelable(Redirection.class.getClassLoader());
        confirmation = in.readParcelable(ConfirmationType.class.getClassLoader());
    }

    public static final Parcelable.Creator<P2pStatus> CREATOR = new Parcelable.Creator<P2pStatus>() {
        @Override
        public P2pStatus createFromParcel(Parcel source) {
            return new P2pStatus(source);
        }

        @Override
        public P2pStatus[] newArray(int size) {
            return new P2pStatus[size];
        }
    };
}
