package app.ads;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import m.p.c.g;

/**
 * No-op defaults let subclasses override only what they need; the view callbacks still throw on a
 * null drawer view.
 */
public abstract class DrawerListenerAdapter implements DrawerLayout.d_2 {
    @Override // androidx.drawerlayout.widget.DrawerLayout.d_2
    public void a(int i) {
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.d_2
    public void a(View view) {
        if (view == null) {
            g.a("drawerView");
            throw null;
        }
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.d_2
    public void a(View view, float f) {
        if (view == null) {
            g.a("drawerView");
            throw null;
        }
    }
}
