/*
 * Makes a new note-with-relations data source for each paging generation from one stored query.
 * true runs each page load in a transaction, and a change to any of the four named tables
 * invalidates the source.
 */
package app.notes.dao;

import androidx.paging.DataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.model.NoteCheckboxesLabels;

public class NoteDataSourceFactory extends DataSource.Factory<Integer, NoteCheckboxesLabels> {
    public final NoteDaoImpl noteDao;
    public final SupportSQLiteQuery query;


    public NoteDataSourceFactory(NoteDaoImpl noteDao, SupportSQLiteQuery query) {
        this.noteDao = noteDao;
        this.query = query;
    }

    @Override
    public DataSource<Integer, NoteCheckboxesLabels> create() {
        return new NoteWithRelationsDataSource(this, noteDao.database, query, true, "checkbox", "note_label", "label", "note");
    }
}
