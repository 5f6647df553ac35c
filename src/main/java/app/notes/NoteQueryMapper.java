/*
 * Turns a note filter into a paged live list of notes by assembling a raw SQLite query string.
 * apply collects one condition for each active filter field and joins them with AND after a
 * note-label left join. It adds a checkbox join only for text search, groups by note id and sorts
 * by the filter's order text. The finished query goes to a data source factory that loads pages of
 * ten.
 */
package app.notes;

import android.text.TextUtils;

import app.notes.entity.Label;
import app.notes.dao.NoteDao;
import app.notes.dao.NoteDaoImpl;
import app.notes.dao.NoteDataSourceFactory;
import app.model.NoteCheckboxesLabels;
import app.model.NoteFilter;

import java.util.ArrayList;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class NoteQueryMapper implements Function<NoteFilter, LiveData<PagedList<NoteCheckboxesLabels>>> {
	/**
	 * Supplies the repository whose database provides the note DAO on each apply call.
	 */
	public final NotesViewModel owner;

	public NoteQueryMapper(NotesViewModel owner) {
		this.owner = owner;
	}

	// Builds a raw SQL query from the filter and returns the paged notes for it.
	@Override
	public LiveData<PagedList<NoteCheckboxesLabels>> apply(NoteFilter noteFilter) {
		NoteDao noteDao = owner.getRepository().getDatabase().getNoteDao();

		StringBuilder whereClause;

		ArrayList<String> conditions = new ArrayList<>();

		if (noteFilter.important) {
			conditions.add("important = 1");
		}

		// Only reminders still in the future match, because the current time in milliseconds is
		// read when the query is built; a list built earlier keeps its old cutoff.
		if (noteFilter.notify) {
			whereClause = new StringBuilder("notify = 1 AND ");
			whereClause.append("notify_at > ");
			whereClause.append(System.currentTimeMillis());
			conditions.add(whereClause.toString());
		}

		if (noteFilter.color.length() > 0) {
			whereClause = new StringBuilder("color = ");
			whereClause.append("\"");
			// Double quotes inside the literal are escaped by doubling them.
			whereClause.append(noteFilter.color.replace("\"", "\"\""));
			whereClause.append("\"");
			conditions.add(whereClause.toString());
		}

		// A note matches if it has any of the selected labels, since their ids go into one IN
		// list; labels 3 and 7 give nl.label_id IN(3,7).
		if (!noteFilter.labels.isEmpty()) {
			ArrayList<Long> ids = new ArrayList<>(noteFilter.labels.size());
			for (Label label : noteFilter.labels) {
				ids.add(Long.valueOf(label.id));
			}
			whereClause = new StringBuilder("nl.label_id IN(");
			whereClause.append(TextUtils.join(",", ids));
			whereClause.append(")");
			conditions.add(whereClause.toString());
		}

		String baseSelect = "SELECT * FROM note LEFT JOIN note_label nl ON note.id = nl.note_id";

		// The checkbox join is added only here because only the search condition refers to c.name.
		if (noteFilter.searchQuery.length() > 0) {
			baseSelect = baseSelect + " LEFT JOIN checkbox c ON note.id = c.note_id";

			// Double quotes inside the literals are escaped by doubling them.
			String search = noteFilter.searchQuery.replace("\"", "\"\"");
			whereClause = new StringBuilder("(title LIKE \"%");
			whereClause.append(search);
			whereClause.append("%\" ");
			whereClause.append("OR text LIKE \"%");
			whereClause.append(search);
			whereClause.append("%\" ");
			whereClause.append("OR c.name LIKE \"%");
			whereClause.append(search);
			whereClause.append("%\")");
			conditions.add(whereClause.toString());
		}

		String finalQueryString = baseSelect;
		if (!conditions.isEmpty()) {
			finalQueryString = finalQueryString + " WHERE " + TextUtils.join(" AND ", conditions);
		}

		// GROUP BY collapses the rows multiplied by the label and checkbox joins back to one per
		// note.
		finalQueryString = finalQueryString + " GROUP BY note.id ORDER BY " + noteFilter.order;

		SimpleSQLiteQuery query = new SimpleSQLiteQuery(finalQueryString);
		// Throws ClassCastException unless the DAO is a NoteDaoImpl.
		NoteDaoImpl noteDaoImpl = (NoteDaoImpl) noteDao;
		if (noteDaoImpl == null) {
			throw null;
		}
		return new LivePagedListBuilder<>(new NoteDataSourceFactory(noteDaoImpl, query), 10).build();
	}
}
