package app.notes.dao;

/**
 * Declares no methods; CheckboxDaoImpl adds insert and update itself.
 */
public interface CheckboxDao {
}
