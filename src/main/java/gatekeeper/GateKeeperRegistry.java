/*
 * Keeps the latest GateKeeper set per app id in concurrent maps. setGateKeepers replaces an app's
 * whole set, and getGateKeepers returns a new list copied from it, or null when nothing was set
 * for that id.
 */
package gatekeeper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeperRegistry {

    private final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> gateKeepersByAppId = new ConcurrentHashMap<>();

    public final List<GateKeeper> getGateKeepers(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        ConcurrentHashMap<String, GateKeeper> gateKeepersMap = this.gateKeepersByAppId.get(appId);
        if (gateKeepersMap == null) {
            return null;
        }
        ArrayList gateKeepers = new ArrayList(gateKeepersMap.size());
        // List order follows the map's iteration, not the order the list was given in.
        for (Map.Entry<String, GateKeeper> entry : gateKeepersMap.entrySet()) {
            gateKeepers.add(entry.getValue());
        }
        return gateKeepers;
    }

    public final void setGateKeepers(String appId, List<GateKeeper> gateKeeperList) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(gateKeeperList, "gateKeeperList");
        ConcurrentHashMap<String, GateKeeper> gateKeepersMap = new ConcurrentHashMap<>();
        for (GateKeeper gateKeeper : gateKeeperList) {
            // Keyed by name, so with a duplicate name the later entry wins: [a=true, a=false]
            // leaves only a=false.
            gateKeepersMap.put(gateKeeper.getName(), gateKeeper);
        }
        // The inner map is fully built before it is put, so readers never see a half-filled set.
        this.gateKeepersByAppId.put(appId, gateKeepersMap);
    }
}
