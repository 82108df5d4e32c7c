/*
 * Chains a date picker into a time picker: choosing a date opens a TimePickerFragment and seeds it
 * with the formatted date, so the host activity receives one combined date-and-time string once
 * the time is set.
 */
package com.raltetix.pixpro.utils.data_time;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DateTimePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private String date;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Anonymous subclass whose onStop only calls super, so it acts like a plain
        // DatePickerDialog opened on today.
        return new DatePickerDialog(getActivity(), this, year, month, day) {
            @Override
            protected void onStop() {
                super.onStop();
            }
        };
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TimePickerFragment time = new TimePickerFragment();
        // show() only schedules the dialog, so setTime below still runs before the time is picked
        // and the date becomes the prefix of the final string.
        time.show(getParentFragmentManager(), "time_picker");
        //获取日期
        date = year + "年" + (month + 1) + "月" + dayOfMonth + "日";
        time.setTime(date);
    }
}
