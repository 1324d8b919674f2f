package com.ironsource.adqualitysdk.sdk.i;

/**
 * The context that handlers pass to their predicates untouched.
 */
public class Context {
}
