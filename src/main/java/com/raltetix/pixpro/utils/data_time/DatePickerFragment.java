/*
 * Shows a date picker dialog that opens on today's date and, when a date is chosen, passes it as
 * text to the host activity if that activity implements DataCallBack.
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

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private String date;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The fragment itself receives the result, through onDateSet.
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // If the host activity does not implement DataCallBack, the chosen date is dropped.
        if (getActivity() instanceof DataCallBack) {
            //获取日期
            DataCallBack dataCallBack = (DataCallBack) getActivity();
            // Calendar months are zero-based, so month index 0 becomes "1月".
            date = year + "年" + (month + 1) + "月" + dayOfMonth + "日";
            dataCallBack.getData(date);
        }
    }
}
