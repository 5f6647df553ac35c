/*
 * Holds the criteria for filtering and ordering notes: important and notify flags, a colour,
 * labels, search text and an order string. The mask constructor substitutes defaults before
 * checking that the four reference fields are non-null. The no-arg constructor passes 63 so that
 * all six defaults apply. Every field is mutable and takes part in equals and hashCode.
 */
package app.model;

import java.util.List;

import app.notes.entity.Label;

import kotlin.jvm.internal.Intrinsics;

public final class NoteFilter {
	public boolean important;
	public boolean notify;
	public String color;
	public List<Label> labels;
	public String searchQuery;
	public String order;

	// Each set bit of defaultsMask replaces the matching argument with its default value
	public NoteFilter(boolean important, boolean notify, String color, List<Label> labels, String searchQuery, String order, int defaultsMask) {
		if ((defaultsMask & 1) != 0) important = false;
		if ((defaultsMask & 2) != 0) notify = false;
		if ((defaultsMask & 4) != 0) color = "";
		// The default labels list is Kotlin's shared EmptyList.
		if ((defaultsMask & 8) != 0) labels = (List) kotlin.collections.EmptyList.INSTANCE;
		if ((defaultsMask & 16) != 0) searchQuery = "";
		// The default order, written as an SQL ordering clause, puts important notes first and
		// then sorts by id descending.
		if ((defaultsMask & 32) != 0) order = "important DESC, id DESC";
		// Since defaults come first, a null passes only when its bit is set: mask 4 with a null
		// color gives "", but mask 0 with a null color throws.
		if (color == null) { throw null; }
		if (labels == null) { throw null; }
		if (searchQuery == null) { throw null; }
		if (order == null) { throw null; }
		this.important = important;
		this.notify = notify;
		this.color = color;
		this.labels = labels;
		this.searchQuery = searchQuery;
		this.order = order;
	}

	/**
	 * 63 sets bits 1 through 32, so every argument is replaced: false, false, "", no labels, ""
	 * and the default order.
	 */
	public NoteFilter() { this(false, false, null, null, null, null, 63); }

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		return other instanceof NoteFilter
				&& important == ((NoteFilter) other).important
				&& notify == ((NoteFilter) other).notify
				&& Intrinsics.areEqual(color, ((NoteFilter) other).color)
				&& Intrinsics.areEqual(labels, ((NoteFilter) other).labels)
				&& Intrinsics.areEqual(searchQuery, ((NoteFilter) other).searchQuery)
				&& Intrinsics.areEqual(order, ((NoteFilter) other).order);
	}

	@Override
	public int hashCode() {
		int result = important ? 1 : 0;
		// The nested multiplications give the same result as folding each field into result * 31
		// in turn.
		result = 31 * (31 * result + (notify ? 1 : 0)) + (color != null ? color.hashCode() : 0);
		result = 31 * (31 * result + (labels != null ? labels.hashCode() : 0)) + (searchQuery != null ? searchQuery.hashCode() : 0);
		result = 31 * result + (order != null ? order.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "NoteFilter(important=" + important + ", notify=" + notify + ", color=" + color + ", labels=" + labels + ", searchQuery=" + searchQuery + ", order=" + order + ")";
	}
}
