package unnamed;

import app.notes.entity.Checkbox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Formats a checkbox as a list line. For example, the name "milk" gives "- milk". Both shared
 * instances produce the same text.
 */
public final class BulletFormatter extends Lambda<CharSequence> implements Function1<Object, CharSequence> {
    public static final BulletFormatter ZERO_ARG = new BulletFormatter(0);
    public static final BulletFormatter ONE_ARG = new BulletFormatter(1);
    public final int arity;

    @Override
    public final CharSequence invoke(Object obj) {
        int arity = this.arity;
        if (arity != 0) {
            if (arity == 1) {
                Checkbox checkbox = (Checkbox) obj;
                // A null checkbox is never formatted.
                if (checkbox == null) {
                    throw null;
                }
                return "- " + checkbox.name;
            }
            // Any arity other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        Checkbox checkbox = (Checkbox) obj;
        if (checkbox == null) {
            throw null;
        }
        return "- " + checkbox.name;
    }

    public BulletFormatter(int arity) {
        super(1);
        this.arity = arity;
    }
}
