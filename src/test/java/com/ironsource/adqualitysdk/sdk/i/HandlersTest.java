/*
 * Pins down the handlers' behaviour by what they return and print. PredicateHandler hands back the
 * predicate's own Result, or a new false one when it has no predicate. ConfirmedHandler marks that
 * same Result confirmed. ConditionalChain returns its primary's or fallback's Result, or a new
 * false one. The text checks look only at marker order and the gaps between markers, and equality
 * is checked by exact class and parts, with null allowed in every slot.
 */
package com.ironsource.adqualitysdk.sdk.i;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    private final Request request = new Request();
    private final Context context = new Context();

    /** A predicate that holds for one request only and returns a new Result each time. */
    private Predicate holdsFor(Request match, String name) {
        return new Predicate() {
            @Override
            public Result evaluate(Request r, Context c) {
                // Matching is by identity, so only the very Request passed in holds, and every
                // call builds a new Result.
                return new Result(r == match);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    private static Handler fixed(Result result, String name, boolean terminal) {
        // The Terminal branch lets the layout checks see how ConditionalChain writes a terminal
        // part; either branch returns the same Result object on every call.
        return terminal ? new Terminal() {
            public Result resolve(Request r, Context c) { return result; }
            public String toString() { return name; }
        } : new Handler() {
            public Result resolve(Request r, Context c) { return result; }
            public String toString() { return name; }
        };
    }

    @Test
    public void predicateHandlerGivesThePredicatesOwnResultOrANewNullResult() {
        Result own = new Result(true);
        assertSame(own, new PredicateHandler((r, c) -> own).resolve(request, context));
        // A null predicate is accepted: each resolve then builds a new Result that is false and
        // unconfirmed.
        PredicateHandler none = new PredicateHandler(null);
        Result first = none.resolve(request, context);
        assertNotSame(first, none.resolve(request, context));
        assertFalse(first.asBoolean());
        assertFalse(first.isConfirmed());
    }

    @Test
    public void confirmedHandlerMarksThatSameResultConfirmed() {
        Result own = new Result(false);
        assertSame(own, new ConfirmedHandler((r, c) -> own).resolve(request, context));
        // The flag lands on the predicate's own object, so anyone else holding that Result sees it
        // confirmed too.
        assertTrue(own.isConfirmed());
        assertTrue(new ConfirmedHandler(null).resolve(request, context).isConfirmed());
    }

    @Test
    public void chainResolvesToPrimaryFallbackOrFalse() {
        Result a = new Result("a");
        Result b = new Result("b");
        Request other = new Request();
        // inner holds only for other and has no fallback. As the outer chain's fallback it serves
        // other, and a third Request falls through both to a new false Result.
        Handler inner = new ConditionalChain(holdsFor(other, "q"), fixed(b, "B", false), null);
        ConditionalChain chain = new ConditionalChain(holdsFor(request, "p"), fixed(a, "A", false), inner);
        // Three rounds check that resolving leaves nothing behind that changes later answers.
        for (int i = 0; i < 3; i++) {
            assertSame(a, chain.resolve(request, context));
            assertSame(b, chain.resolve(other, context));
            Result none = chain.resolve(new Request(), context);
            assertFalse(none.asBoolean());
            assertNotSame(none, chain.resolve(new Request(), context));
        }
    }

    @Test
    public void textPlacesPredicatePrimaryAndOnlyAnExistingFallback() {
        Predicate p = holdsFor(request, "<P>");
        String with = new ConditionalChain(p, fixed(null, "<A>", false), fixed(null, "<B>", false)).toString();
        assertTrue(with.indexOf("<P>") < with.indexOf("<A>"));
        assertTrue(with.indexOf("<A>") < with.indexOf("<B>"));
        assertTrue(with.endsWith("<B>"));
        String without = new ConditionalChain(p, fixed(null, "<A>", false), null).toString();
        assertTrue(without.endsWith("<A>"));
        // The +3 takes in the three characters of <A>, so the text up to the primary must match
        // exactly with or without a fallback.
        assertEquals(with.substring(0, with.indexOf("<A>") + 3), without);
        assertTrue(new PredicateHandler(p).toString().startsWith("<P>"));
        assertNotEquals(new PredicateHandler(p).toString(), new PredicateHandler(null).toString());
        // ConfirmedHandler writes PredicateHandler's text with something added in front.
        assertTrue(new ConfirmedHandler(p).toString().endsWith(new PredicateHandler(p).toString()));
        assertNotEquals(new ConfirmedHandler(p).toString(), new PredicateHandler(p).toString());
        assertFalse(new ConfirmedHandler(null).toString().isEmpty());
    }

    @Test
    public void terminalPrimaryOrFallbackChangesTheLayout() {
        Predicate p = holdsFor(request, "<P>");
        String plain = new ConditionalChain(p, fixed(null, "<A>", false), fixed(null, "<B>", false)).toString();
        String primary = new ConditionalChain(p, fixed(null, "<A>", true), fixed(null, "<B>", false)).toString();
        String fallback = new ConditionalChain(p, fixed(null, "<A>", false), fixed(null, "<B>", true)).toString();
        // A terminal primary changes only the gap between predicate and primary, and a terminal
        // fallback only the gap between primary and fallback.
        assertNotEquals(between(plain, "<P>", "<A>"), between(primary, "<P>", "<A>"));
        assertEquals(between(plain, "<A>", "<B>"), between(primary, "<A>", "<B>"));
        assertEquals(between(plain, "<P>", "<A>"), between(fallback, "<P>", "<A>"));
        assertNotEquals(between(plain, "<A>", "<B>"), between(fallback, "<A>", "<B>"));
    }

    private static String between(String text, String from, String to) {
        // Expects both markers to be present with from first; a missing to marker or a reversed
        // order makes substring throw.
        return text.substring(text.indexOf(from) + from.length(), text.indexOf(to));
    }

    @Test
    public void handlersCompareAndHashByExactClassAndParts() {
        Predicate p = holdsFor(request, "p");
        Handler a = fixed(null, "A", false);
        // The same p is used on both sides, since each anonymous predicate equals only itself.
        assertEquals(new PredicateHandler(p), new PredicateHandler(p));
        assertEquals(new PredicateHandler(null), new PredicateHandler(null));
        assertEquals(new PredicateHandler(null).hashCode(), new PredicateHandler(null).hashCode());
        assertNotEquals(new PredicateHandler(p), new PredicateHandler(null));
        // Checked from both sides, so equals must reject the other class whichever object it is
        // called on.
        assertNotEquals(new PredicateHandler(p), new ConfirmedHandler(p));
        assertNotEquals(new ConfirmedHandler(p), new PredicateHandler(p));
        assertEquals(new ConditionalChain(p, a, null), new ConditionalChain(p, a, null));
        assertEquals(new ConditionalChain(null, null, null), new ConditionalChain(null, null, null));
        assertEquals(new ConditionalChain(p, a, a).hashCode(), new ConditionalChain(p, a, a).hashCode());
        // A null fallback against a present one is checked both ways, so each side's null handling
        // in equals is exercised.
        assertNotEquals(new ConditionalChain(p, a, null), new ConditionalChain(p, a, a));
        assertNotEquals(new ConditionalChain(p, a, a), new ConditionalChain(p, a, null));
        assertNotEquals(new ConditionalChain(p, a, null), new ConditionalChain(p, null, null));
        assertNotEquals(new ConditionalChain(p, a, null), new PredicateHandler(p));
    }
}
