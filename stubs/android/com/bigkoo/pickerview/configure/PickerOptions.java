// Stand-in for Android-PickerView PickerOptions: the settings a builder hands to its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * This stub holds only the settings its builders set and its picker views read, while
 * Android-PickerView's class also carries text sizes, colours, labels and other display settings.
 */
public class PickerOptions {
    public Context context;
    public int layoutRes;
    public CustomListener customListener;
    public String titleText = "", submitText = "确定", cancelText = "取消";
    public boolean outSideCancelable = true;
    public boolean[] cyclic = new boolean[3];
    public int[] selectOptions = new int[3];
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate, date;
}
