/*
 * Looks up the session for a key and wraps it in a_2, returning null when n0.a finds none.
 */
package com.volcengine.mobsecBiz.metasec.ml;

import ms.bz.bd.c.Pgl.n0;

public final class d_2 {
    private d_2() {
    }

    public static a_2 b(String key) {
        n0.pgla session = n0.a(key);
        return session == null ? null : new a_2(session);
    }
}
