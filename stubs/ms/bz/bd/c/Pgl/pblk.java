// Stand-in for the security SDK's native engine, which no registry serves and which can't run here (see README).
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class pblk {
    private static volatile Context context;
    /** the sessions' calls (code and string argument), kept by handle */
    private static final Map<Long, List<String>> calls = new ConcurrentHashMap<>();

    private pblk() {
    }

    public static Object a(int code, int i, long handle, String str, Object obj) {
        switch (code) {
            case 16777217:
                // the hidden-string lookup is the native engine's: nothing is decoded here
                return null;
            case 16777219:
                context = (Context) obj;
                return null;
            default:
                calls.computeIfAbsent(handle, h -> Collections.synchronizedList(new ArrayList<>())).add(code + ":" + str);
                // the request's signing is the native engine's and isn't rebuilt: no headers
                return code == 16777237 ? Collections.<String, String>emptyMap() : null;
        }
    }
}
