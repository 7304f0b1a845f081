/*
 * Runs n0's registration and lookup under Robolectric. n0.d registers a config under its field a,
 * or under g when a is empty. n0.a and d_2.b then return a session for that key. Each test uses
 * its own keys.
 */
package ms.bz.bd.c.Pgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.volcengine.mobsecBiz.metasec.ml.d_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class n0Test {

    private final Context context = RuntimeEnvironment.getApplication();

    private static a_2 config(String a, String g) {
        a_2 config = new a_2();
        config.a = a;
        config.g = g;
        return config;
    }

    @Test
    public void registersConfigAndGivesSession() {
        assertTrue(n0.d(context, config("app-1", null), "", ""));
        assertNotNull(n0.a("app-1"));
        assertNotNull(d_2.b("app-1"));
    }

    @Test
    public void rules() {
        a_2 config = config("app-2", null);
        List<String> tokens = new ArrayList<>();
        config.o.add(tokens::add);
        assertTrue(n0.d(context, config, "", ""));
        // Registering a second config under a key that is already taken returns false.
        assertFalse(n0.d(context, config("app-2", "other"), "", ""));

        // When a is empty, g supplies the key, so the session is found under app-3.
        assertTrue(n0.d(context, config("", "app-3"), "", ""));
        assertNotNull(n0.a("app-3"));
        // Looking up a key that was never registered returns null.
        assertNull(n0.a("unknown"));

        // A null context, null config, null key field or null lookup key each throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> n0.d(null, config("app-4", null), "", ""));
        assertThrows(NullPointerException.class, () -> n0.d(context, null, "", ""));
        assertThrows(NullPointerException.class, () -> n0.d(context, config(null, ""), "", ""));
        assertThrows(NullPointerException.class, () -> n0.a(null));

        // Once n0.c has been called for app-2, a non-empty token reaches the observer on app-2's
        // config, while an empty token does not, so the list holds only "token".
        n0.c("app-2");
        n0.e("token");
        n0.e("");
        assertEquals(List.of("token"), tokens);
    }
}
