/*
 * Inserts one label in its own transaction and returns the row id as a boxed Long. The id is -1
 * when OR IGNORE skips a conflicting row, and any exception rolls the insert back.
 */
package app.notes.dao;

import app.notes.entity.Label;
import java.util.concurrent.Callable;

public class LabelInsertCallable implements Callable {
    public final LabelDaoImpl dao;
    public final Label label;

    public LabelInsertCallable(LabelDaoImpl dao, Label label) {
        this.dao = dao;
        this.label = label;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            long id = dao.insertionAdapter.insertAndReturnId(label);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }
}
