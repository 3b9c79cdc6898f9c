/*
 * Holds a JSON reply with a status string, an error message and key, and a map of form errors.
 * Jackson fills all of them through the annotated fields and ignores unknown JSON properties.
 */
package pl.velvolin.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisterResponse {
    /**
     * Status value that marks success; writing OK.equals(getStatus()) also copes with a null
     * status.
     */
    public final static String OK = "ok";
    @JsonProperty("error")
    String error;
    @JsonProperty("errorKey")
    String errorKey;
    @JsonProperty("formErrors")
    Map<String, Object> formErrors;
    @JsonProperty("status")
    private String status;

    public String getError() {
        return error;
    }

    public String getErrorKey() {
        return errorKey;
    }

    public Map<String, Object> getFormErrors() {
        return formErrors;
    }

    public String getStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorKey(String errorKey) {
        this.errorKey = errorKey;
    }

    public void setFormErrors(Map<String, Object> formErrors) {
        this.formErrors = formErrors;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
