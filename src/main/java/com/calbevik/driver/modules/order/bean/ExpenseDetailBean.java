/*
 * Collects the figures of an expense breakdown: ids, weights, distance and fees, deduction,
 * payment and oil-gas amounts, image references, remarks and a freight calculation type. Many
 * values are typed Object and the rest String, and none is parsed, totalled or checked against
 * another, so any relation such as an amount after deductions is computed by callers. Setters keep
 * the reference they receive, so a collection passed into an Object field stays shared with the
 * caller.
 */
package com.calbevik.driver.modules.order.bean;

public class ExpenseDetailBean {
    /**
     * id and sn are typed Object, so a getter returns exactly what the setter received, number or
     * text, and callers must check the type before casting.
     */
    private Object id;
    private Object sn;
    /**
     * Numeric values such as timeLength, distance and the tonnages are held as text; the bean
     * never parses them, and each is null until set.
     */
    private String timeLength;              //  装卸时间
    private Object statusTemp;
    private String distance;
    private String originalTon;             //  起重量
    private String currentTon;              //  终重量
    /**
     * These deduction and amount fields are typed Object, so they may hold a number, a string or
     * null depending on what was set; reading them as numbers means checking the runtime type
     * first.
     */
    private Object shortTonDeductPrice;
    private Object driverTotalAmount;
    private Object elseDeductPrice;
    private Object driverShortTonDeductPrice;
    private Object driverElseDeductPrice;
    private Object businessAmount;
    /**
     * finalShortTonDeductPrice and finalElseDeductPrice are separate from shortTonDeductPrice and
     * elseDeductPrice; nothing here derives one pair from the other, so each is set on its own.
     */
    private Object finalShortTonDeductPrice;
    private Object finalElseDeductPrice;
    private String distanceFee;             //  距离费用
    private String reason;                  //  备注
    private String originalTonImageUrl;     //  起重量回显
    /**
     * originalTonWaterImageUrl and waterImage are Object while their counterparts
     * originalTonImageUrl and image are String, so code cannot use the two kinds interchangeably
     * without a cast.
     */
    private Object originalTonWaterImageUrl;
    private String image;                   //  终重量回显
    private Object waterImage;
    private Object amountPaid;              // 已支付
    private String amountToBePaid;          // 待计入
    /**
     * Both booleans default to false when never set, so a fresh bean reports openOilGasFlag and
     * oilGasAmountFlay as false.
     */
    private boolean openOilGasFlag;
    /**
     * oilGasRatio and oilGasRatioStr are independent fields; setting one leaves the other as it
     * was, so they can disagree.
     */
    private String oilGasRatio;
    private String oilGasRatioStr;
    private String oilGasAmount;
    private boolean oilGasAmountFlay;
    private String oilAmount;
    private String amount;                  // 实际金额
    private String driverAmount;            // 实际实付
    private String deductPrice;             // 待抵扣
    private String finalDeduct;             // 实际抵扣
    private String yfAmount;                // 运费金额
    /**
     * Holds whatever structure was set, such as a list or map, by reference; the bean never
     * inspects it.
     */
    private Object invoiceOrderItemDetails; //  运费明细
    private Object multiStepVo;             //  多段合并费用项
    private String finalFreight;            //  自定义费用
    /**
     * cutPayment and compensationPrice are Object, while their remarks below are String; a remark
     * can be set without its amount and the other way round.
     */
    private Object cutPayment;              //  罚款
    private Object compensationPrice;       //  补偿
    private String cutPaymentRemark;
    private String compensationPriceRemark;
    /**
     * Defaults to 0 when never set, so an explicit 0 cannot be told apart from a missing value.
     */
    private int freightCalcType;
    /**
     * Not derived from originalTon and currentTon: after setting them to "30" and "29.5", lossTon
     * stays null until setLossTon is called.
     */
    private String lossTon;

    public Object getId() {
        return id;
    }

    /**
     * Stores the reference unchanged with no type check, so setId("7") and setId(7L) both succeed
     * and getId returns a String or a Long accordingly.
     */
    public void setId(Object id) {
        this.id = id;
    }

    public Object getSn() {
        return sn;
    }

