/*
 * Holds one bank card's details as plain fields, and each field is read and written through its
 * own getter and setter with no checks or conversion. The eight-argument constructor fills the
 * owner, identity, mobile, bank name, logo, account number and both bank-code fields. The id,
 * sort, isDefault, memo, optionTime, the two apr fields and the selection flag keep Java defaults
 * until their setters run. It implements Serializable and holds only strings and primitives, so a
 * whole instance can go through Java serialization.
 */
package com.calbevik.driver.modules.wallet.bean;

import java.io.Serializable;

public class BankCardBean implements Serializable {
    /**
     * aprValue and aprShowmsg are not touched by the constructor, so they read null until their
     * setters are called.
     */
    private String aprValue;

    public String getAprValue() {
        return aprValue;
    }

    public void setAprValue(String aprValue) {
        this.aprValue = aprValue;
    }

    public String getAprShowmsg() {
        return aprShowmsg;
    }

    public void setAprShowmsg(String aprShowmsg) {
        this.aprShowmsg = aprShowmsg;
    }

    private String aprShowmsg;

    public String getSuperBankCode() {
        return superBankCode;
    }

    public void setSuperBankCode(String superBankCode) {
        this.superBankCode = superBankCode;
    }

    public String getBankBnkcode() {
        return bankBnkcode;
    }

    public void setBankBnkcode(String bankBnkcode) {
        this.bankBnkcode = bankBnkcode;
    }

    private String superBankCode;
    private String bankBnkcode;
    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * be built with all eight values. Arguments are stored as given, null included, and id, sort
     * and isDefault start at 0.
     */
    public BankCardBean(String cardOwnerName, String idCard, String mobile, String bankName, String bankLogo, String acctNo, String superBankCode, String bankBnkcode){
        this.cardOwnerName = cardOwnerName;
        this.idCard = idCard;
        this.mobile = mobile;
        this.bankName = bankName;
        this.bankLogo = bankLogo;
        this.acctNo = acctNo;
        this.superBankCode = superBankCode;
        this.bankBnkcode = bankBnkcode;
    }
    private String memo;
    private long id;
    private long sort;
    private String cardOwnerName;
    private String idCard;
    private String mobile;
    /**
     * isDefault is an int, not a boolean, so callers compare it against numbers; it reads 0 until
     * setIsDefault runs.
     */
    private int isDefault;
    private String acctNo;
    private String bankName;
    private String bankLogo;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * selected is not set by the constructor and starts false; only setSelected changes it, and
     * doing so leaves the card data untouched.
     */
    private boolean selected;

    private String optionTime;

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOptionTime() {
        return optionTime;
    }

    public void setOptionTime(String optionTime) {
        this.optionTime = optionTime;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public String getCardOwnerName() {
        return cardOwnerName;
    }

    public void setCardOwnerName(String cardOwnerName) {
        this.cardOwnerName = cardOwnerName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
