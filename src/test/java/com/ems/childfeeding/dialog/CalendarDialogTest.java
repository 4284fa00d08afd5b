/*
 * Opens CalendarDialog on a day-month-year string, with a listener that records each date the
 * dialog hands back. It then checks the month title, the items of the grid's adapter and the text
 * colours of the cells. Each item is a day number tagged BLACK for a day of the shown month or
 * GRAY for a day before or after it. A tapped cell must close the dialog, so each tap records at
 * most one date.
 */
package com.ems.childfeeding.dialog;

import static com.ems.childfeeding.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ems.childfeeding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The month grid of CalendarDialog and the dates it hands back. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogTest {
    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private List<String> dates = new ArrayList<String>();

    private CalendarDialog open(String dayMonthYear) {
        CalendarDialog dialog = new CalendarDialog(activity, new CalendarDialog.OnDateSetEvent() {
            @Override
            public void onDateSet(String date) {
                dates.add(date);
            }
        }, dayMonthYear);
        dialog.show();
        return dialog;
    }

    private String month(CalendarDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtMonthYear)).getText().toString();
    }

    private List<String> cells(CalendarDialog dialog) {
        ListAdapter adapter = ((GridView) dialog.findViewById(R.id.gridView)).getAdapter();
        List<String> cells = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            cells.add((String) adapter.getItem(i));
        }
        return cells;
    }

    private TextView cell(CalendarDialog dialog, String day) {
        GridView grid = dialog.findViewById(R.id.gridView);
        // indexOf takes the first matching item, so a day that is present twice picks the earlier
        // cell.
        return (TextView) grid.getAdapter().getView(cells(dialog).indexOf(day), null, grid);
    }

    private void tapCell(CalendarDialog dialog, String day) {
        GridView grid = dialog.findViewById(R.id.gridView);
        int position = cells(dialog).indexOf(day);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void monthGridStartsOnMondayMarksTheDayAndReturnsTheTappedDate() {
        CalendarDialog dialog = open("15-2-2024");
        assertEquals("Feb - 2024", month(dialog));
        List<String> cells = cells(dialog);
        // 1 Feb 2024 is a Thursday and the grid starts on Monday, so it opens with 29 to 31 Jan. 3
        // leading days, the 29 days of the leap-year February and 1 to 3 Mar make 35 cells.
        assertEquals(35, cells.size());
        assertEquals(List.of("29-GRAY", "30-GRAY", "31-GRAY", "1-BLACK"), cells.subList(0, 4));
        assertEquals(List.of("29-BLACK", "1-GRAY", "2-GRAY", "3-GRAY"), cells.subList(31, 35));
        assertEquals(Color.WHITE, cell(dialog, "15-BLACK").getCurrentTextColor());
        assertEquals(Color.parseColor("#CDCDCD"), cell(dialog, "1-GRAY").getCurrentTextColor());
        assertEquals(Color.parseColor("#2D2D2D"), cell(dialog, "14-BLACK").getCurrentTextColor());

        tapCell(dialog, "15-BLACK");
        // A gray day comes back in its own month, without zero padding: 30-GRAY gives 30-1-2024
        // and 2-GRAY gives 2-3-2024.
        tapCell(open("15-2-2024"), "30-GRAY");
        tapCell(open("15-2-2024"), "2-GRAY");
        assertEquals(List.of("15-2-2024", "30-1-2024", "2-3-2024"), dates);
    }

    @Test
    public void theGridIsTheSameInAnotherLanguage() {
        Locale before = Locale.getDefault();
        // The old default locale is restored in finally so that it does not carry into later
        // tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            List<String> cells = cells(open("15-2-2024"));
            assertEquals(List.of("29-GRAY", "30-GRAY", "31-GRAY", "1-BLACK"), cells.subList(0, 4));
            assertEquals(List.of("29-BLACK", "1-GRAY", "2-GRAY", "3-GRAY"), cells.subList(31, 35));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void stepsAcrossTheYearEnd() {
        CalendarDialog dialog = open("10-12-2024");
        // 1 Dec 2024 is a Sunday, so the Monday-first grid opens with 25 Nov.
        assertEquals("25-GRAY", cells(dialog).get(0));
        tap(dialog, R.id.btnForward);
        assertEquals("Jan - 2025", month(dialog));
        // Stepping forward wraps into the next year. 1 Jan 2025 is a Wednesday, so 30 and 31 Dec
        // lead the grid. 10 Jan keeps the plain colour because it is not the given day.
        assertEquals(List.of("30-GRAY", "31-GRAY", "1-BLACK"), cells(dialog).subList(0, 3));
        assertEquals(Color.parseColor("#2D2D2D"), cell(dialog, "10-BLACK").getCurrentTextColor());
        tapCell(dialog, "31-GRAY");

        dialog = open("10-12-2024");
        tap(dialog, R.id.btnForward);
        tap(dialog, R.id.btnPreviours);
        assertEquals("Dec - 2024", month(dialog));
        assertEquals(Color.WHITE, cell(dialog, "10-BLACK").getCurrentTextColor());
        // 31 Dec 2024 is a Tuesday, so 1 to 5 Jan trail it and 4-GRAY gives 4-1-2025.
        tapCell(dialog, "4-GRAY");

        dialog = open("10-1-2025");
        // Stepping back from January wraps into the previous year. Nothing is tapped afterwards,
        // so no third date is recorded.
        tap(dialog, R.id.btnPreviours);
        assertEquals("Dec - 2024", month(dialog));
        assertEquals(List.of("31-12-2024", "4-1-2025"), dates);
    }

    @Test
    public void theDatePickerReturnsItsDate() {
        CalendarDialog dialog = open("15-2-2024");
        tap(dialog, R.id.txtMonthYear);
        // The month passed as 10 comes back as 11, so the picker counts months from zero.
        pickDate(2023, 10, 5);
        assertEquals(List.of("5-11-2023"), dates);
        assertFalse(dialog.isShowing());
    }
}
