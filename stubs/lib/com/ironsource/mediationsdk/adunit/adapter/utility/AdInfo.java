// Stand-in for ironSource's AdInfo: names the ad unit and placement a callback is about.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {
    private final String adUnit;
    private final String placement;

    public AdInfo(String adUnit, String placement) {
        this.adUnit = adUnit;
        this.placement = placement;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getPlacement() {
        return placement;
    }

    @Override
    public String toString() {
        return "AdInfo(" + adUnit + ", " + placement + ")";
    }
}
