/*
 * A session bound to one handle, c. Each method passes that handle and its string to pblk.a under
 * its own fixed code. u(String, byte[]) also passes the bytes and casts the returned object to a
 * string map.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.Map;

final class m0 implements n0.pgla {
    private final a_2 a;
    private final Context b;
    private final long c;

    m0(a_2 config, Context context, long handle) {
        a = config;
        b = context;
        c = handle;
    }

    @Override
    public void f(String str) {
        ms.bz.bd.c.Pgl.pblk.a(16777236, 0, c, str, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, String> u(String str, byte[] bytes) {
        return (Map<String, String>) ms.bz.bd.c.Pgl.pblk.a(16777237, 0, c, str, bytes);
    }

    @Override
    public void u(String str) {
        ms.bz.bd.c.Pgl.pblk.a(16777260, 0, c, str, null);
    }
}
