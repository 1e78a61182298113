/*
 * Groups the per-request context (app, user, device, regs and ext) as nested request models that
 * AdRequestModel sends under its context key. Each part is set on its own, and any part left unset
 * stays null.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.app.ReqAppModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.dev.ReqDeviceModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.ext.ReqContextExtModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.reg.ReqRegsModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.user.ReqUserModel;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class ReqContextModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "app")
    public ReqAppModel app;

    @JsonParseNode(key = "user")
    public ReqUserModel user;

    @JsonParseNode(key = "device")
    public ReqDeviceModel device;

    @JsonParseNode(key = "regs")
    public ReqRegsModel regs;

    /**
     * This ext is the context-level extension, a different type from the ext inside
     * ReqDeviceModel.
     */
    @JsonParseNode(key = "ext")
    public ReqContextExtModel ext;

    public void setApp(ReqAppModel app) {
        this.app = app;
    }

    public void setUser(ReqUserModel user) {
        this.user = user;
    }

    public void setDevice(ReqDeviceModel device) {
        this.device = device;
    }

    public void setRegs(ReqRegsModel regs) {
        this.regs = regs;
    }

    public void setExt(ReqContextExtModel ext) {
        this.ext = ext;
    }
}