    public void setSn(Object sn) {
        this.sn = sn;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public Object getStatusTemp() {
        return statusTemp;
    }

    public void setStatusTemp(Object statusTemp) {
        this.statusTemp = statusTemp;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOriginalTon() {
        return originalTon;
    }

    public void setOriginalTon(String originalTon) {
        this.originalTon = originalTon;
    }

    public String getCurrentTon() {
        return currentTon;
    }

    public void setCurrentTon(String currentTon) {
        this.currentTon = currentTon;
    }

    public Object getShortTonDeductPrice() {
        return shortTonDeductPrice;
    }

    public void setShortTonDeductPrice(Object shortTonDeductPrice) {
        this.shortTonDeductPrice = shortTonDeductPrice;
    }

    public Object getDriverTotalAmount() {
        return driverTotalAmount;
    }

    public void setDriverTotalAmount(Object driverTotalAmount) {
        this.driverTotalAmount = driverTotalAmount;
    }

    public Object getElseDeductPrice() {
        return elseDeductPrice;
    }

    public void setElseDeductPrice(Object elseDeductPrice) {
        this.elseDeductPrice = elseDeductPrice;
    }

    public Object getDriverShortTonDeductPrice() {
        return driverShortTonDeductPrice;
    }

    public void setDriverShortTonDeductPrice(Object driverShortTonDeductPrice) {
        this.driverShortTonDeductPrice = driverShortTonDeductPrice;
    }

    public Object getDriverElseDeductPrice() {
        return driverElseDeductPrice;
    }

    public void setDriverElseDeductPrice(Object driverElseDeductPrice) {
        this.driverElseDeductPrice = driverElseDeductPrice;
    }

    public Object getBusinessAmount() {
        return businessAmount;
    }

    public void setBusinessAmount(Object businessAmount) {
        this.businessAmount = businessAmount;
    }

    public Object getFinalShortTonDeductPrice() {
        return finalShortTonDeductPrice;
    }

    public void setFinalShortTonDeductPrice(Object finalShortTonDeductPrice) {
        this.finalShortTonDeductPrice = finalShortTonDeductPrice;
    }

    public Object getFinalElseDeductPrice() {
        return finalElseDeductPrice;
    }

    public void setFinalElseDeductPrice(Object finalElseDeductPrice) {
        this.finalElseDeductPrice = finalElseDeductPrice;
    }

    public String getDistanceFee() {
        return distanceFee;
    }

    public void setDistanceFee(String distanceFee) {
        this.distanceFee = distanceFee;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOriginalTonImageUrl() {
        return originalTonImageUrl;
    }

    public void setOriginalTonImageUrl(String originalTonImageUrl) {
        this.originalTonImageUrl = originalTonImageUrl;
    }

    public Object getOriginalTonWaterImageUrl() {
        return originalTonWaterImageUrl;
    }

    public void setOriginalTonWaterImageUrl(Object originalTonWaterImageUrl) {
        this.originalTonWaterImageUrl = originalTonWaterImageUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Object getWaterImage() {
        return waterImage;
    }

    public void setWaterImage(Object waterImage) {
        this.waterImage = waterImage;
    }

    public Object getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(Object amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getAmountToBePaid() {
        return amountToBePaid;
    }

    public void setAmountToBePaid(String amountToBePaid) {
        this.amountToBePaid = amountToBePaid;
    }

    public boolean isOpenOilGasFlag() {
        return openOilGasFlag;
    }

    public void setOpenOilGasFlag(boolean openOilGasFlag) {
        this.openOilGasFlag = openOilGasFlag;
    }

    public String getOilGasRatio() {
        return oilGasRatio;
    }

    public void setOilGasRatio(String oilGasRatio) {
        this.oilGasRatio = oilGasRatio;
    }

    public String getOilGasRatioStr() {
        return oilGasRatioStr;
    }

    public void setOilGasRatioStr(String oilGasRatioStr) {
        this.oilGasRatioStr = oilGasRatioStr;
    }

    public String getOilGasAmount() {
        return oilGasAmount;
    }

    public void setOilGasAmount(String oilGasAmount) {
        this.oilGasAmount = oilGasAmount;
    }

    /**
     * The accessor follows the field's own spelling, so the bean property is oilGasAmountFlay.
     */
    public boolean isOilGasAmountFlay() {
        return oilGasAmountFlay;
    }

    public void setOilGasAmountFlay(boolean oilGasAmountFlay) {
        this.oilGasAmountFlay = oilGasAmountFlay;
    }

    public String getOilAmount() {
        return oilAmount;
    }

    public void setOilAmount(String oilAmount) {
        this.oilAmount = oilAmount;
    }

    public String getDriverAmount() {
        return driverAmount;
    }

    public void setDriverAmount(String driverAmount) {
        this.driverAmount = driverAmount;
    }

    public String getDeductPrice() {
        return deductPrice;
    }

    public void setDeductPrice(String deductPrice) {
        this.deductPrice = deductPrice;
    }

    public String getFinalDeduct() {
        return finalDeduct;
    }

    public void setFinalDeduct(String finalDeduct) {
        this.finalDeduct = finalDeduct;
    }

    public String getYfAmount() {
        return yfAmount;
    }

    public void setYfAmount(String yfAmount) {
        this.yfAmount = yfAmount;
    }

    public Object getInvoiceOrderItemDetails() {
        return invoiceOrderItemDetails;
    }

    /**
     * Keeps the passed object itself, so later changes the caller makes to it show through
     * getInvoiceOrderItemDetails.
     */
    public void setInvoiceOrderItemDetails(Object invoiceOrderItemDetails) {
        this.invoiceOrderItemDetails = invoiceOrderItemDetails;
    }

    public Object getMultiStepVo() {
        return multiStepVo;
    }

    public void setMultiStepVo(Object multiStepVo) {
        this.multiStepVo = multiStepVo;
    }

    public String getFinalFreight() {
        return finalFreight;
    }

    public void setFinalFreight(String finalFreight) {
        this.finalFreight = finalFreight;
    }

    public Object getCutPayment() {
        return cutPayment;
    }

    public void setCutPayment(Object cutPayment) {
        this.cutPayment = cutPayment;
    }

    public Object getCompensationPrice() {
        return compensationPrice;
    }

    public void setCompensationPrice(Object compensationPrice) {
        this.compensationPrice = compensationPrice;
    }

    public String getCutPaymentRemark() {
        return cutPaymentRemark;
    }

    public void setCutPaymentRemark(String cutPaymentRemark) {
        this.cutPaymentRemark = cutPaymentRemark;
    }

    public String getCompensationPriceRemark() {
        return compensationPriceRemark;
    }

    public void setCompensationPriceRemark(String compensationPriceRemark) {
        this.compensationPriceRemark = compensationPriceRemark;
    }

    public int getFreightCalcType() {
        return freightCalcType;
    }

    public void setFreightCalcType(int freightCalcType) {
        this.freightCalcType = freightCalcType;
    }

    /**
     * Reads the amount field declared with the other payment strings; like them it is returned as
     * stored text.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLossTon() {
        return lossTon;
    }

    public void setLossTon(String lossTon) {
        this.lossTon = lossTon;
    }
}
