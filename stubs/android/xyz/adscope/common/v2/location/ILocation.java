// Stand-in for the adscope common library's location contract.
package xyz.adscope.common.v2.location;

public interface ILocation {

    double getLatitude();

    double getLongitude();

    long getLocationTimestamp();

    CoordinateType getCoordinateType();

    interface CoordinateType {
        String getType();
    }
}
