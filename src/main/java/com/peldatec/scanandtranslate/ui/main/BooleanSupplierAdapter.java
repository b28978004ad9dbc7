package com.peldatec.scanandtranslate.ui.main;

import conditions.ConditionHost;
import functions.Function0;

/** Adapts a Kotlin () -> Boolean to a ConditionHost.Condition. */
public final class BooleanSupplierAdapter implements ConditionHost.Condition {

    private final Function0 supplier;

    public BooleanSupplierAdapter(Function0 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final boolean getAsBoolean() {
        // A non-Boolean result throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        return (Boolean) supplier.invoke();
    }
}
