/*
 * Immutable value that pairs a gate name with a boolean; it is compared and hashed by both fields,
 * so the same name with different values is unequal.
 */
package gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {

    private final boolean value;
    private final String name;

    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) other;
        if (!Intrinsics.areEqual(this.name, gateKeeper.name)) {
            return false;
        }
        return this.value == gateKeeper.value;
    }

    public int hashCode() {
        // The name's hash times 31, plus 1 for true or 0 for false; for example, the same name
        // with true and with false gives hashes that differ by exactly 1.
        return (this.name.hashCode() * 31) + (this.value ? 1 : 0);
    }

    public String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }
}
