/*
 * Describes one requested item: an expiry as a long, delivery and quantity ints, and a nested
 * ReqSpecModel. The JSON keys are the short forms "exp", "dlvy", "qty" and "spec". All values come
 * from setters.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.item;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.item.spec.ReqSpecModel;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class ReqItemModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "exp")
    public long expiry;

    @JsonParseNode(key = "dlvy")
    public int delivery;

    /**
     * Stays null until setSpec is called, so "spec" has no object before then.
     */
    @JsonParseNode(key = "spec")
    public ReqSpecModel spec;

    @JsonParseNode(key = "qty")
    public int quantity;

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public void setSpec(ReqSpecModel spec) {
        this.spec = spec;
    }
}
