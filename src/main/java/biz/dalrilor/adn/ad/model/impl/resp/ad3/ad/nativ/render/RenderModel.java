/*
 * Describes one rendered element of a native ad: its layer number, a uid, a superView string, and
 * nested layout, view and interaction models. Getters return the stored references with no null
 * checks, so callers must handle a nested model that was never filled.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.InteractionModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.layout.LayoutModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.view.ViewModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class RenderModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "layer")
    public int layer;
    @JsonParseNode(key = "uid")
    public String uid;
    @JsonParseNode(key = "superView")
    public String superView;
    @JsonParseNode(key = "")
    public LayoutModel layout;
    @JsonParseNode(key = "")
    public ViewModel view;
    @JsonParseNode(key = "")
    public InteractionModel interaction;

    public RenderModel(JSONObject json) {
        super(json);
    }

    public String getUid() {
        return uid;
    }

    /**
     * The nested InteractionModel's getBindEvent turns its raw trigger into "", "mixed" or the raw
     * value, so read the trigger through it rather than through the field.
     */
    public InteractionModel getInteraction() {
        return interaction;
    }

    public int getLayer() {
        return layer;
    }

    public LayoutModel getLayout() {
        return layout;
    }

    public String getSuperView() {
        return superView;
    }

    public ViewModel getView() {
        return view;
    }

}
