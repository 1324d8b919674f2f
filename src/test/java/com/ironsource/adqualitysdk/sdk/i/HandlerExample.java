/*
 * A 'video' request takes the chain's primary, a ConfirmedHandler, while a 'banner' request takes
 * the fallback, or, with no fallback, ends in a new Result whose asBoolean is false. The printed
 * texts then show how each kind of handler writes itself around the predicates' own toString.
 */
package com.ironsource.adqualitysdk.sdk.i;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The library caller's part, under Robolectric for the Android calls in the handlers' text: builds
 * handlers over predicates of its own, resolves requests and prints each Result and handler text.
 */
@RunWith(RobolectricTestRunner.class)
public class HandlerExample {
    /** A request for a placement; the caller's predicates ask about it. */
    static class AdRequest extends Request {
        final String placement;

        AdRequest(String placement) {
            this.placement = placement;
        }
    }

    static Predicate placementIs(String placement) {
        return new Predicate() {
            @Override
            public Result evaluate(Request request, Context context) {
                // The cast assumes an AdRequest, so a plain Request throws ClassCastException. A
                // request with a null placement gives false, while passing null to placementIs
                // makes evaluate throw.
                return new Result(placement.equals(((AdRequest) request).placement));
            }

            @Override
            public String toString() {
                return "placement=" + placement;
            }
        };
    }

    @Test
    public void caller() {
        Context context = new Context();
        Handler banner = new PredicateHandler(placementIs("banner"));
        Handler video = new ConfirmedHandler(placementIs("video"));
        // For 'video' the chain's predicate holds, so video's own predicate runs and its true
        // Result comes back confirmed; for 'banner' the chain hands the request to banner.
        Handler chain = new ConditionalChain(placementIs("video"), video, banner);
        Handler noFallback = new ConditionalChain(placementIs("video"), video, null);
        for (String placement : new String[] {"video", "banner"}) {
            AdRequest request = new AdRequest(placement);
            System.out.println("chain, " + placement + ": " + chain.resolve(request, context));
            System.out.println("chain without fallback, " + placement + ": " + noFallback.resolve(request, context));
        }
        for (Handler handler : new Handler[] {banner, video, chain, noFallback}) {
            System.out.println(handler.getClass().getSimpleName() + " text: " + handler);
        }
    }
}
