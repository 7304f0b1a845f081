// Stand-in for the security SDK's native engine, which no registry serves and which can't run here (see README).
package ms.bz.bd.c.Pgl;

public final class pblj {
    private pblj() {
    }

    public static void b() {
    }
}
