/*
 * Base type for rules that turn a request and its context into a Result.
 */
package com.ironsource.adqualitysdk.sdk.i;

/**
 * A rule that resolves a request, in its context, to a Result.
 */
public abstract class Handler {
    public abstract Result resolve(Request request, Context context);
}
