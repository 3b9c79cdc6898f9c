/*
 * Carries a response's error key and per-field form errors, and shows each error message either on
 * the matching input control or as a toast. The instance binder passes its own formErrors map to
 * the static binder. showErrors passes an empty control map, so every message becomes a toast.
 * Parcel reading must follow the writing order: superclass fields, then errorKey, then formErrors.
 */
package pl.velvolin.data.net.responses;

import android.content.Context;
import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

import pl.norravia.android.util.ToastUtils;
import pl.velvolin.widgets.inputs.api.GenericInputBase;
import pl.velvolin.widgets.inputs.api.InputBase;

public class BaseResponseWithErrors extends BaseResponse {

    @JsonProperty("errorKey")
    private String errorKey;

    @JsonProperty("formErrors")
    protected HashMap<String, Object> formErrors;

    public void bindErrorsToControls(Context context, Map<String, InputBase> forms) {
        bindErrorsToControls(context, formErrors, forms);
    }

    public HashMap<String, Object> getFormErrors() {
        return formErrors;
    }

    public void setFormErrors(HashMap<String, Object> formErrors) {
        this.formErrors = formErrors;
    }

    public void showErrors(Context ctx) {
        bindErrorsToControls(ctx, new HashMap<>());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.errorKey);
        dest.writeSerializable(this.formErrors);
    }

    public BaseResponseWithErrors() {
    }

    protected BaseResponseWithErrors(Parcel in) {
        super(in);
        this.errorKey = in.readString();
        this.formErrors = (HashMap<String, Object>) in.readSerializable();
    }

    /**
     * Returns without showing anything when there are no errors or no control map. Each entry's
     * value is turned into a message with toString(). If the key matches a control, for example
     * "email" mapped to an input, the error is shown on that input; otherwise the message is
     * toasted. A null error value throws, and a control that is not a GenericInputBase fails the
     * cast.
     */
    public static void bindErrorsToControls(Context context, Map<String, Object> errors, Map<String, InputBase> baseinputs) {
        if (errors == null || errors.isEmpty() || baseinputs == null) {
            return;
        }
        for (Map.Entry<String, Object> item : errors.entrySet()) {
            final String msg = item.getValue().toString();
            final GenericInputBase input = (GenericInputBase) baseinputs.get(item.getKey());
            if (input != null) {
                input.showError(msg);
            } else {
                ToastUtils.showToast(context, msg);
            }
        }
    }
}
