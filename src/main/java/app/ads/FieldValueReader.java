package app.ads;

import k.l.k_2;
import k.l.l_2;
import m.p.c.g;

/**
 * Both getters throw on a null field instead of returning a default.
 */
public final class FieldValueReader {
    public final int getIntField(k_2 field) {
        if (field != null) {
            // The cast drops whatever part of g does not fit in an int.
            return (int) field.g;
        }
        g.a("field");
        throw null;
    }

    public final long getLongField(l_2 field) {
        if (field != null) {
            return field.g;
        }
        g.a("field");
        throw null;
    }
}
