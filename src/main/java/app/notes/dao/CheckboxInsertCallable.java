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
        dao.database.c();
        try {
            long id = dao.insertionAdapter.a(checkbox);
            dao.database.g();
            return id;
        } finally {
            dao.database.d();
        }
    }
}
