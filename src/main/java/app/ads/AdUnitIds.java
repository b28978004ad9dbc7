/*
 * Holds a fixed list of two ad unit id strings, built once at class load and returned as the same
 * instance on every call.
 */
package app.ads;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AdUnitIds {
    private static final List<String> adUnitIds = CollectionsKt.listOf(new String[]{"ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002"});

    public static final List<String> getAdUnitIds() {
        return adUnitIds;
    }
}
