/*
 * Single-method contract that resolves a pair of strings to one string.
 */
package app.analytics;

public interface KeyValueLookup {
    String resolve(String first, String second);
}
