/*
 * Shows a 24-hour time picker that opens on the current time and sends the host activity a string
 * made of any prefix given through setTime followed by the chosen hour and minute.
 */
package com.raltetix.pixpro.utils.data_time;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    private String time;

    public TimePickerFragment() {
        // Starting from an empty string keeps the concatenation in setTime and onTimeSet free of a
        // leading "null".
        time = "";
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();

        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        // The final true selects 24-hour mode, so hourOfDay runs 0 to 23.
        return new TimePickerDialog(getActivity(), this, hours, minutes, true){
            @Override
            protected void onStop() {
                super.onStop();
            }
        };
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        //当前Activity实现日期接口
        if (getActivity() instanceof DataCallBack) {
            //获取时间
            DataCallBack dataCallBack = (DataCallBack) getActivity();
            // Minutes are not zero-padded: with prefix "5日", 14 and 5 give "5日14点5分".
            time = time + hourOfDay + "点" + minute + "分";
            dataCallBack.getData(time);
        }
    }

    /**
     * Appends to the current text rather than replacing it; call it before the time is set so the
     * text forms the prefix.
     */
    public void setTime(String time) {
        this.time = this.time + time;
    }
}
