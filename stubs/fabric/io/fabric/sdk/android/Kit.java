/* Stand-in for Fabric (a crash-report service, not served here). */
package io.fabric.sdk.android;

public abstract class Kit {
}
