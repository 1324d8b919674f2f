/*
 * Handler that resolves by delegating to a single, possibly null Predicate. resolve returns the
 * predicate's own Result, or a Result holding null when no predicate is set. toString, equals and
 * hashCode all depend on the predicate alone. Subclasses such as ConfirmedHandler read the
 * predicate through getPredicate. Most calls step the static counters sequence and state modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.view.View;

public class PredicateHandler extends Handler {
    /**
     * decodeString passes these keys to CharPairCipher.decode in B, A, D, C order, not the A-B-C-D
     * order used by ConditionalChain.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int sequence;
    private static int state;
    /**
     * predicate may be null, and resolve, toString, equals and hashCode each handle that case
     * separately.
     */
    private Predicate predicate;

    static {
	sequence = 1;
	state = 0;
	keyA = '\u5cfa';
	keyB = '\u4d85';
	keyC = '\ubc26';
	keyD = '\u9afb';
    }

    public PredicateHandler(Predicate predicate) {
	this.predicate = predicate;
    }

    final Predicate getPredicate() {
	int next = sequence + 77;
	state = next % 128;
	if ((next % 2 != 0 ? 1 : 0) != 0) {
	    try {
		((PredicateHandler) null).baseHashCode();
	    } catch (Throwable th) {
		throw th;
	    }
	}
	return predicate;
    }

    @Override
    public Result resolve(Request request, Context context) {
	if ((predicate != null ? 12 : 38) != 38) {
	    int next = sequence + 7;
	    state = next % 128;
	    if ((next % 2 != 0 ? 56 : 74) != 74) {
		Result result = predicate.evaluate(request, context);
		try {
		    ((PredicateHandler) null).baseHashCode();
		    return result;
		} catch (Throwable th) {
		    throw th;
		}
	    }
	    // The predicate's Result is returned directly, without being wrapped.
	    return predicate.evaluate(request, context);
	}
	// With no predicate, the handler returns a Result holding null instead of evaluating anything.
	Result result = new Result(null);
	int next = sequence + 13;
	state = next % 128;
	if ((next % 2 != 0 ? 0 : 1) != 0) {
	    return result;
	}
	try {
	    ((PredicateHandler) null).baseHashCode();
	    return result;
	} catch (Throwable th) {
	    throw th;
	}
    }

    @Override
    public String toString() {
	int next = sequence + 121;
	state = next % 128;
	nullPredicate: {
	    if ((next % 2 != 0 ? 22 : 88) != 88) {
		try {
		    int length = ((Object[]) null).length;
		} catch (Throwable th) {
		    throw th;
		}
		if (predicate == null) {
		    break nullPredicate;
		}
	    } else if (predicate == null) {
		break nullPredicate;
	    }
	    // MeasureSpec.getSize(0) is 0, so the decoded suffix keeps one char after the predicate's
	    // text.
	    return new StringBuilder().append(predicate)
		    .append(decodeString("\u0733\u74fa", 1 - View.MeasureSpec.getSize(0)).intern()).toString();
	}
	// Without a predicate the output is only the decoded text, decoded from the same input as the
	// suffix above.
	String str = decodeString("\u0733\u74fa", -android.os.Process.getGidForName("")).intern();
	int after = sequence + 47;
	state = after % 128;
	return str;
    }

    @Override
    public boolean equals(Object o) {
	int next = sequence + 43;
	state = next % 128;
	if (next % 2 != 0) {
	    try {
		((PredicateHandler) null).baseHashCode();
	    } catch (Throwable th) {
		throw th;
	    }
	    if (this == o) {
		return true;
	    }
	} else if ((this == o ? 45 : 78) != 78) {
	    return true;
	}
	// Because the classes must match exactly, a ConfirmedHandler never equals a plain
	// PredicateHandler, even with the same predicate.
	if ((o != null ? 71 : 17) == 71) {
	    int check = sequence + 125;
	    state = check % 128;
	    if ((getClass() != o.getClass() ? 80 : 23) != 80) {
		PredicateHandler other = (PredicateHandler) o;
		// Two null predicates count as equal, while a null on only one side does not.
		if ((predicate != null ? 0 : 1) != 0) {
		    if (other.predicate == null) {
			int match = sequence + 79;
			state = match % 128;
			return true;
		    }
		    return false;
		}
		int compare = sequence + 105;
		state = compare % 128;
		if (compare % 2 != 0) {
		    boolean equals = predicate.equals(other.predicate);
		    try {
			((PredicateHandler) null).baseHashCode();
			return equals;
		    } catch (Throwable th) {
			throw th;
		    }
		}
		return predicate.equals(other.predicate);
	    }
	}
	int mismatch = state + 93;
	sequence = mismatch % 128;
	if (mismatch % 2 == 0) {
	    try {
		((PredicateHandler) null).baseHashCode();
		return false;
	    } catch (Throwable th) {
		throw th;
	    }
	}
	return false;
    }

    @Override
    public int hashCode() {
	// The hash is the predicate's hash, or 0 without a predicate, matching equals, which also
	// looks only at the predicate.
	int next = sequence + 63;
	state = next % 128;
	if (next % 2 != 0) {
	    int isNull;
	    try {
		int trap = 8 / 0;
		isNull = predicate != null ? 0 : 1;
	    } catch (Throwable th) {
		throw th;
	    }
	    if (isNull == 0) {
		return predicate.hashCode();
	    }
	} else if ((predicate != null ? 41 : 83) != 83) {
	    return predicate.hashCode();
	}
	int after = sequence + 1;
	state = after % 128;
	return 0;
    }

    // Decodes the obfuscated text two characters at a time and keeps the first {@code length} characters.
    private static String decodeString(String encoded, int length) {
	char[] chars = null;
	int next = sequence + 89;
	state = next % 128;
	if ((next % 2 != 0 ? 37 : 83) != 37) {
	    if ((encoded != null ? 87 : 59) == 87) {
		chars = encoded.toCharArray();
	    }
	} else {
	    try {
		((PredicateHandler) null).baseHashCode();
	    } catch (Throwable th) {
		throw th;
	    }
	    if (encoded != null) {
		chars = encoded.toCharArray();
	    }
	}
	// encoded must be non-null and of even length, because each pass reads both chars of a pair.
	char[] decoded = new char[chars.length];
	char[] pair = new char[2];
	for (int index = 0; (index < chars.length ? 68 : 30) != 30; index += 2) {
	    int step = state + 57;
	    sequence = step % 128;
	    pair[0] = chars[index];
	    int second = index + 1;
	    pair[1] = chars[second];
	    // The swapped key order here is part of the decoding, so it must stay in step with how the
	    // literals were encoded.
	    CharPairCipher.decode(pair, keyB, keyA, keyD, keyC);
	    decoded[index] = pair[0];
	    decoded[second] = pair[1];
	}
	return new String(decoded, 0, length);
    }

    /**
     * Calls the superclass hashCode directly, bypassing the predicate-based override above.
     */
    private int baseHashCode() {
	return super.hashCode();
    }
}
