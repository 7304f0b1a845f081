/*
 * A single shared holder of a Context, which stays null until c sets it; volatile makes a value
 * set on one thread visible to readers on other threads.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

public final class pgla {
    private static final pgla b = new pgla();
    private volatile Context a;

    private pgla() {
    }

    public static pgla b() {
        return b;
    }

    public void c(Context context) {
        a = context;
    }

    public Context a() {
        return a;
    }
}
