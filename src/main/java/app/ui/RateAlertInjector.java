/*
 * BaseHiltFragment casts its generated component to this type and calls inject once per fragment.
 */
package app.ui;

public interface RateAlertInjector {
   void inject(RateAlertDialogFragment fragment);
}
