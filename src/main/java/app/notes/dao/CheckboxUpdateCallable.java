/*
 * Rewrites the checkbox row matched by its id inside a transaction and returns Unit. The adapter's
 * changed-row count is dropped, so an id with no row finishes quietly with nothing updated.
 */
package app.notes.dao;

import kotlin.Unit;

import app.notes.entity.Checkbox;
import java.util.concurrent.Callable;

public class CheckboxUpdateCallable implements Callable {
    public final CheckboxDaoImpl dao;
    public final Checkbox checkbox;

    public CheckboxUpdateCallable(CheckboxDaoImpl dao, Checkbox checkbox) {
        this.dao = dao;
        this.checkbox = checkbox;
    }

    @Override
    public Object call()  {
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(checkbox);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
