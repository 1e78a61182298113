// Stand-in for the AMPS ad SDK's AMPSRequestParameters: ad space, timeout and size of an ad request.
package xyz.adscope.amps.config;

public class AMPSRequestParameters {
    private String spaceId;
    private int timeOut, width, height;

    public String getSpaceId() {
        return spaceId;
    }

    public static class Builder {
        private final AMPSRequestParameters parameters = new AMPSRequestParameters();

        public Builder setSpaceId(String spaceId) {
            parameters.spaceId = spaceId;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            parameters.timeOut = timeOut;
            return this;
        }

        public Builder setWidth(int width) {
            parameters.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            parameters.height = height;
            return this;
        }

        public AMPSRequestParameters build() {
            return parameters;
        }
    }
}
