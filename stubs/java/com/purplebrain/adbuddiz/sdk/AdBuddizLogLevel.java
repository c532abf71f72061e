/*
 * Stand-in for the AdBuddiz ad SDK's log level, which no registry serves.
 */
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizLogLevel {
    Info
}
