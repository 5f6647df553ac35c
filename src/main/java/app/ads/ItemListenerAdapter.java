/*
 * Empty ItemListener base for subclasses to override; both callbacks still throw
 * NullPointerException for a null item.
 */
package app.ads;

public abstract class ItemListenerAdapter implements ItemListener {
    @Override // app.ads.ItemListener
    public void onItemSelected(Object item) {
        if (item == null) {
            throw null;
        }
    }

    @Override // app.ads.ItemListener
    public void onItemSelectedAt(Object item, int action) {
        if (item == null) {
            throw null;
        }
    }
}
