/*
 * Formats a Checkbox as one bulleted text line, "- " followed by its name, as a one-argument
 * Kotlin function. Two shared instances exist with kinds 0 and 1, and both branches of invoke
 * build the same text.
 */
package unnamed;

import app.notes.entity.Checkbox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BulletFormatter extends Lambda<CharSequence> implements Function1<Object, CharSequence> {
    public static final BulletFormatter FOR_ITEMS = new BulletFormatter(0);
    public static final BulletFormatter FOR_CHECKED_ITEMS = new BulletFormatter(1);
    /**
     * Picks the branch in invoke. It is fixed at construction; only 0 and 1 give a result.
     */
    public final int kind;

    @Override
    public final CharSequence invoke(Object item) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                Checkbox checkbox = (Checkbox) item;
                // A null checkbox is never formatted.
                if (checkbox == null) {
                    throw null;
                }
                return "- " + checkbox.name;
            }
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        // Kind 0 path. For example, a checkbox named "Milk" gives "- Milk".
        Checkbox checkbox = (Checkbox) item;
        if (checkbox == null) {
            throw null;
        }
        return "- " + checkbox.name;
    }

    public BulletFormatter(int kind) {
        // Passes arity 1 to the Kotlin Lambda base, matching the single argument of invoke.
        super(1);
        this.kind = kind;
    }
}
