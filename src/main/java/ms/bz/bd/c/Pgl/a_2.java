/*
 * Holds a configuration for n0.d in public fields, two string maps and a set of token observers. a
 * and g are the fields n0Test uses as the registration key.
 */
package ms.bz.bd.c.Pgl;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class a_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public int j;
    public int k;
    public int l;
    public Map<String, String> m = new HashMap<>();
    public Map<String, String> n = new HashMap<>();
    /**
     * CopyOnWriteArraySet lets observers be added while tokens are being delivered, and the same
     * observer is stored only once.
     */
    public Set<PglITokenObserver> o = new CopyOnWriteArraySet<>();

    /**
     * Returns an empty string for null and any other value unchanged.
     */
    public String a(String str) {
        return str == null ? "" : str;
    }
}
