/*
 * Declares the single entry point for injecting a CcpaActivity's members.
 */
package com.peldatec.scanandtranslate.activities.ccpa;

public interface CcpaActivity_GeneratedInjector {
  void injectCcpaActivity(CcpaActivity ccpaActivity);
}
