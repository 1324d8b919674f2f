/*
 * Wraps the inherited predicate resolution so that each Result it returns is marked confirmed.
 * toString adds decoded prefix text before the inherited text, or returns fixed decoded text when
 * no predicate is set. The static counters are stepped the same way as in the sibling handlers.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConfirmedHandler extends PredicateHandler {
    private static int sequence;
    private static int state;
    private static long mask;

    static {
	state = 1;
	sequence = 0;
	mask = -7614155246815908286L;
    }

    public ConfirmedHandler(Predicate predicate) {
	super(predicate);
    }

    @Override
    public final Result resolve(Request request, Context context) {
	int next = sequence + 13;
	state = next % 128;
	// When there is no predicate, the parent returns a Result holding null, and that Result is
	// marked confirmed as well.
	Result result = super.resolve(request, context);
	result.setConfirmed(true);
	int after = state + 17;
	sequence = after % 128;
	return result;
    }

    @Override
    public final String toString() {
	int next = state + 101;
	sequence = next % 128;
	if ((next % 2 != 0 ? 9 : 97) != 9) {
	    if (getPredicate() == null) {
		long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		// Group 0 packs to 0, so the sign term is 0 and the key becomes 7307.
		return decodeString("\u6e30\u72ac\u5720\u3b96\u1c1c\ue09b\uc53b",
			(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7307).intern();
	    }
	} else {
	    Predicate current = getPredicate();
	    try {
		int trap = 17 / 0;
	    } catch (Throwable th) {
		throw th;
	    }
	    if (current == null) {
		long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		return decodeString("\u6e30\u72ac\u5720\u3b96\u1c1c\ue09b\uc53b",
			(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7307).intern();
	    }
	}
	String str = new StringBuilder()
		.append(decodeString("\u6e30\ub770\udc98\ue232\u0b6c\u509f\u7668",
			55639 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())
		.append(super.toString()).toString();
	int after = sequence + 45;
	state = after % 128;
	return str;
    }

    // Decodes the obfuscated text by XOR with the position-dependent key and the mask.
    private static String decodeString(String encoded, int key) {
	// Each char is XORed with index*key and the mask. The XOR result is a long, so the char cast
	// keeps only its low 16 bits. At index 0 only the mask contributes.
	char[] chars = (encoded != null ? 1 : 0) != 0 ? encoded.toCharArray() : null;
	char[] decoded = new char[chars.length];
	int index = 0;
	while ((index < chars.length ? 1 : 0) == 1) {
	    int step = sequence + 49;
	    state = step % 128;
	    decoded[index] = (char) (chars[index] ^ index * key ^ mask);
	    index++;
	    int after = state + 113;
	    sequence = after % 128;
	}
	return new String(decoded);
    }
}
