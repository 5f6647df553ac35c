package app.notes.dao;

import app.notes.entity.Label;

public final class LabelDaoImpl implements LabelDao {
    public final k.u.k_2 database;
    public final k.u.d_2<Label> deletionAdapter;
    public final k.u.e<Label> insertionAdapter;
    public final k.u.d_2<Label> updateAdapter;


    public LabelDaoImpl(final k.u.k_2 __db) {
        this.database = __db;
        this.insertionAdapter = new k.u.e<Label>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) makes an id of 0 NULL so SQLite picks a fresh rowid; OR IGNORE
                // drops a conflicting row without error.
                return "INSERT OR IGNORE INTO `label` (`id`,`name`,`color`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void a(k.w.a.f.f stmt, Label value) {
                stmt.f.bindLong(1, value.id);
                // name and color are nullable; each binds as SQL NULL when missing.
                if (value.name == null) {
                    stmt.f.bindNull(2);
                } else {
                    stmt.f.bindString(2, value.name);
                }
                if (value.color == null) {
                    stmt.f.bindNull(3);
                } else {
                    stmt.f.bindString(3, value.color);
                }
            }
        };
        this.deletionAdapter = new k.u.d_2<Label>(__db) {

            @Override
            public String c() {
                // Deletes by id alone; the other fields of the Label are ignored.
                return "DELETE FROM `label` WHERE `id` = ?";
            }

            @Override
            public void a(k.w.a.f.f stmt, Label value) {
                stmt.f.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new k.u.d_2<Label>(__db) {

            @Override
            public String c() {
                // OR ABORT ends the statement on a constraint conflict; id is bound both in SET
                // and, as index 4, in WHERE.
                return "UPDATE OR ABORT `label` SET `id` = ?,`name` = ?,`color` = ? WHERE `id` = ?";
            }

            @Override
            public void a(k.w.a.f.f stmt, Label value) {
                stmt.f.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.f.bindNull(2);
                } else {
                    stmt.f.bindString(2, value.name);
                }
                if (value.color == null) {
                    stmt.f.bindNull(3);
                } else {
                    stmt.f.bindString(3, value.color);
                }
                stmt.f.bindLong(4, value.id);
            }
        };
    }

    /**
     * insert, delete and update each run their callable through k.u.b.a with true.
     */
    public Object insert(Object o, m.n.d_2 continuation) {
        Label label = (Label) o;
        return k.u.b.a(database, true, new LabelInsertCallable(this, label), continuation);
    }

    public Object delete(Object o, m.n.d_2 continuation) {
        Label label = (Label) o;
        return k.u.b.a(database, true, new LabelDeleteCallable(this, label), continuation);
    }

    public Object update(Object o, m.n.d_2 continuation) {
        Label label = (Label) o;
        return k.u.b.a(database, true, new LabelUpdateCallable(this, label), continuation);
    }
}
