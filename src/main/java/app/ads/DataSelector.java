/*
 * Kotlin one-argument function that maps a Checkbox to its name field, with INSTANCE as a shared
 * stateless instance. A null argument throws NullPointerException, and an argument that is not a
 * Checkbox fails the cast.
 */
package app.ads;

import app.notes.entity.Checkbox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DataSelector extends Lambda implements Function1 {
    public static final DataSelector INSTANCE = new DataSelector();

    public DataSelector() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Checkbox checkbox = (Checkbox) o;
        if (checkbox != null) {
            return checkbox.name;
        }
        throw null;
    }
}
