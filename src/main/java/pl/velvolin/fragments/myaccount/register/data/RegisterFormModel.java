/*
 * Holds the registration form's email, password, password retype and reCAPTCHA token so Android
 * can pass them through a Parcel. writeToParcel and the Parcel constructor must handle the four
 * strings in the same order, because a Parcel is read back in sequence.
 */
package pl.velvolin.fragments.myaccount.register.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterFormModel implements Parcelable {

    public String email;
    public String password;
    public String passwordRetype;
    public String reCaptchaToken;

    public RegisterFormModel() {
    }

    public RegisterFormModel(String email, String password, String passwordRetype) {
        this.email = email;
        this.password = password;
        this.passwordRetype = passwordRetype;
    }

    /**
     * Delegates to the three-field constructor and then sets the token; the three-argument form
     * leaves reCaptchaToken null.
     */
    public RegisterFormModel(String email, String password, String passwordRetype, String reCaptchaToken) {
        this(email, password, passwordRetype);
        this.reCaptchaToken = reCaptchaToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.passwordRetype);
        dest.writeString(this.reCaptchaToken);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping any pair would put
     * values into the wrong fields.
     */
    protected RegisterFormModel(Parcel in) {
        this.email = in.readString();
        this.password = in.readString();
        this.passwordRetype = in.readString();
        this.reCaptchaToken = in.readString();
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<RegisterFormModel> CREATOR = new Parcelable.Creator<RegisterFormModel>() {
        @Override
        public RegisterFormModel createFromParcel(Parcel source) {
            return new RegisterFormModel(source);
        }

        @Override
        public RegisterFormModel[] newArray(int size) {
            return new RegisterFormModel[size];
        }
    };
}
