// Stand-in for the security SDK's native engine, which no registry serves and which can't run here (see README).
package com.volcengine.mobsecBiz.metasec.ml;

public final class b_2 {
    private b_2() {
    }

    public static void a() {
    }
}
