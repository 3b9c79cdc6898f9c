/*
 * Wraps a single status string from JSON and parcels it as one string. The constants list status
 * texts to compare with getStatus(), but nothing here checks the field against them.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Status implements Parcelable {
    /**
     * Compare with equals rather than ==, because the JSON value is a separate String instance.
     */
    public static final String FINISHED = "FINISHED";
    public static final String HOLDED = "HOLDED";
    public static final String ERROR = "ERROR";
    public static final String PENDING = "PENDING";
    public static final String NEEDS_CONFIRMATION = "NEEDS_CONFIRMATION";


    public Status() {
    }

    @JsonProperty("status")
    private String status;

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }

    protected Status(Parcel in) {
        // Reads the single string written by writeToParcel.
        status = in.readString();
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
