/*
 * Describes a confirmation step from JSON: a type string, a URL and a map of form fields, and
 * makes it Parcelable. The form map travels through the Parcel as a Serializable, so a rebuilt
 * object gets a new map made by Java serialization rather than a field-by-field copy.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfirmationType implements Parcelable {
    /**
     * String constants to compare with getType(); the second is the literal 3DS, which cannot
     * begin a Java identifier, hence the name THREE_DS.
     */
    public static final String LOOKUP = "LOOKUP";
    public static final String THREE_DS = "3DS";

    public ConfirmationType() {
    }

    @JsonProperty("type")
    private String type;
    @JsonProperty("url")
    private String url;
    /**
     * Declared as HashMap rather than Map so it can be passed straight to writeSerializable, which
     * takes a Serializable.
     */
    @JsonProperty("form")
    private HashMap<String, String> form;

    public HashMap<String, String> getForm() {
        return form;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeSerializable(form);
    }

    protected ConfirmationType(Parcel in) {
        type = in.readString();
        url = in.readString();
        // readSerializable returns a Serializable, so the cast back to HashMap relies on
        // writeToParcel having written this same map type.
        form = (HashMap<String, String>) in.readSerializable();
    }

    public static final Parcelable.Creator<ConfirmationType> CREATOR = new Parcelable.Creator<ConfirmationType>() {
        @Override
        public ConfirmationType createFromParcel(Parcel source) {
            return new ConfirmationType(source);
        }

        @Override
        public ConfirmationType[] newArray(int size) {
            return new ConfirmationType[size];
        }
    };
}
