/*
 * Wraps any value with a confirmed flag that starts false and can be set at any time after
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.i;

/**
 * The outcome of a handler or predicate: a value, and whether a ConfirmedHandler marked it.
 */
public class Result {
    private final Object value;
    private boolean confirmed;

    public Result(Object value) {
	this.value = value;
    }

    public boolean asBoolean() {
	// Only Boolean true counts; null, strings and Boolean false all give false.
	return Boolean.TRUE.equals(value);
    }

    public void setConfirmed(boolean confirmed) {
	this.confirmed = confirmed;
    }

    public boolean isConfirmed() {
	return confirmed;
    }

    @Override
    public String toString() {
	return "Result(" + value + (confirmed ? ", confirmed)" : ")");
    }
}
