/*
 * Declares no methods, so any class may implement it; ServiceHolder stores one.
 */
package app.analytics;

public interface MarkerInterface {
}
