// Stand-in for RongCloud IM MessageContent: base of message bodies, which encode themselves to bytes and are decoded through their (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
