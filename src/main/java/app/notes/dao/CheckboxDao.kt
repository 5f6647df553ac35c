package app.notes.dao

import app.notes.entity.Checkbox

/**
 * Insert and update as suspend functions; CheckboxDaoImpl implements them.
 */
interface CheckboxDao {
    suspend fun insert(checkbox: Checkbox): Long

    suspend fun update(checkbox: Checkbox)
}
