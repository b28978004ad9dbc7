/*
 * Wraps a Kotlin zero-argument function so Java code expecting a BooleanSupplier can call it.
 */
package com.peldatec.scanandtranslate.ui.main;

import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

/** Adapts a Kotlin () -> Boolean to a BooleanSupplier. */
public final class BooleanSupplierAdapter implements BooleanSupplier {

    private final Function0 supplier;

    public BooleanSupplierAdapter(Function0 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final boolean getAsBoolean() {
        // The cast unboxes the result, so a null return throws NullPointerException.
        return (Boolean) supplier.invoke();
    }
}
