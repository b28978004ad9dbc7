/*
 * Declares a single-method callback that passes an integer ad type to implementers.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface ChangeAdTypeInterface {

    void onTypeChanged(int adType);
}
