// Stand-in for RongCloud IM ReceivedProfile: how many messages of the same batch are still to come.
package io.rong.imlib.model;

public class ReceivedProfile {
    private final int left;

    public ReceivedProfile(int left) {
        this.left = left;
    }

    public int getLeft() {
        return left;
    }
}
