/* Stand-in for Google Mobile Ads (not served here). An ad service is not rebuilt: every load answers "no fill". */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
