/*
 * Wraps a session and passes u's string to it unchanged.
 */
package com.volcengine.mobsecBiz.metasec.ml;

import ms.bz.bd.c.Pgl.n0;

public final class a_2 {
    private final n0.pgla a;

    a_2(n0.pgla session) {
        a = session;
    }

    public void u(String str) {
        a.u(str);
    }
}
