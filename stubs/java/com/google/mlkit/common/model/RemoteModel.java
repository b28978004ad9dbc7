// Stand-in for Google ML Kit RemoteModel (base of the downloadable models).
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    /** Name of the model's file in the stand-in's model folder. */
    public abstract String getModelName();
}
