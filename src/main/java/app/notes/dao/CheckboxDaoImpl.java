package app.notes.dao;

import app.notes.entity.Checkbox;

public final class CheckboxDaoImpl implements CheckboxDao {
    public final k.u.k_2 database;
    public final k.u.d_2<Checkbox> deletionAdapter;
    public final k.u.e<Checkbox> insertionAdapter;
    public final k.u.p deleteByNoteIdStatement;
    public final k.u.d_2<Checkbox> updateAdapter;

    public CheckboxDaoImpl(final k.u.k_2 database) {
        this.database = database;
        this.insertionAdapter = new k.u.e<Checkbox>(database) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; OR
                // IGNORE skips a row that breaks a constraint instead of failing.
                return "INSERT OR IGNORE INTO `checkbox` (`id`,`note_id`,`name`,`checked`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void a(k.w.a.f.f stmt, Checkbox value) {
                stmt.f.bindLong(1, value.id);
                stmt.f.bindLong(2, value.noteId);
                // name may be null and then binds as SQL NULL; checked is stored as 1 or 0.
                if (value.name == null) {
                    stmt.f.bindNull(3);
                } else {
                    stmt.f.bindString(3, value.name);
                }
                stmt.f.bindLong(4, value.checked ? 1 : 0);
            }
        };
        this.deletionAdapter = new k.u.d_2<Checkbox>(database) {
            @Override
            public String c() {
                return "DELETE FROM `checkbox` WHERE `id` = ?";
            }

            @Override
            public void a(k.w.a.f.f stmt, Checkbox value) {
                stmt.f.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new k.u.d_2<Checkbox>(database) {
            @Override
            public String c() {
                // OR ABORT stops the statement on a constraint conflict; id is bound twice, in SET
                // and again as index 5 in WHERE.
                return "UPDATE OR ABORT `checkbox` SET `id` = ?,`note_id` = ?,`name` = ?,`checked` = ? WHERE `id` = ?";
            }

            @Override
            public void a(k.w.a.f.f stmt, Checkbox value) {
                stmt.f.bindLong(1, value.id);
                stmt.f.bindLong(2, value.noteId);
                if (value.name == null) {
                    stmt.f.bindNull(3);
                } else {
                    stmt.f.bindString(3, value.name);
                }
                stmt.f.bindLong(4, value.checked ? 1 : 0);
                stmt.f.bindLong(5, value.id);
            }
        };
        this.deleteByNoteIdStatement = new k.u.p(database) {
            @Override
            public String c() {
                return "DELETE FROM checkbox WHERE note_id = ?";
            }
        };
    }

    /**
     * insert and update hand their callable to k.u.b.a with true; CheckboxInsertCallable returns
     * the new row id.
     */
    public Object insert(Object o, m.n.d_2 continuation) {
        Checkbox checkbox = (Checkbox) o;
        return k.u.b.a(database, true, new CheckboxInsertCallable(this, checkbox), continuation);
    }

    public Object update(Object o, m.n.d_2 continuation) {
        Checkbox checkbox = (Checkbox) o;
        return k.u.b.a(database, true, new CheckboxUpdateCallable(this, checkbox), continuation);
    }
}
