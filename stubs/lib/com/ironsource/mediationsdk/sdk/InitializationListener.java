// Stand-in for ironSource's InitializationListener: told once the (stand-in) SDK has initialized.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
