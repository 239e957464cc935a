package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Checks the fields of a form.
 */
public class ValidationUtil {

    /** True when the field holds text other than blanks. */
    public static boolean isValid(EditText editText) {
        return !TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
