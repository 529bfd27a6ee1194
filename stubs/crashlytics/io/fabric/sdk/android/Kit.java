// Stand-in for the crash-reporting SDK's base type of the kits that Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
