/*
 * Holds one p9.d_2 constant, built from a name and 1L, and an array containing only that constant.
 */
package m8;

public final class f0_2 {
    public static final p9.d_2 a =
            new p9.d_2("additional_video_csi", 1L);

    public static final p9.d_2[] b = new p9.d_2[] {f0_2.a};
}
