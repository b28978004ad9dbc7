// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModel (the SDK is not served by the
// registry): only the members the app calls. Until the network area's ML Kit stand-ins land.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    public abstract String getModelName();
}
