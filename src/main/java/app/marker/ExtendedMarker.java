/*
 * Empty marker interface that declares no methods of its own.
 */
package app.marker;

public interface ExtendedMarker
{
}
