// Stand-in for the security SDK's native engine, which no registry serves and which can't run here (see README).
package ms.bz.bd.c.Pgl;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class pblb {
    private static final Map<Integer, Object> handlers = new ConcurrentHashMap<>();
    private static final Map<String, Long> handles = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    private pblb() {
    }

    /** Runs a request: 67108865 registers a config array, 67108866 gives a registered key's handle. */
    public static Object c(int code, Object arg) {
        switch (code) {
            case 67108865:
                try {
                    JSONArray config = new JSONArray((String) arg);
                    String key = config.getString(0).isEmpty() ? config.getString(2) : config.getString(0);
                    return handles.putIfAbsent(key, nextHandle.getAndIncrement()) == null;
                } catch (JSONException e) {
                    return Boolean.FALSE;
                }
            case 67108866:
                return handles.get((String) arg);
            default:
                return null;
        }
    }

    /** Keeps the engine's callback handler under its code. */
    public static void d(int code, Object handler) {
        handlers.put(code, handler);
    }
}
