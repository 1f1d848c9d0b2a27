/*
 * Empty interface that only extends LifecycleMarker and adds no members.
 */
package app.marker;

public interface Marker extends LifecycleMarker {}
