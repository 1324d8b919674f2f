/*
 * A condition whose Result a handler may hand back unchanged, as the tests check.
 */
package com.ironsource.adqualitysdk.sdk.i;

/**
 * The condition that the library's caller hands in.
 */
public interface Predicate {
    Result evaluate(Request request, Context context);
}
