/*
 * Callback interface whose one method signals that billing setup has finished.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface BillingProcessorListener {
	void onBillingInitialized();
}
