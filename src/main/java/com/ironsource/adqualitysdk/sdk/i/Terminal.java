package com.ironsource.adqualitysdk.sdk.i;

/**
 * A Handler that ends a chain; ConditionalChain lays out its text differently.
 */
public abstract class Terminal extends Handler {
}
