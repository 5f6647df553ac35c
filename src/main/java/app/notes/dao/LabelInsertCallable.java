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
        dao.database.c();
        try {
            long id = dao.insertionAdapter.a(label);
            dao.database.g();
            return id;
        } finally {
            dao.database.d();
        }
    }
}
