/*
 * Reads the current value of an ObservableInt or ObservableLong, throwing NullPointerException
 * rather than returning a default when the field is null.
 */
package app.ads;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

public final class FieldValueReader {
    public final int getIntField(ObservableInt field) {
        if (field != null) {
            return field.get();
        }
        throw null;
    }

    public final long getLongField(ObservableLong field) {
        if (field != null) {
            return field.get();
        }
        throw null;
    }
}
