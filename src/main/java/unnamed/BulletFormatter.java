package unnamed;

import app.notes.entity.Checkbox;
import m.p.b.l_2;
import m.p.c.g;
import m.p.c.h_2;

/**
 * Formats a checkbox as a list line. For example, the name "milk" gives "- milk". Both shared
 * instances produce the same text.
 */
public final class BulletFormatter extends h_2 implements l_2 {
    public static final BulletFormatter ZERO_ARG = new BulletFormatter(0);
    public static final BulletFormatter ONE_ARG = new BulletFormatter(1);
    public final int arity;

    @Override
    public final Object b(Object obj) {
        int arity = this.arity;
        if (arity != 0) {
            if (arity == 1) {
                Checkbox checkbox = (Checkbox) obj;
                // A null checkbox is reported through g.a and never formatted.
                if (checkbox == null) {
                    g.a("it");
                    throw null;
                }
                return "- " + checkbox.name;
            }
            // Any arity other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        Checkbox checkbox = (Checkbox) obj;
        if (checkbox == null) {
            g.a("it");
            throw null;
        }
        return "- " + checkbox.name;
    }

    public BulletFormatter(int arity) {
        super(1);
        this.arity = arity;
    }
}
