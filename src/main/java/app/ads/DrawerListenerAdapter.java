/*
 * Gives DrawerListener empty bodies for state changes, opening and sliding, and leaves
 * onDrawerClosed() to subclasses. The opened and slide callbacks throw NullPointerException on a
 * null drawer view.
 */
package app.ads;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerListenerAdapter implements DrawerLayout.DrawerListener {
    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerStateChanged(int newState) {
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerOpened(View view) {
        if (view == null) {
            throw null;
        }
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerSlide(View view, float slideOffset) {
        if (view == null) {
            throw null;
        }
    }
}
