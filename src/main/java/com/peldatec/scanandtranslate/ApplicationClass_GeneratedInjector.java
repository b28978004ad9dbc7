/*
 * Declares the one method through which the dependency graph fills in ApplicationClass.
 */
package com.peldatec.scanandtranslate;

public interface ApplicationClass_GeneratedInjector {
  void injectApplicationClass(ApplicationClass applicationClass);
}
