/*
 * Extends Bindable with getCallback, returning an f_2 value.
 */
package app.ui.host;

import ki.f_2;

public interface BindableHost extends Bindable {
    f_2 getCallback();
}
