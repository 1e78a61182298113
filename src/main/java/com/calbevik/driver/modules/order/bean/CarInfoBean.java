/*
 * Vehicle details holder whose outer class declares no members. All data lives in the nested
 * static DataBean, reached as CarInfoBean.DataBean.
 */
package com.calbevik.driver.modules.order.bean;

/**
 * 车辆认证详情
 */
public class CarInfoBean {


    public static class DataBean {
        /**
         * All five values, including tonnage, height and width, are strings, so callers must parse
         * them before doing arithmetic.
         */
        private String plateNumber;
        private String axleNumber;
        private String capacityTonnage;
        private String height;
        private String width;

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getAxleNumber() {
            return axleNumber;
        }

        public String getCapacityTonnage() {
            return capacityTonnage;
        }

        public String getHeight() {
            return height;
        }

        public String getWidth() {
            return width;
        }
    }
}
