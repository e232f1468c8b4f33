/* Stand-in for the Facebook Audience Network SDK: no ad service here, so every load ends in onError. */
package com.facebook.ads;

public interface Ad {
}
