// Stand-in for the security SDK's native engine, which no registry serves and which can't run here (see README).
package ms.bz.bd.c.Pgl;

import android.content.Context;

public final class pblt {
    private pblt() {
    }

    public static void a(Context context, String str) {
    }
}
