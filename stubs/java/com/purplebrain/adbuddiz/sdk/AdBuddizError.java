/*
 * Stand-in for the AdBuddiz ad SDK's error, which no registry serves.
 */
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizError {
    NO_AD_AVAILABLE
}
