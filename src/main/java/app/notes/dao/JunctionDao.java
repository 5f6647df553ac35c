/*
 * Declares no members, so it only marks NoteLabelDao as a junction-table DAO type.
 */
package app.notes.dao;

public interface JunctionDao
{
}
