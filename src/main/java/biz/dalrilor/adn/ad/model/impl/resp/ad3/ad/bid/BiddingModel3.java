/*
 * Models the bid on an ad: the plaintext and encrypted prices, the win and loss notice URLs, and
 * the auction settings. resolvePrice picks between the two prices, using the global linked
 * encryptor for the given context.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.bid;

import android.content.Context;
import android.text.TextUtils;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.encrypt.ILinkedEncrypt;
import xyz.adscope.common.v2.encrypt.LinkedEncryptManager;
import xyz.adscope.common.v2.model.annotation.JsonParseNode;
import xyz.adscope.common.v2.tool.str.StringUtil;

public class BiddingModel3 extends ASNPJsonResponseModel {


    // region member variable

    /**
     * 明文价格
     */
    @JsonParseNode(key = "price")
    public double price;

    @JsonParseNode(key = "burl")
    public String winUrl;

    @JsonParseNode(key = "lurl")
    public String lossUrl;

    /**
     * 加密价格
     */
    @JsonParseNode(key = "rbp")
    public String encryptedPrice;

    @JsonParseNode(key = "auction")
    public BidAuction auction;

    // endregion

    /**
     * 构造方法
     *
     * @param adJsonObj 对应协议的 JSONObject
     */
    public BiddingModel3(JSONObject adJsonObj) {
        super(adJsonObj);
    }

    /**
     * 解析价格 ,如果加密的不为空，使用加密的，否则明文的
     */
    public double resolvePrice(Context context){
        // With no encrypted price, the plaintext price is returned and the encryptor is never
        // fetched.
        if (TextUtils.isEmpty(encryptedPrice)){
            return price;
        }
        ILinkedEncrypt iLinkedEncrypt = LinkedEncryptManager.getInstance().getGlobalInstance(context);
        // If no encryptor is available, or the decrypted text does not parse to a value above
        // zero, the plaintext price is used; for example, a decrypted "2.5" returns 2.5, while "0"
        // falls back to price.
        if (iLinkedEncrypt != null){

            String decryptPrice  = iLinkedEncrypt.decrypt(encryptedPrice, "1001", ILinkedEncrypt.B64Model.AS_LAST_OR_FIRST, true);
            double decryptPriceDouble = StringUtil.parseDouble(decryptPrice);
            if (decryptPriceDouble > 0){
                return decryptPriceDouble;
            }
        }
        return price;
    }

    // region get or set

    public double getPrice() {
        // Returns only the plaintext field; call resolvePrice to take the encrypted price into
        // account.
        return price;
    }

    public String getLossUrl() {
        return lossUrl;
    }

    public String getWinUrl() {
        return winUrl;
    }

    public BidAuction getAuction() {
        return auction;
    }

    // endregion
}
