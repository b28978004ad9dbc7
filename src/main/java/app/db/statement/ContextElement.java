/*
 * Wraps one e_2 value so it can be placed in a Kotlin coroutine context and read back through the
 * shared KEY. The fold, get, minusKey and plus methods all delegate to the library's default
 * element behaviour, so this object acts as a one-entry context keyed by KEY.
 */
package app.db.statement;

import gg.e_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/*! \class ContextElement 
    \brief Coroutine context element that carries a single value.

*/
public final class ContextElement implements CoroutineContext.Element {
    /**
     * The single key that getKey returns; context.get(KEY) finds this element, and adding a second
     * ContextElement to a context replaces the first because both share this key.
     */
    public static final Key KEY = new Key(null);

    private final e_2 value;

    public ContextElement(e_2 value) {
        this.value = value;
    }

    public final e_2 getValue() {
        return this.value;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Key<ContextElement> getKey() {
        return KEY;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    public static final class Key implements CoroutineContext.Key<ContextElement> {
        private Key() {
        }

        public Key(DefaultConstructorMarker marker) {
            this();
        }
    }
}
