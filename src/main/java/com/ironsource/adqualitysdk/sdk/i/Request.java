package com.ironsource.adqualitysdk.sdk.i;

/**
 * The request that handlers pass to their predicates untouched.
 */
public class Request {
}
