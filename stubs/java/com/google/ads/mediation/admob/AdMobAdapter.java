// Stand-in for the AdMob mediation adapter: its class name keys its network extras in an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
