/*
 * Describes an app offered for download by a native ad: name, intro, icon, size, developer,
 * version, bundle, md5, policy, and permissions given either as a list of PermissionModel entries
 * or as a permissionUrl. Getters return the raw fields, and isValid checks whether the required
 * subset of them is present.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.down;

import android.text.TextUtils;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.down.permission.PermissionModel;

import java.util.List;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：下载参数
 */
public class DownloadInfoModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "name")
    public String name;

    @JsonParseNode(key = "appIntro")
    public String appIntro;

    @JsonParseNode(key = "iconUrl")
    public String iconUrl;


    /**
     * Kept as a string exactly as received; nothing here parses it or checks it.
     */
    @JsonParseNode(key = "size")
    public String size;

    @JsonParseNode(key = "developer")
    public String developer;

    @JsonParseNode(key = "permissionUrl")
    public String permissionUrl;

    @JsonParseNode(key = "policy")
    public String policy;

    @JsonParseNode(key = "policyUrl")
    public String policyUrl;

    /**
     * Nested PermissionModel entries. The list may be null or empty, in which case isValid depends
     * on permissionUrl instead.
     */
    @JsonParseNode(key = "permission")
    public List<PermissionModel> permission;


    @JsonParseNode(key = "version")
    public String version;

    @JsonParseNode(key = "bundle")
    public String bundle;

    @JsonParseNode(key = "md5")
    public String md5;


    public DownloadInfoModel(JSONObject responseObject) {
        super(responseObject);
    }

    public String getMd5() {
        return md5;
    }

    public String getAppIntro() {
        return appIntro;
    }

    public String getBundle() {
        return bundle;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public List<PermissionModel> getPermission() {
        return permission;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getPolicy() {
        return policy;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns false at the first unmet requirement. name, developer, version and appIntro must
     * each be non-empty; policy or policyUrl must have text; and there must be a non-empty
     * permission list or a permissionUrl. TextUtils.isEmpty treats null and "" alike. iconUrl,
     * size, bundle and md5 are not checked.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(getName())) {
            return false;
        }

        if (TextUtils.isEmpty(getDeveloper())) {
            return false;
        }

        if (TextUtils.isEmpty(getVersion())) {
            return false;
        }

        if (TextUtils.isEmpty(getPolicy()) && TextUtils.isEmpty(getPolicyUrl())) {
            return false;
        }


        // Example: permission null with permissionUrl "p" passes this step, but an empty list with
        // permissionUrl null returns false.
        if ((getPermission() == null || getPermission().isEmpty()) && TextUtils.isEmpty(getPermissionUrl())) {
            return false;
        }

        return !TextUtils.isEmpty(getAppIntro());
    }
}
