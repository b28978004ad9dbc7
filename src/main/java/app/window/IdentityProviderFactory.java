package app.window;

import ng.l_2;

import og.m_2;

// Returns the given provider unchanged.
final class IdentityProviderFactory extends m_2<WindowMetricsProvider> implements l_2<WindowMetricsProvider, WindowMetricsProvider> {
   public static final IdentityProviderFactory instance = new IdentityProviderFactory();

   IdentityProviderFactory() {
      super(1);
   }

   public final WindowMetricsProvider invoke(WindowMetricsProvider it) {
      og.l_2.f(it, "it");
      return it;
   }
}
