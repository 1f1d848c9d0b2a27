/*
 * Empty interface that adds nothing to AspectJ's Signature.
 */
package app.marker;

import org.aspectj.lang.Signature;

public interface LifecycleMarker extends Signature
{
}
