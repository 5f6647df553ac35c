package app.notes.dao;

import app.model.NoteCheckboxesLabels;

public class NoteDataSourceFactory extends k.s.e.a<Integer, NoteCheckboxesLabels> {
    public final NoteDao2 database;
    public final k.w.a.e query;


    public NoteDataSourceFactory(NoteDao2 database, k.w.a.e query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public k.s.e a() {
        return new NoteWithRelationsDataSource(this, database.database, query, true, "checkbox", "note_label", "label", "note");
    }
}
