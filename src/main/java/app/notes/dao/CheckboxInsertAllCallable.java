/*
 * Inserts a whole array of checkboxes in one transaction and returns their row ids in array order,
 * with -1 for any row OR IGNORE skipped. If any insert throws, finally ends the transaction
 * unmarked and no row is kept.
 */
package app.notes.dao;

import app.notes.entity.Checkbox;
import java.util.List;
import java.util.concurrent.Callable;

public class CheckboxInsertAllCallable implements Callable{
    public final CheckboxDaoImpl dao;
    public final Checkbox[] checkboxes;

    public CheckboxInsertAllCallable(CheckboxDaoImpl dao, Checkbox[] checkboxes) {
        this.dao = dao;
        this.checkboxes = checkboxes;
    }

    @Override
    public Object call()  {
        dao.database.beginTransaction();
        List<Long> ids;
        try {
            ids = dao.insertionAdapter.insertAndReturnIdsList(checkboxes);
            dao.database.setTransactionSuccessful();
            return ids;
        } finally {
            dao.database.endTransaction();
        }
    }
}
