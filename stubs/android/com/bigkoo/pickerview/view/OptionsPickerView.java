// Stand-in for Android-PickerView OptionsPickerView: up to three linked wheels of options; reports the chosen positions.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Its wheels are Android NumberPickers from addWheel, not Android-PickerView's own wheel views,
 * and turning one refills the lower wheels from the upper wheels' positions.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> options1, options2, options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** The second and third lists are linked (one list per parent option) or flat (the same list for every parent). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        List<?>[] levels = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            if (levels[i] != null && wheels[i] == null) {
                wheels[i] = addWheel(options.cyclic[i]);
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> refresh(true));
            }
        }
        refresh(false);
        for (int i = 0; i < 3; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(Math.min(options.selectOptions[i], wheels[i].getMaxValue()));
                refresh(false);
            }
        }
    }

    /**
     * Example: with parent 1, [[a,b],[c]] gives [c], and with parent 5 it gives null; a flat list
     * comes back as is.
     */
    private static List<?> child(List<?> level, int parent) {
        if (level == null || level.isEmpty() || !(level.get(0) instanceof List)) {
            return level;
        }
        return parent < level.size() ? (List<?>) level.get(parent) : null;
    }

    private int value(int i) {
        return wheels[i] == null ? 0 : wheels[i].getValue();
    }

    private void refresh(boolean notify) {
        fill(wheels[0], options1);
        if (wheels[1] != null) {
            fill(wheels[1], child(options2, value(0)));
        }
        if (wheels[2] != null) {
            fill(wheels[2], child(child(options3, value(0)), value(1)));
        }
        if (notify && options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(value(0), value(1), value(2));
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), root);
        }
    }
}
