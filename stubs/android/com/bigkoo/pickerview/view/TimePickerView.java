// Stand-in for Android-PickerView TimePickerView: wheels for the date/time fields chosen by the type flags; reports the chosen date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Only the year wheel takes the start and end dates; month, day and time wheels always
        // span their full ranges, and clamp pulls an out-of-range date to the nearer bound. The
        // library also narrows those wheels in the first and last year.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                wheels[i] = addWheel(options.cyclic[0]);
                wheels[i].setMinValue(ranges[i][0]);
                wheels[i].setMaxValue(ranges[i][1]);
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> readWheels());
            }
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public TimePickerView setDate(Calendar date) {
        selected.setTimeInMillis(clamp(date).getTimeInMillis());
        if (wheels[2] != null) {
            wheels[2].setMaxValue(31);
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
        readWheels();
        return this;
    }

    /** Takes the wheels' values into the selected date; the day wheel follows the month's length. */
    private void readWheels() {
        int day = wheels[2] != null ? wheels[2].getValue() : selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                selected.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int days = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[2] != null) {
            wheels[2].setMaxValue(days);
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, days));
    }

    private Calendar clamp(Calendar date) {
        if (options.startDate != null && date.before(options.startDate)) {
            return options.startDate;
        }
        if (options.endDate != null && date.after(options.endDate)) {
            return options.endDate;
        }
        return date;
    }

    @Override
    public void returnData() {
        readWheels();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(clamp(selected).getTime(), root);
        }
    }
}
