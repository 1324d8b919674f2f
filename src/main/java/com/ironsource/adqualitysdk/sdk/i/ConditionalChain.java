/*
 * Routes a request to one of two handlers depending on a predicate. resolve evaluates the
 * predicate and passes the request and context to the primary handler when the outcome reads true.
 * Otherwise it passes them to the fallback, or yields a Result of Boolean.FALSE when there is no
 * fallback. toString renders the predicate and both branches, choosing separator text by whether
 * each branch is a Terminal. equals and hashCode use the three fields, and most methods also step
 * the class-wide counters sequence and state.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalChain extends Handler {
    /**
     * decodeString passes these four keys to CharPairCipher.decode in A-B-C-D order, so every
     * decoded literal in this class depends on all of them.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * sequence and state are static, so all instances share them. Each update is a non-negative
     * sum taken modulo 128, which keeps both counters within 0 to 127.
     */
    private static int sequence;
    private static int state;
    /**
     * resolve calls predicate without a null check, so a chain must have a predicate before it can
     * resolve; fallback alone may be null.
     */
    private Predicate predicate;
    private Handler primary;
    private Handler fallback;

    static {
	state = 1;
	sequence = 0;
	keyA = '\u03c2';
	keyB = '\ue29f';
	keyC = '\uc796';
	keyD = '\u5375';
    }

    public ConditionalChain(Predicate predicate, Handler primary, Handler fallback) {
	this.predicate = predicate;
	this.primary = primary;
	this.fallback = fallback;
    }

    @Override
    public final Result resolve(Request request, Context context) {
	// The parity of sequence + 91 selects which branch evaluates the predicate, and both send a
	// true outcome to primary. For example, sequence 0 gives 91, which is odd, so the else-if
	// branch runs.
	int next = sequence + 91;
	state = next % 128;
	if (next % 2 == 0) {
	    boolean matches = predicate.evaluate(request, context).asBoolean();
	    int flag;
	    try {
		int trap = 87 / 0;
		flag = matches ? 1 : 0;
	    } catch (Throwable th) {
		throw th;
	    }
	    if (flag == 1) {
		return primary.resolve(request, context);
	    }
	} else if ((predicate.evaluate(request, context).asBoolean() ? 71 : 7) == 71) {
	    return primary.resolve(request, context);
	}
	// A false predicate with no fallback stops here and returns a Result wrapping Boolean.FALSE.
	if ((fallback != null ? 78 : 57) != 78) {
	    Result result = new Result(Boolean.FALSE);
	    int after = state + 41;
	    sequence = after % 128;
	    return result;
	}
	// The fallback receives the same request and context that the predicate just evaluated.
	return fallback.resolve(request, context);
    }

    @Override
    public final String toString() {
	// The text is built in this order: leading decoded text, predicate, decoded text, a marker
	// chosen by whether primary is a Terminal, then primary. The separator, marker and fallback
	// follow only when a fallback exists.
	StringBuilder sb = new StringBuilder();
	// For any edge slop below 65536 the shift yields 0, so all four decoded chars are kept.
	sb.append(decodeString("\u0f3b\u8203\u2610\uf2cf", 4 - (ViewConfiguration.getEdgeSlop() >> 16))
		.intern());
	sb.append(predicate);
	sb.append(decodeString("\ue20b\u85ec", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1)
		.intern());
	// A non-Terminal primary and a Terminal primary each get their own two-char marker.
	if ((primary instanceof Terminal ? 0 : 1) != 0) {
	    float maxVolume = AudioTrack.getMaxVolume();
	    // The length is the sign of getMaxVolume(): 1 when positive and 0 when zero.
	    sb.append(decodeString("\u6104\uea38", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern());
	} else {
	    sb.append(decodeString("\u7927\uf663", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
		    .intern());
	    int next = sequence + 111;
	    state = next % 128;
	}
	sb.append(primary);
	// Without a fallback the text ends right after the primary.
	if (fallback != null) {
	    if ((fallback instanceof Terminal ? 0 : 1) != 1) {
		int next = sequence + 27;
		state = next % 128;
		// The counter's parity picks the length: an odd sum keeps one decoded char, an even sum
		// keeps none.
		sb.append(((next % 2 == 0 ? 76 : 58) != 76
			? decodeString("\u7927\uf663", 1 - TextUtils.indexOf("", ""))
			: decodeString("\u7927\uf663", 0 - TextUtils.indexOf("", ""))).intern());
		int after = sequence + 105;
		state = after % 128;
	    } else {
		// indexOf finds no '0' in an empty string and returns -1, so the negated value makes the
		// length 1.
		sb.append(decodeString("\u6104\uea38", -TextUtils.indexOf("", '0', 0)).intern());
	    }
	    sb.append(decodeString("\u618d\ue761\uedcd\u4159", 4 - (ViewConfiguration.getPressedStateDuration() >> 16))
		    .intern());
	    if (fallback instanceof Terminal) {
		int next = sequence + 63;
		state = next % 128;
		sb.append(decodeString("\u7927\uf663",
			1 - (next % 2 == 0 ? KeyEvent.getMaxKeyCode() + 81 : KeyEvent.getMaxKeyCode() >> 16)).intern());
		int after = state + 55;
		sequence = after % 128;
	    } else {
		// Packed position 0 belongs to group 0, so the length is 1.
		sb.append(decodeString("\u6104\uea38", 1 - ExpandableListView.getPackedPositionGroup(0L)).intern());
	    }
	    sb.append(fallback);
	}
	return sb.toString();
    }

    @Override
    public final boolean equals(Object object) {
	// The fields are compared in order predicate, primary, fallback. Two nulls in the same field
	// count as equal, and the method returns false at the first mismatch.
	int next = sequence + 105;
	state = next % 128;
	if (this == object) {
	    return true;
	}
	// The classes must match exactly, not just by instanceof.
	if (object != null && getClass() == object.getClass()) {
	    ConditionalChain conditionalChain = (ConditionalChain) object;
	    if (predicate != null ? !predicate.equals(conditionalChain.predicate) : conditionalChain.predicate != null) {
		return false;
	    }
	    if ((primary != null ? 42 : 38) != 38) {
		if (!primary.equals(conditionalChain.primary)) {
		    int mismatch = sequence + 55;
		    state = mismatch % 128;
		    return false;
		}
	    } else if ((conditionalChain.primary != null ? 95 : 35) == 95) {
		return false;
	    }
	    if (fallback != null) {
		int compare = state + 27;
		sequence = compare % 128;
		int compareParity = compare % 2;
		boolean equals = fallback.equals(conditionalChain.fallback);
		if (compareParity != 0) {
		    try {
			int length = ((Object[]) null).length;
		    } catch (Throwable th) {
			throw th;
		    }
		}
		return equals;
	    }
	    // When this chain has no fallback, the other chain must also have none to be equal.
	    return (conditionalChain.fallback == null ? 0 : 1) == 0;
	}
	return false;
    }

    @Override
    public final int hashCode() {
	// The hash is (h(predicate)*31 + h(primary))*31 + h(fallback), with 0 for each null field,
	// which keeps it consistent with equals. For example, hashes 2, 3 and 5 give (62+3)*31+5 =
	// 2020.
	int predicateMarker = predicate != null ? 81 : 91;
	int hashCode;
	if (predicateMarker != 91) {
	    int next = sequence + 59;
	    state = next % 128;
	    if (next % 2 == 0) {
		hashCode = predicate.hashCode();
		try {
		    int trap = 99 / 0;
		} catch (Throwable th) {
		    throw th;
		}
	    } else {
		hashCode = predicate.hashCode();
	    }
	} else {
	    hashCode = 0;
	}
	int scaled = hashCode * 31;
	int primaryHash;
	if ((primary != null ? 46 : 38) != 46) {
	    int next = sequence + 101;
	    state = next % 128;
	    primaryHash = 0;
	} else {
	    primaryHash = primary.hashCode();
	}
	int combined = (scaled + primaryHash) * 31;
	return combined + (fallback != null ? fallback.hashCode() : 0);
    }

    // Decodes the obfuscated text two characters at a time and keeps the first {@code length} characters.
    private static String decodeString(String encoded, int length) {
	char[] chars = null;
	int next = sequence + 45;
	state = next % 128;
	if ((next % 2 == 0 ? 1 : 0) != 1) {
	    if (encoded != null) {
		chars = encoded.toCharArray();
	    }
	} else {
	    int isNull;
	    try {
		int trap = 61 / 0;
		isNull = encoded != null ? 0 : 1;
	    } catch (Throwable th) {
		throw th;
	    }
	    if (isNull == 0) {
		chars = encoded.toCharArray();
	    }
	}
	// chars stays null when encoded is null, so callers must pass non-null text of even length,
	// because each pass reads chars[index + 1].
	char[] decoded = new char[chars.length];
	char[] pair = new char[2];
	int index = 0;
	while ((index < chars.length ? 9 : 92) != 92) {
	    int step = sequence + 121;
	    state = step % 128;
	    pair[0] = chars[index];
	    int second = index + 1;
	    pair[1] = chars[second];
	    // The pair is decoded in place and then copied back to the same two positions.
	    CharPairCipher.decode(pair, keyA, keyB, keyC, keyD);
	    decoded[index] = pair[0];
	    decoded[second] = pair[1];
	    index += 2;
	    int after = sequence + 105;
	    state = after % 128;
	}
	// Only the first length chars are returned. For example, length 1 on a two-char input drops
	// the second decoded char.
	return new String(decoded, 0, length);
    }
}
