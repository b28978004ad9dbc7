package com.peldatec.scanandtranslate;

/**
 * Class is needed to trigger data binding component
 * in Java build.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
