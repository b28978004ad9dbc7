/*
 * Holds one process-wide flag telling whether the network is connected, reached through the single
 * instance created when the class loads. The flag starts false and lives in an observable
 * delegate. The getter and setter pass that delegate this object and the matching property
 * reference.
 */
package app.billing.error;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class NetworkState {
   public static final NetworkState instance;
   static final KProperty<Object>[] propertyRefs = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(NetworkState.class, "isNetworkConnected", "isNetworkConnected()Z", 0))};
   /**
    * The change hook only checks its arguments and unboxes both values; a change triggers no
    * further action.
    */
   private static final ReadWriteProperty networkConnectedDelegate = new ObservableProperty<Boolean>(Boolean.FALSE) {
      @Override
      protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
         Intrinsics.checkNotNullParameter(property, "property");
         newValue.booleanValue();
         oldValue.booleanValue();
      }
   };

   private NetworkState() {
   }

   public final boolean isNetworkConnected() {
      return (Boolean) networkConnectedDelegate.getValue(this, propertyRefs[0]);
   }

   public final void setNetworkConnected(boolean connected) {
      networkConnectedDelegate.setValue(this, propertyRefs[0], connected);
   }

   static {
      NetworkState state = new NetworkState();
      instance = state;
   }
}
