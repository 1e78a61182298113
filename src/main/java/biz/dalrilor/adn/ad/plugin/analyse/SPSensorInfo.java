/*
 * Turns the motion data of an ad click into a SensorRecorder with two entries, acceleration and
 * rotation angles. Both entries carry the same event code and sensor duration, and a null click
 * track gives null.
 */
package biz.dalrilor.adn.ad.plugin.analyse;

import biz.dalrilor.adn.ad.plugin.render.ISPAdClickTrack;
import biz.dalrilor.adn.engine.SensorRecorder;

/**
 * 聚合 SDK 内获取重力感应信息的类
 */
public class SPSensorInfo {

    public static SensorRecorder generateSensorRecorder(ISPAdClickTrack clickTrack, String eventCode) {
        if (clickTrack == null) {
            return null;
        }
        SensorRecorder recorder = SensorRecorder.Factory.create();
        float accX = (float) clickTrack.getAccX();
        float accY = (float) clickTrack.getAccY();
        float accZ = (float) clickTrack.getAccZ();

        // Magnitude of the acceleration vector: for example, (3, 4, 0) gives 5. The rotation entry
        // below has no such value and records 0 in its place.
        double sqrt = Math.sqrt(accX * accX + accY * accY + accZ * accZ);

        // 类型 1：加速度数据
        recorder.record(1,
                accX,
                accY,
                accZ,
                (float) sqrt,
                clickTrack.getSensorDuration(), eventCode);
        // 类型 4：旋转角的数据
        recorder.record(4,
                (float) clickTrack.getAngleX(),
                (float) clickTrack.getAngleY(),
                (float) clickTrack.getAngleZ(),
                0f,
                clickTrack.getSensorDuration(), eventCode);
        return recorder;
    }

}
