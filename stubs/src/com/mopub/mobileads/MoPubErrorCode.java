// Stand-in for the MoPub SDK, whose ad service is shut down: only the members this app calls. Every
// load answers "no fill" on the main looper; no ad is ever shown.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
