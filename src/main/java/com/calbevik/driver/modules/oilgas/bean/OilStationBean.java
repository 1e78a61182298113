/*
 * Serializable, read-only description of one fuel station: its identity, address, coordinates,
 * logo and distance, one headline fuel with its price, text fields for two more fuels, and a list
 * of per-fuel entries, each with its pump numbers. The two nested classes also implement
 * Serializable. Without that, writing a station whose list holds entries would fail, because every
 * object reached from the station must be serializable. Without setters or a constructor, unset
 * numbers read 0 and unset strings and lists read null.
 */
package com.calbevik.driver.modules.oilgas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 油站
 */
public class OilStationBean implements Serializable {

    private String gasId;
    private String gasName;
    private String gasAddress;
    /**
     * Latitude and longitude are separate doubles, so a missing coordinate reads 0.0, the same as
     * a real zero.
     */
    private double gasAddressLatitude;
    private double gasAddressLongitude;
    private String gasLogoBig;
    /**
     * Used under this name as it stands; the class only stores and returns it.
     */
    private double distince;
    private int thirdType;
    private int oilNo;
    private String oilName;
    private String oilTypeName;
    private double oilAmout;
    /**
     * This headline priceYfq is a double, while the priceYfq in each ListBean entry is a string.
     * Callers comparing them must convert one side.
     */
    private double priceYfq;
    private String minPrice;
    /**
     * The chai and qi fields are all strings, including their prices, and are independent of the
     * list below; the class does not keep them in step.
     */
    private String chaioilName;
    private String chaiOilTypeName;
    private String chaiPriceYfq;
    private String qiOilName;
    private String qiOilTypeName;
    private String qiPriceYfq;
    /**
     * Holds the per-fuel entries; getList returns this reference itself, or null if it was never
     * set.
     */
    private List<ListBean> list;

    public String getGasId() {
        return gasId;
    }

    public String getGasName() {
        return gasName;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public double getGasAddressLatitude() {
        return gasAddressLatitude;
    }

    public double getGasAddressLongitude() {
        return gasAddressLongitude;
    }

    public String getGasLogoBig() {
        return gasLogoBig;
    }

    public double getDistince() {
        return distince;
    }

    public int getThirdType() {
        return thirdType;
    }

    public int getOilNo() {
        return oilNo;
    }

    public String getOilName() {
        return oilName;
    }

    public String getOilTypeName() {
        return oilTypeName;
    }

    public double getOilAmout() {
        return oilAmout;
    }

    public double getPriceYfq() {
        return priceYfq;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getChaioilName() {
        return chaioilName;
    }

    public String getChaiOilTypeName() {
        return chaiOilTypeName;
    }

    public String getChaiPriceYfq() {
        return chaiPriceYfq;
    }

    public String getQiOilName() {
        return qiOilName;
    }

    public String getQiOilTypeName() {
        return qiOilTypeName;
    }

    public String getQiPriceYfq() {
        return qiPriceYfq;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One fuel offered at the station, with its number, type code, three price strings and the
     * pumps that serve it.
     */
    public static class ListBean implements Serializable {
        private String oilName;
        private String oilTypeName;
        private int oilNo;
        private int oilType;
        private String priceGun;
        private String priceYfq;
        private String priceOfficial;
        /**
         * Pump numbers are wrapped in GunNosBean objects rather than stored as plain ints.
         */
        private List<GunNosBean> gunNos;

        public String getOilName() {
            return oilName;
        }

        public String getOilTypeName() {
            return oilTypeName;
        }

        public int getOilNo() {
            return oilNo;
        }

        public int getOilType() {
            return oilType;
        }

        public String getPriceGun() {
            return priceGun;
        }

        public String getPriceYfq() {
            return priceYfq;
        }

        public String getPriceOfficial() {
            return priceOfficial;
        }

        public List<GunNosBean> getGunNos() {
            return gunNos;
        }
    }

    /**
     * Wraps a single int pump number. It is Serializable so that lists of it can be written along
     * with their station.
     */
    public static class GunNosBean implements Serializable {
        private int gunNo;

        public int getGunNo() {
            return gunNo;
        }
    }
}
