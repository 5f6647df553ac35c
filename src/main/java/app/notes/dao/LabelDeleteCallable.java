/*
 * Deletes the label row matching label.id inside a transaction and returns Unit. Only the id is
 * read from the object, and an exception skips setTransactionSuccessful so the delete is rolled
 * back.
 */
package app.notes.dao;

import kotlin.Unit;

import app.notes.entity.Label;
import java.util.concurrent.Callable;

public class LabelDeleteCallable implements Callable{
    public final LabelDaoImpl dao;
    public final Label label;

    public LabelDeleteCallable(LabelDaoImpl dao, Label label) {
        this.dao = dao;
        this.label = label;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.deletionAdapter.handle(label);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
