/*
 * Declares one accessor, getBinding, returning a zh.b_2 value.
 */
package app.ui.host;

public interface Bindable {
    zh.b_2 getBinding();
}
