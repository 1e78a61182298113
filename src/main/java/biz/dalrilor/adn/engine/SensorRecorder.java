/*
 * Collects sensor samples in a list that only grows. Each record call packs x, y, z and value into
 * one array, together with the sensor type, a duration and an event code. Factory.create returns a
 * new, empty recorder.
 */
package biz.dalrilor.adn.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Sensor readings taken around one event, in the order recorded.
 */
public class SensorRecorder {

    public final List<Record> records = new ArrayList<>();

    public void record(int type, float x, float y, float z, float value, long duration, String eventCode) {
        // Readers must index values in this order: 0 is x, 1 is y, 2 is z and 3 is value.
        records.add(new Record(type, new float[]{x, y, z, value}, duration, eventCode));
    }

    public static class Record {
        public final int type;
        public final float[] values;
        public final long duration;
        public final String eventCode;

        public Record(int type, float[] values, long duration, String eventCode) {
            this.type = type;
            this.values = values;
            this.duration = duration;
            this.eventCode = eventCode;
        }
    }

    public static class Factory {
        public static SensorRecorder create() {
            return new SensorRecorder();
        }
    }
}
