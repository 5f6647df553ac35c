/*
 * Inserts one checkbox in its own transaction and returns the row id as a boxed Long. A row
 * skipped by OR IGNORE yields -1, and an exception rolls the insert back.
 */
package app.notes.dao;

import app.notes.entity.Checkbox;
import java.util.concurrent.Callable;

public class CheckboxInsertCallable implements Callable {
    public final CheckboxDaoImpl dao;
    public final Checkbox checkbox;

    public CheckboxInsertCallable(CheckboxDaoImpl dao, Checkbox checkbox) {
        this.dao = dao;
        this.checkbox = checkbox;
    }

    @Override
    public Object call()  {
        dao.database.beginTransaction();
        try {
            long id = dao.insertionAdapter.insertAndReturnId(checkbox);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }
}
