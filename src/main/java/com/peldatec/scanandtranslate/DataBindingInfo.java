/*
 * Declares an empty public class with no fields or methods.
 */
package com.peldatec.scanandtranslate;

public class DataBindingInfo {
}
