/*
 * Keeps a process-wide registry of token configurations, shared through the static map b, the
 * observer set c and the once-only flag a. d is the entry point: it runs the one-time setup in b
 * on first use, packs the configuration into a positional JSONArray, and stores it only when
 * pblb.c returns true for that array. Later, c merges the configuration's observers into the
 * shared set, e hands a loaded token string to every observer, and a builds an m0 handle only
 * after setup and a non-null pblb.c result.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.text.TextUtils;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class n0 {
    /**
     * Registered configurations by key. Because of the containsKey check in d, the first accepted
     * registration for a key wins and later attempts return false.
     */
    private static final Map<String, a_2> b = new ConcurrentHashMap<>();
    /**
     * Observers merged in by c. Copy-on-write lets e iterate without locking while c adds, and
     * being a Set it drops duplicates.
     */
    private static Set<PglITokenObserver> c = new CopyOnWriteArraySet<>();
    /**
     * Set once setup in b has finished; volatile, so a read outside the lock sees the write.
     */
    private static volatile boolean a = false;

    /**
     * Registers tokenInfo under tokenInfo.a, or under tokenInfo.g when a is empty. It returns
     * false for a key already present or when pblb.c does not return true, and true after storing.
     * A null context, a null tokenInfo, or both key candidates empty each throw
     * NullPointerException. The array is positional: thirteen scalar slots in fixed order, then
     * the m map and the n map as flat lists, so reordering any put changes what the receiver
     * reads.
     */
    public synchronized static boolean d(Context context, a_2 tokenInfo, String str, String encodeParams) {
        if (context != null) {
            if (tokenInfo != null) {
                String key = !TextUtils.isEmpty(tokenInfo.a) ? tokenInfo.a : tokenInfo.g;
                if (!TextUtils.isEmpty(key)) {
                    if (!a) {
                        synchronized (n0.class) {
                            if (!a) {
                                // Setup has to come before the duplicate check and the pblb.c
                                // call. It runs on the first registration even if that
                                // registration is then rejected.
                                b(context, str);
                                a = true;
                            }
                        }
                    }
                    if (b.containsKey(key)) {
                        return false;
                    }
                    JSONArray params = new JSONArray();
                    params.put(tokenInfo.a(tokenInfo.a));
                    params.put(tokenInfo.a(tokenInfo.h));
                    params.put(tokenInfo.a(tokenInfo.g));
                    params.put(tokenInfo.a(tokenInfo.i));
                    params.put(tokenInfo.a(n1.a()));
                    params.put(tokenInfo.a(tokenInfo.b));
                    params.put(tokenInfo.a(tokenInfo.c));
                    params.put(tokenInfo.a(tokenInfo.d));
                    params.put(tokenInfo.a(tokenInfo.e));
                    params.put(tokenInfo.a(tokenInfo.f));
                    params.put(String.valueOf(tokenInfo.j));
                    params.put(String.valueOf(tokenInfo.k));
                    params.put(String.valueOf(tokenInfo.l));
                    JSONArray firstEntries = new JSONArray();
                    // Each kept entry adds two adjacent elements, key then value, each passed
                    // through tokenInfo.a. Entries with a null or empty key are skipped, so such a
                    // map yields an empty nested array.
                    for (Map.Entry<String, String> entry : tokenInfo.m.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            firstEntries.put(tokenInfo.a(entry.getKey()));
                            firstEntries.put(tokenInfo.a(entry.getValue()));
                        }
                    }
                    params.put(firstEntries);
                    JSONArray secondEntries = new JSONArray();
                    for (Map.Entry<String, String> entry : tokenInfo.n.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            secondEntries.put(tokenInfo.a(entry.getKey()));
                            secondEntries.put(tokenInfo.a(entry.getValue()));
                        }
                    }
                    params.put(secondEntries);
                    if ((Boolean) ms.bz.bd.c.Pgl.pblb.c(67108865, params.toString())) {
                        // The configuration is stored only after acceptance, so a rejected
                        // configuration can be tried again under the same key.
                        b.put(key, tokenInfo);
                        return true;
                    }
                    return false;
                }
                throw new NullPointerException((String) ms.bz.bd.c.Pgl.pblk.a(16777217, 0, 0L, "", new byte[0]));
            }
            throw new NullPointerException((String) ms.bz.bd.c.Pgl.pblk.a(16777217, 0, 0L, "", new byte[0]));
        }
        throw new NullPointerException((String) ms.bz.bd.c.Pgl.pblk.a(16777217, 0, 0L, "", new byte[0]));
    }

    protected n0() {
    }

    /**
     * One-time setup, guarded by a again inside the lock so that a call after setup does nothing.
     * It takes the application context, passes it and str to pgla and pblt, registers the handler
     * objects with pblb.d under fixed ids, then calls pblj.b, ml.b_2.a and pblk. a is set last, so
     * an exception part-way leaves it false and setup runs again on the next d.
     */
    static synchronized void b(Context context, String str) {
        if (!a) {
            Context applicationContext = context.getApplicationContext();
            ms.bz.bd.c.Pgl.pgla.b().c(applicationContext);
            ms.bz.bd.c.Pgl.pblt.a(applicationContext, str);
            ms.bz.bd.c.Pgl.pblk.a(16777217, 0, 0L, "", new byte[0]);
            ms.bz.bd.c.Pgl.pblb.d(16777218, new l());
            ms.bz.bd.c.Pgl.pblb.d(16777217, new w());
            ms.bz.bd.c.Pgl.pblk.a(16777217, 0, 0L, "", new byte[0]);
            ms.bz.bd.c.Pgl.pblb.d(16777219, new f0());
            ms.bz.bd.c.Pgl.pblb.d(16777221, new g0());
            ms.bz.bd.c.Pgl.pblb.d(16777222, new h0());
            ms.bz.bd.c.Pgl.pblb.d(16777223, new i0());
            ms.bz.bd.c.Pgl.pblb.d(16777224, new j0());
            ms.bz.bd.c.Pgl.pblb.d(16777225, new k0());
            ms.bz.bd.c.Pgl.pblb.d(16777226, new l0());
            ms.bz.bd.c.Pgl.pblb.d(16777228, new b_2());
            ms.bz.bd.c.Pgl.pblb.d(16777232, new c_2());
            ms.bz.bd.c.Pgl.pblb.d(16777233, new d_2());
            ms.bz.bd.c.Pgl.pblb.d(16777235, new e_2());
            ms.bz.bd.c.Pgl.pblb.d(16777238, new f_2());
            ms.bz.bd.c.Pgl.pblb.d(16777239, new g());
            ms.bz.bd.c.Pgl.pblb.d(16777241, new h());
            ms.bz.bd.c.Pgl.pblb.d(16777242, new i());
            ms.bz.bd.c.Pgl.pblb.d(16777243, new j());
            ms.bz.bd.c.Pgl.pblb.d(16777244, new k());
            ms.bz.bd.c.Pgl.pblb.d(16777245, new m());
            ms.bz.bd.c.Pgl.pblb.d(16777246, new n());
            ms.bz.bd.c.Pgl.pblb.d(16777247, new o());
            ms.bz.bd.c.Pgl.pblb.d(16777248, new p());
            ms.bz.bd.c.Pgl.pblb.d(16777249, new q());
            ms.bz.bd.c.Pgl.pblb.d(16777250, new r());
            ms.bz.bd.c.Pgl.pblb.d(16777251, new s());
            ms.bz.bd.c.Pgl.pblb.d(16777240, new t());
            ms.bz.bd.c.Pgl.pblb.d(16777252, new u());
            ms.bz.bd.c.Pgl.pblb.d(16777253, new v());
            ms.bz.bd.c.Pgl.pblb.d(16777254, new x());
            ms.bz.bd.c.Pgl.pblb.d(16777255, new y());
            ms.bz.bd.c.Pgl.pblb.d(16777256, new z());
            ms.bz.bd.c.Pgl.pblb.d(16777257, new a0());
            ms.bz.bd.c.Pgl.pblb.d(16777258, new b0());
            ms.bz.bd.c.Pgl.pblb.d(16777259, new c0());
            ms.bz.bd.c.Pgl.pblb.d(16777261, new d0());
            ms.bz.bd.c.Pgl.pblb.d(33554435, new e0());
            ms.bz.bd.c.Pgl.pblj.b();
            com.volcengine.mobsecBiz.metasec.ml.b_2.a();
            ms.bz.bd.c.Pgl.pblk.a(16777219, 0, 0L, null, applicationContext);
            a = true;
        }
    }

    /**
     * Ignores null or empty strings. Otherwise it calls onTokenLoaded on each observer; the
     * copy-on-write iterator works on a snapshot, so observers added during delivery are not
     * called this round.
     */
    public static void e(String str) {
        if (!TextUtils.isEmpty(str)) {
            ms.bz.bd.c.Pgl.pblk.a(16777217, 0, 0L, "", new byte[0]);
            for (PglITokenObserver observer : c) {
                observer.onTokenLoaded(str);
            }
        }
    }

    /**
     * Does nothing unless pgla.b().a() is non-null, str was registered through d, and a(str)
     * returns a handle. Only then are the configuration's o observers merged into the shared set,
     * and u is called on the ml instance for str when one exists.
     */
    public synchronized static void c(String str) {
        if (ms.bz.bd.c.Pgl.pgla.b().a() != null) {
            a_2 tokenInfo = b.get(str);
            // a returns null before setup, so calling c before any d leaves the observer set
            // unchanged.
            pgla session = a(str);
            if (session != null && tokenInfo != null) {
                c.addAll(tokenInfo.o);
                com.volcengine.mobsecBiz.metasec.ml.a_2 mlInstance = com.volcengine.mobsecBiz.metasec.ml.d_2.b(str);
                if (mlInstance != null) {
                    mlInstance.u((String) ms.bz.bd.c.Pgl.pblk.a(16777217, 0, 0L, "", new byte[0]));
                }
            }
        }
    }

    /**
     * Builds an m0 from the registered configuration, pgla.b().a() and the Long that pblb.c
     * returns for str. It returns null before setup, when pblb.c returns null, or when str has no
     * configuration; a null str throws NullPointerException.
     */
    public synchronized static pgla a(String str) {
        if (str == null) {
            throw new NullPointerException((String) ms.bz.bd.c.Pgl.pblk.a(16777217, 0, 0L, "", new byte[0]));
        } else if (!a) {
            return null;
        } else {
            // The lookup runs before the map check, so pblb.c is called even for names that were
            // never registered.
            Object result = ms.bz.bd.c.Pgl.pblb.c(67108866, str);
            if (result == null) {
                return null;
            }
            a_2 info = b.get(str);
            if (info == null) {
                return null;
            }
            return new m0(info, ms.bz.bd.c.Pgl.pgla.b().a(), (Long) result);
        }
    }

    /**
     * Type of the handle returned by a, which builds it as an m0.
     */
    public interface pgla {
        void f(String str);

        Map<String, String> u(String str, byte[] bytes);

        void u(String str);
    }
}
