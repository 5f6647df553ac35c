package app.model;

import java.util.List;

import app.notes.entity.Label;

import m.p.c.g;

public final class NoteFilter {
	public boolean important;
	public boolean notify;
	public String color;
	public List<Label> labels;
	public String searchQuery;
	public String order;

	// Each set bit of defaultsMask replaces the matching argument with its default value
	public NoteFilter(boolean important, boolean notify, String color, List<Label> labels, String searchQuery, String order, int defaultsMask) {
		// Defaults are applied before the null checks, so null is accepted for any argument whose
		// bit is set.
		if ((defaultsMask & 1) != 0) important = false;
		if ((defaultsMask & 2) != 0) notify = false;
		if ((defaultsMask & 4) != 0) color = "";
		if ((defaultsMask & 8) != 0) labels = (List) m.m.c.f;
		if ((defaultsMask & 16) != 0) searchQuery = "";
		if ((defaultsMask & 32) != 0) order = "important DESC, id DESC";
		if (color == null) { g.a("color"); throw null; }
		if (labels == null) { g.a("labels"); throw null; }
		if (searchQuery == null) { g.a("searchQuery"); throw null; }
		if (order == null) { g.a("order"); throw null; }
		this.important = important;
		this.notify = notify;
		this.color = color;
		this.labels = labels;
		this.searchQuery = searchQuery;
		this.order = order;
	}

	/**
	 * Mask 63 sets all six bits, so every null passed here is replaced before it is checked.
	 */
	public NoteFilter() { this(false, false, null, null, null, null, 63); }

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		return other instanceof NoteFilter
				&& important == ((NoteFilter) other).important
				&& notify == ((NoteFilter) other).notify
				&& g.a((Object) color, (Object) ((NoteFilter) other).color)
				&& g.a(labels, ((NoteFilter) other).labels)
				&& g.a((Object) searchQuery, (Object) ((NoteFilter) other).searchQuery)
				&& g.a((Object) order, (Object) ((NoteFilter) other).order);
	}

	@Override
	public int hashCode() {
		int result = important ? 1 : 0;
		// This gives the same result as folding each field in turn with 31; null values contribute
		// 0.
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
