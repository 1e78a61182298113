/*
 * Holds the reward settings of an ad response, with nested models for the reward condition, end
 * card, skip control, privilege page and retain page, next to three plain integers. Each field is
 * tied to a JSON entry by its JsonParseNode key, and the JSONObject goes to the superclass
 * constructor. The getters only read fields back. getEndCardValue is the one accessor that reaches
 * into a nested model, and it guards against that model being absent.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl.EndCardPageModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl.PrimarySkipCtrlModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl.PrivilegePageModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl.RetainPageModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl.RewardConditionModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class RewardPropModel extends ASNPJsonResponseModel {

    /**
     * The JSON key "rewarded" differs from the field name, so the field can be renamed freely, but
     * changing the key string changes which JSON entry it maps to.
     */
    @JsonParseNode(key = "rewarded")
    public RewardConditionModel rewardCondition;

    @JsonParseNode(key = "forceEndCard")
    public int forceEndCard;

    @JsonParseNode(key = "endCard")
    public EndCardPageModel endCard;

    @JsonParseNode(key = "skipCtrl")
    public PrimarySkipCtrlModel skipCtrl;

    @JsonParseNode(key = "privilegeType")
    public int privilegeType;

    @JsonParseNode(key = "privilegeTime")
    public int privilegeTime;

    @JsonParseNode(key = "privilege")
    public PrivilegePageModel privilege;

    @JsonParseNode(key = "retain")
    public RetainPageModel retain;

    public RewardPropModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public RewardConditionModel getRewardCondition() {
        return rewardCondition;
    }

    public EndCardPageModel getEndCard() {
        return endCard;
    }

    /**
     * With no endCard model, this returns 0, the same result as an end card whose getValue gives
     * 0.
     */
    public int getEndCardValue(){
        if(endCard != null){
            return endCard.getValue();
        }
        return 0;
    }

    public int getForceEndCard(){
        return forceEndCard;
    }

    public PrimarySkipCtrlModel getSkipCtrl() {
        return skipCtrl;
    }

    public PrivilegePageModel getPrivilege() {
        return privilege;
    }

    public int getPrivilegeTime() {
        return privilegeTime;
    }

    public int getPrivilegeType() {
        return privilegeType;
    }

    public RetainPageModel getRetain() {
        return retain;
    }
}
