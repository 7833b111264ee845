/* Stand-in for BottomSheetPickers (com.philliphsu.bottomsheetpickers; not served by any registry):
   only the members this app calls, written from its callers. */
package com.philliphsu.bottomsheetpickers.date;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker shown as a support DialogFragment (show(FragmentManager, String)). It opens on the
 * date given to the Builder and, on OK, passes the chosen date to the listener (monthOfYear
 * zero-based, as in Calendar.MONTH). Dates after the max date cannot be picked.
 */
public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener mListener;
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;
    private Calendar mMaxDate;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(), this,
                mYear, mMonthOfYear, mDayOfMonth);
        if (mMaxDate != null) {
            dialog.getDatePicker().setMaxDate(mMaxDate.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        mYear = year;
        mMonthOfYear = month;
        mDayOfMonth = dayOfMonth;
        mListener.onDateSet(this, year, month, dayOfMonth);
    }

    public static class Builder {

        private final OnDateSetListener mListener;
        private final int mYear;
        private final int mMonthOfYear;
        private final int mDayOfMonth;
        private Calendar mMaxDate;

        public Builder(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            mListener = listener;
            mYear = year;
            mMonthOfYear = monthOfYear;
            mDayOfMonth = dayOfMonth;
        }

        public Builder setMaxDate(Calendar maxDate) {
            mMaxDate = maxDate;
            return this;
        }

        public DatePickerDialog build() {
            DatePickerDialog dialog = new DatePickerDialog();
            dialog.mListener = mListener;
            dialog.mYear = mYear;
            dialog.mMonthOfYear = mMonthOfYear;
            dialog.mDayOfMonth = mDayOfMonth;
            dialog.mMaxDate = mMaxDate;
            return dialog;
        }
    }
}
