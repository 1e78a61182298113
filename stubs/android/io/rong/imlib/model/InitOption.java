// Stand-in for RongCloud IM InitOption (no options are used).
package io.rong.imlib.model;

public class InitOption {
    public static class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}
