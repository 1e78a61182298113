// Stand-in for the freight-platform location SDK's OnSendResultListener.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> shippingNoteInfos);

    void onFailure(String errorCode, String message, List<ShippingNoteInfo> shippingNoteInfos);
}
