package app.ads;

import l.b.b.a.a.c0.c;

/**
 * Empty defaults for all four callbacks, so subclasses override only those they need.
 */
public abstract class AdEventAdapter implements c {
    @Override // l.b.b.a.a.c0.c
    public void B() {
    }

    @Override // l.b.b.a.a.c0.c
    public void E() {
    }

    @Override // l.b.b.a.a.c0.c
    public void W() {
    }

    @Override // l.b.b.a.a.c0.c
    public void X() {
    }
}
