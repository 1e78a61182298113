/*
 * Holds a set of wallet transaction records with summary figures: income and pay sums, a total
 * count, and the list of ListBean rows. Each ListBean row carries an amount, numeric codes with
 * matching text (flag, status, type), identifiers, and place and load-date strings. Values pass
 * through getters and setters unchanged. Nothing here recomputes incomeSum or paySum from the
 * rows, so the sums and the rows can differ if they are set separately.
 */
package com.calbevik.driver.modules.wallet.bean;

import java.util.List;

public class ConsumeDetailedBean {

    private double incomeSum;
    private double paySum;
    /**
     * total is an int kept apart from list, and nothing ties it to list.size(), so total may
     * differ from the number of rows held.
     */
    private int total;
    /**
     * list is null until setList runs, so code iterating getList() must handle null. The setter
     * keeps the caller's reference, so later changes to that list show here.
     */
    private List<ListBean> list;
    /**
     * The two constants are 1 and 2, distinct single bits, so they never overlap when compared or
     * combined; no method in this class reads them.
     */
    public static final int RECHARGE_WITHDRAWAL_TYPE_INCOME = 0x0001; // 收入 充值
    public static final int RECHARGE_WITHDRAWAL_TYPE_PAY = 0x0002; //支出、提现

    public double getIncomeSum() {
        return incomeSum;
    }

    public void setIncomeSum(double incomeSum) {
        this.incomeSum = incomeSum;
    }

    public double getPaySum() {
        return paySum;
    }

    public void setPaySum(double paySum) {
        this.paySum = paySum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each ListBean is one transaction row. It is a static nested class, so rows are created
     * without an outer ConsumeDetailedBean instance.
     */
    public static class ListBean {

        /**
         * amount is a double, so summing rows carries binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double amount;
        private String businessSn;
        /**
         * flag, status and type are numeric codes paired with flagEnum, statusEnum and typeEnum
         * strings. Each pair is set separately, so nothing keeps a code and its text in step.
         */
        private int flag;
        private String flagEnum;
        private String mark;
        private int status;
        private String statusEnum;
        private String time;
        private String transactionSn;
        private int type;
        private String typeEnum;
        private String userSn;
        private String loadDateEnd;
        private String receivePlace;
        private String orderItemList;
        private String loadDateBegin;
        private String deliveryPlace;
        /**
         * The four place nickname and detail fields, like loadDateBegin, loadDateEnd and
         * receivePlace, have getters only. No method in this class assigns them.
         */
        public String getDeliveryPlaceNickname() {
			return deliveryPlaceNickname;
		}

		public String getDeliveryPlaceDetail() {
			return deliveryPlaceDetail;
		}

		public String getReceivePlaceNickname() {
			return receivePlaceNickname;
		}

		public String getReceivePlaceDetail() {
			return receivePlaceDetail;
		}

		private String deliveryPlaceNickname;
        private String deliveryPlaceDetail;
        private String receivePlaceNickname;
        private String receivePlaceDetail;
        
        public String getLoadDateBegin() {
            return loadDateBegin;
        }

        public String getDeliveryPlace() {
            return deliveryPlace;
        }

        public void setDeliveryPlace(String deliveryPlace) {
            this.deliveryPlace = deliveryPlace;
        }

        public String getLoadDateEnd() {
            return loadDateEnd;
        }

        public String getReceivePlace() {
            return receivePlace;
        }

        /**
         * orderItemList is held as one String and is not parsed here.
         */
        public String getOrderItemList() {
            return orderItemList;
        }

        public void setOrderItemList(String orderItemList) {
            this.orderItemList = orderItemList;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getBusinessSn() {
            return businessSn;
        }

        public void setBusinessSn(String businessSn) {
            this.businessSn = businessSn;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getFlagEnum() {
            return flagEnum;
        }

        public void setFlagEnum(String flagEnum) {
            this.flagEnum = flagEnum;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusEnum() {
            return statusEnum;
        }

        public void setStatusEnum(String statusEnum) {
            this.statusEnum = statusEnum;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTransactionSn() {
            return transactionSn;
        }

        public void setTransactionSn(String transactionSn) {
            this.transactionSn = transactionSn;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(String typeEnum) {
            this.typeEnum = typeEnum;
        }

        public String getUserSn() {
            return userSn;
        }

        public void setUserSn(String userSn) {
            this.userSn = userSn;
        }


    }
}
