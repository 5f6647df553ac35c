package app.notes.dao;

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
        dao.database.c();
        try {
            dao.deletionAdapter.a(label);
            dao.database.g();
            return m.l_2.a;
        } finally {
            dao.database.d();
        }
    }
}
