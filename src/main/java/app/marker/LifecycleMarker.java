package app.marker;

import o9.Signature;

/**
 * Adds nothing beyond Signature; it only groups types under this name.
 */
public interface LifecycleMarker extends Signature
{
}
