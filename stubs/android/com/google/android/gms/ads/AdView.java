// Stand-in for Google Mobile Ads' AdView, which no registry here serves. Act_Home only declares a
// field of this type; no ad is ever loaded or shown.
package com.google.android.gms.ads;

public class AdView {
}
