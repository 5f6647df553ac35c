package app.ads;

import l.b.b.a.a.c;
import l.b.b.a.a.e.a;
import l.b.b.a.a.j_2;

/**
 * Forwards every callback to the wrapped listener; a() also starts a new load on the loader it was
 * given.
 */
public final class ChainedAdListener extends c {
    public final c adListener;
    public final j_2 loader;

    @Override // l.b.b.a.a.c
    public void e() {
        this.adListener.e();
    }

    @Override // l.b.b.a.a.c
    public void a() {
        this.adListener.a();
        // Load the next ad once this one is done
        this.loader.a(new a().a());
    }

    @Override // l.b.b.a.a.c
    public void a(int errorCode) {
        this.adListener.a(errorCode);
    }

    @Override // l.b.b.a.a.c
    public void d() {
        this.adListener.d();
    }

    public ChainedAdListener(c adListener, j_2 loader) {
        this.adListener = adListener;
        this.loader = loader;
    }
}
