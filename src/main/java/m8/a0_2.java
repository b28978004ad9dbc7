/*
 * Static helpers that build g_2 values and forward queries to them, each a one-line call.
 */
package m8;

public final class a0_2 {

    public static int a(g_2 adSize) {
        return adSize.h();
    }

    public static int b(g_2 adSize) {
        return adSize.g();
    }

    public static g_2 c(int width, int height, String name) {
        return new g_2(width, height, name);
    }

    /**
     * Passes height first to the two-argument constructor, whereas e passes width first. Each then
     * sets a flag and stores one dimension separately.
     */
    public static g_2 d(int height, int width) {
        g_2 adSize = new g_2(height, width);
        adSize.k(true);
        adSize.i(width);
        return adSize;
    }

    public static g_2 e(int width, int height) {
        g_2 adSize = new g_2(width, height);
        adSize.l(true);
        adSize.j(height);
        return adSize;
    }

    public static boolean f(g_2 adSize) {
        return adSize.m();
    }

    public static boolean g(g_2 adSize) {
        return adSize.n();
    }

    public static boolean h(g_2 adSize) {
        return adSize.o();
    }
}
