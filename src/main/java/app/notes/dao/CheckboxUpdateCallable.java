package app.notes.dao;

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
        dao.database.c();
        try {
            dao.updateAdapter.a(checkbox);
            dao.database.g();
            return m.l_2.a;
        } finally {
            dao.database.d();
        }
    }
}
