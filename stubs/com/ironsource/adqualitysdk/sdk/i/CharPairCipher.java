package com.ironsource.adqualitysdk.sdk.i;

/**
 * Stand-in for the bundled library's pair cipher, which is not part of this project. It does not
 * decode: each pair is left as it is, so the handlers' hidden strings stay hidden.
 */
final class CharPairCipher {
    private CharPairCipher() {
    }

    static void decode(char[] pair, char keyA, char keyB, char keyC, char keyD) {
    }
}
