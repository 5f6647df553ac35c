/*
 * Callbacks for a selected item, alone or with an int action.
 */
package app.ads;

public interface ItemListener {
    void onItemSelected(Object item);

    void onItemSelectedAt(Object item, int action);
}
