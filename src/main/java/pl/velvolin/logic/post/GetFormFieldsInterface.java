package pl.velvolin.logic.post;

import com.syletia.olx.posting.models.ParameterField;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The posting form's fields: the form's own ones (the values that it posts) and copies of them.
 */
public interface GetFormFieldsInterface {
    Map<String, ParameterField> getFormFields();

    LinkedHashMap<String, ParameterField> getPostFields();
}
