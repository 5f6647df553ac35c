package app.notes.dao;

/**
 * Declares no methods; LabelDaoImpl supplies insert, delete and update itself.
 */
public interface LabelDao {
}
