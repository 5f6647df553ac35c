package app.ads;

import app.notes.entity.Checkbox;
import m.p.b.l_2;
import m.p.c.g;
import m.p.c.h_2;

/**
 * One shared stateless instance maps a Checkbox to its name; a null argument throws.
 */
public final class DataSelector extends h_2 implements l_2 {
    public static final DataSelector INSTANCE = new DataSelector();

    public DataSelector() {
        super(1);
    }

    @Override // m.p.b.l_2
    public Object b(Object o) {
        Checkbox checkbox = (Checkbox) o;
        if (checkbox != null) {
            return checkbox.name;
        }
        g.a("it");
        throw null;
    }
}
