/*
 * Shows a month grid in a dialog and reports the date the user picks as a day-month-year string
 * such as "5-3-2024" through OnDateSetEvent. The constructor takes the starting month from the
 * given string, or today's month when it is "0". setFirstLastMonth then finds the weekdays of the
 * month's first and last days, and setCurrentDisplay fills listMonthDisplay with "day-COLOR" cells
 * that CalendarAdapter draws. The arrow buttons step the month and repeat those two calls in that
 * order, while tapping the title opens a DatePickerDialog instead. Both the grid tap and the date
 * picker call the callback and dismiss.
 */
package com.ems.childfeeding.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.childfeeding.R;
import com.ems.childfeeding.adapter.CalendarAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarDialog extends Dialog implements View.OnClickListener, AdapterView
        .OnItemClickListener, DatePickerDialog.OnDateSetListener {
    private GridView gridView;
    /**
     * Full English weekday names in Monday-first order; setFirstLastMonth looks up formatted day
     * names here, so the spelling must match the "EEEE" output in Locale.ENGLISH.
     */
    private List<String> dayInWeek;
    private List<String> months;
    /**
     * Grid cells, each "day-BLACK" for the shown month or "day-GRAY" for filler days of a
     * neighbouring month; the same list instance is cleared and refilled on each month change and
     * handed to the adapter.
     */
    private List<String> listMonthDisplay;
    /**
     * Weekday of the shown month's first and last day as a dayInWeek index plus 2, so Monday is 2
     * and Sunday is 8; set by setFirstLastMonth and read by setCurrentDisplay.
     */
    private int firstDateCurrentMonth, lastDateCurrentMonth;
    /**
     * Indexed by month - 1, so index 1 is February; the leap table below differs only there.
     */
    private int[] numberDayInMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}; //nam khong nhuan
    private int[] numberDayInMonthLeap = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}; //nam nhuan
    private int numberDayInMonthPreviours, numberDayInMonthCurrent, numberDayInMonthForward;
    private GregorianCalendar cal;
    /**
     * Parts of the starting string split on "-" as day, month, year; for "0" it holds just "0",
     * which the title click treats as "use today", and arrDMY[0] is also passed to the adapter.
     */
    private String[] arrDMY;
    /**
     * Month (1 to 12) and year now shown; the arrow buttons change them, wrapping between December
     * and January across years.
     */
    private int currentMonth, currentYear;
    private Context context;

    private RelativeLayout btnPreviours, btnForward;
    private TextView txtMonthYear;
    private CalendarAdapter adapter;
    OnDateSetEvent dateSetEvent;
    /**
     * The month and year the dialog opened on; the adapter's current-day check is switched on only
     * while that month is shown.
     */
    private final int currentMonthFinal, currentYearFinal;

    /**
     * dayMonthYear must be "0" or "d-M-yyyy" with numeric parts, otherwise the arrDMY[1] lookup or
     * Integer.valueOf throws.
     */
    public CalendarDialog(Context context, OnDateSetEvent dateSetEvent, String dayMonthYear) {
        super(context, R.style.FullHeightDialog);
        this.context = context;
        this.dateSetEvent = dateSetEvent;
        setContentView(R.layout.dialog_calendar);

        gridView = (GridView) findViewById(R.id.gridView);
        btnPreviours = (RelativeLayout) findViewById(R.id.btnPreviours);
        btnForward = (RelativeLayout) findViewById(R.id.btnForward);
        txtMonthYear = (TextView) findViewById(R.id.txtMonthYear);
        ImageView btnClose = (ImageView) findViewById(R.id.btnClose);
        txtMonthYear.setOnClickListener(this);
        btnPreviours.setOnClickListener(this);
        btnForward.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        dayInWeek = new ArrayList<String>();
        dayInWeek.add("Monday");
        dayInWeek.add("Tuesday");
        dayInWeek.add("Wednesday");
        dayInWeek.add("Thursday");
        dayInWeek.add("Friday");
        dayInWeek.add("Saturday");
        dayInWeek.add("Sunday");

        listMonthDisplay = new ArrayList<String>();

        months = new ArrayList<String>();
        months.add("Jan");
        months.add("Feb");
        months.add("Mar");
        months.add("Apr");
        months.add("May");
        months.add("Jun");
        months.add("Jul");
        months.add("Aug");
        months.add("Sep");
        months.add("Oct");
        months.add("Nov");
        months.add("Dec");

        cal = new GregorianCalendar();
        // Pattern "M" yields 1 to 12, matching the 1-based currentMonth used throughout.
        SimpleDateFormat sdfMonth = new SimpleDateFormat("M");
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        arrDMY = dayMonthYear.split("-");
        if (dayMonthYear.equals("0")) {
            currentMonth = Integer.valueOf(sdfMonth.format(cal.getTime()));
            currentYear = Integer.valueOf(sdfYear.format(cal.getTime()));
        } else {
            currentMonth = Integer.valueOf(arrDMY[1]);
            currentYear = Integer.valueOf(arrDMY[2]);
        }
        currentMonthFinal = currentMonth;
        currentYearFinal = currentYear;
        // If parsing fails the stack trace is printed and the weekday fields keep their previous
        // values, which are 0 before the first successful call.
        try {
            setFirstLastMonth(currentMonth, currentYear);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // setCurrentDisplay must follow setFirstLastMonth, since it reads the weekday fields that
        // call has just set.
        setCurrentDisplay();
        adapter = new CalendarAdapter(context, R.layout.view_item_day_calendar, listMonthDisplay, arrDMY[0]);
        adapter.setCheckCurrentDay(true);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Fills listMonthDisplay with leading gray days of the previous month back to Monday, every
     * day of this month in black, then trailing gray days up to Sunday, and sets the title.
     * Example for March 2024: March 1 is a Friday, so firstDateCurrentMonth is 6 and the four
     * February days 26 to 29 lead; March 31 is a Sunday, so lastDateCurrentMonth is 8 and no
     * trailing days follow, giving 35 cells.
     */
    private void setCurrentDisplay() {
        int numberDayMonthPreviours = firstDateCurrentMonth - 2; //firstDateCurrentMonth = day in week + 2 (Monday = 2, Tuesday = 3)
        // Trailing count fills the week out to Sunday: a month ending on Monday (2) gets 6 days,
        // one ending on Sunday (8) gets 0.
        int numberDayMonthForward = (8 - lastDateCurrentMonth);

        if (cal.isLeapYear(currentYear)) {        //kiem tra nam nhuan
            // January's previous month is December of the year before, which has 31 days in both
            // tables.
            if (currentMonth == 1)
                numberDayInMonthPreviours = numberDayInMonthLeap[11];
            else
                numberDayInMonthPreviours = numberDayInMonthLeap[currentMonth - 2];

            numberDayInMonthCurrent = numberDayInMonthLeap[currentMonth - 1];  //lay so ngay trong thang ra

            if (currentMonth == 12)
                numberDayInMonthForward = numberDayInMonth[0];
            else
                numberDayInMonthForward = numberDayInMonthLeap[currentMonth];
        } else {
            if (currentMonth == 1)
                numberDayInMonthPreviours = numberDayInMonth[11];
            else
                numberDayInMonthPreviours = numberDayInMonth[currentMonth - 2];

            numberDayInMonthCurrent = numberDayInMonth[currentMonth - 1];  //lay so ngay trong thang ra

            if (currentMonth == 12)
                numberDayInMonthForward = numberDayInMonth[0];
            else
                numberDayInMonthForward = numberDayInMonth[currentMonth];

        }

        if (numberDayMonthPreviours > 0) {
            // Starting at the previous month's length minus the count gives its last days, e.g. 29
            // - 4 = 25 yields cells 26 to 29.
            for (int i = numberDayInMonthPreviours - numberDayMonthPreviours; i < numberDayInMonthPreviours; i++)
                listMonthDisplay.add(String.valueOf(i + 1) + "-GRAY");
        }
        for (int i = 0; i < numberDayInMonthCurrent; i++)
            listMonthDisplay.add(String.valueOf(i + 1) + "-BLACK");
        if (numberDayMonthForward > 0)
            for (int i = 0; i < numberDayMonthForward; i++)
                listMonthDisplay.add(String.valueOf(i + 1) + "-GRAY");

        // months is 0-based, hence currentMonth - 1; the title reads like "Mar - 2024".
        txtMonthYear.setText(months.get(currentMonth - 1) + " - " + currentYear);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnPreviours:
                if (currentMonth == 1) {
                    currentMonth = 12;
                    currentYear--;
                } else
                    currentMonth--;
                listMonthDisplay.clear();
                try {
                    setFirstLastMonth(currentMonth, currentYear);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setCurrentDisplay();
                // The current-day check is turned back on only when the view returns to the month
                // the dialog opened with.
                if (currentMonth == currentMonthFinal && currentYear == currentYearFinal){
                    adapter.setCheckCurrentDay(true);
                }else
                    adapter.setCheckCurrentDay(false);
                // setList receives the same list that was just cleared and refilled, and
                // notifyDataSetChanged redraws the grid.
                adapter.setList(listMonthDisplay);
                adapter.notifyDataSetChanged();
                break;
            case R.id.txtMonthYear:
                final Calendar calendar = Calendar.getInstance();
                int year, month, day;
                // With no starting date the picker opens on today; otherwise it opens on the
                // starting date, with the month converted to DatePickerDialog's 0-based month.
                if (arrDMY[0].equals("0")) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    year = Integer.valueOf(arrDMY[2]);
                    month = Integer.valueOf(arrDMY[1]) - 1;
                    day = Integer.valueOf(arrDMY[0]);
                }
                // This dialog is the picker's listener, so a picked date arrives in onDateSet
                // below.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, this, year, month, day);
                datePickerDialog.show();
                break;
            case R.id.btnForward:
                if (currentMonth == 12) {
                    currentMonth = 1;
                    currentYear++;
                } else
                    currentMonth++;
                listMonthDisplay.clear();
                try {
                    setFirstLastMonth(currentMonth, currentYear);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setCurrentDisplay();
                if (currentMonth == currentMonthFinal && currentYear == currentYearFinal){
                    adapter.setCheckCurrentDay(true);
                }else
                    adapter.setCheckCurrentDay(false);
                adapter.setList(listMonthDisplay);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Stores the weekdays of the first and last day of the month as a dayInWeek index plus 2. The
     * day names are formatted in full and in English, whatever the default locale, to match
     * dayInWeek.
     */
    private void setFirstLastMonth(int month, int year) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("M-yyyy");
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-M-yyyy");

        // Parsing "M-yyyy" gives the first day of that month.
        Date date = sdf.parse(month + "-" + year);
        firstDateCurrentMonth = dayInWeek.indexOf(sdf1.format(date)) + 2;

        // The month's last day number, e.g. 29 for February 2024, is parsed next to get its
        // weekday.
        int day = cal.isLeapYear(year) ? numberDayInMonthLeap[month - 1] : numberDayInMonth[month - 1];

        Date date2 = sdf2.parse(day + "-" + month + "-" + year);
        lastDateCurrentMonth = dayInWeek.indexOf(sdf1.format(date2)) + 2;
    }

    /**
     * Turns the tapped "day-COLOR" cell into a d-M-yyyy string: black cells belong to the shown
     * month, and gray cells to a neighbouring month chosen by the day number.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        view.setBackgroundResource(R.drawable.item_calendar_focus);

        String strDayColorBlack = (String) parent.getAdapter().getItem(position);
        String[] day_color = strDayColorBlack.split("-");
        String day = day_color[0];
        if (day_color[1].equals("BLACK"))
            dateSetEvent.onDateSet(day + "-" + currentMonth + "-" + currentYear);
        else {
            // gray days at the start belong to the previous month, those at the end to the next one
            if (Integer.valueOf(day_color[0]) < 7) {
                // Trailing gray days are at most 6 and leading ones at least 23, so day < 7 picks
                // the next month and anything larger the previous one; December rolls into January
                // of the next year, and January back into December of the year before.
                if (currentMonth == 12)
                    dateSetEvent.onDateSet(day + "-" + 1 + "-" + (currentYear + 1));
                else
                    dateSetEvent.onDateSet(day + "-" + (currentMonth + 1) + "-" + currentYear);
            } else if (currentMonth == 1)
                dateSetEvent.onDateSet(day + "-" + 12 + "-" + (currentYear - 1));
            else
                dateSetEvent.onDateSet(day + "-" + (currentMonth - 1) + "-" + currentYear);
        }
    }

    /**
     * monthOfYear from DatePickerDialog is 0-based, hence + 1 to match the d-M-yyyy strings built
     * elsewhere.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        dateSetEvent.onDateSet(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
        dismiss();
    }

    /**
     * Callback for a chosen value as a string; the calendar passes d-M-yyyy without zero padding,
     * and other dialogs reuse it for plain text.
     */
    public interface OnDateSetEvent {
        void onDateSet(String dayMonthYear);
    }
}
