/*
 * Covers the parent's and children's profiles under My Profile: saving and editing the parent,
 * rejecting incomplete details or a future birth date, and adding, renaming and deleting children.
 * setUp runs tasks inline, starts the app and opens My Profile. Checks read both the screen and
 * the stored DetailsInfomationUser records, which keep the parent first and the children after it.
 */
package com.ems.childfeeding;

import static com.ems.childfeeding.AppDriver.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.ems.childfeeding.dialog.NotifyDialog;
import com.ems.childfeeding.model.DetailsInfomationUser;
import com.ems.childfeeding.view.start.myprofile.DetailsMyProfileChildView;
import com.ems.childfeeding.view.start.myprofile.MyProfileView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The parent's and the children's profiles. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    private MainActivity main;

    @Before
    public void setUp() {
        runTasksInline();
        main = start();
        openMyProfile(main);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void savedParentShowsOnMyProfile() throws Exception {
        assertEquals("Add Parent Details", text(main, R.id.txtNameParent));
        saveParent(main, "Ann");

        assertTrue(screen(main) instanceof MyProfileView);
        assertEquals("Ann", text(main, R.id.txtNameParent));
        // These are the values saveParent enters. The parent flag is stored as the string "true",
        // not a boolean.
        DetailsInfomationUser parent = stored(DetailsInfomationUser.class).get(0);
        assertEquals("ann@mail.example", parent.email);
        assertEquals("20-5-1985", parent.birthday);
        assertEquals("Male", parent.gender);
        assertEquals("true", parent.parent);

        // Editing updates the existing record in place, so there is still one stored record and it
        // now holds Female.
        tap(main, R.id.ItemNameParent);
        assertEquals("Ann", text(main, R.id.editName));
        type(main, R.id.editName, "Anna");
        tap(main, R.id.btnFemale);
        tap(main, R.id.btnSaveDetails);
        assertEquals("Anna", text(main, R.id.txtNameParent));
        assertEquals(1, stored(DetailsInfomationUser.class).size());
        assertEquals("Female", stored(DetailsInfomationUser.class).get(0).gender);
    }

    @Test
    public void parentDetailsNeedEveryFieldAndAPastDate() throws Exception {
        tap(main, R.id.ItemNameParent);
        type(main, R.id.editName, "Ann");
        tap(main, R.id.groupBirthday);
        // The month is zero-based as in Calendar, so 4 is May and the date shows as "20-5-1985".
        pickDate(1985, 4, 20);
        // Only name and birthday are filled in, so saving shows NotifyDialog and stores nothing.
        tap(main, R.id.btnSaveDetails);
        assertTrue(dialog() instanceof NotifyDialog);
        assertEquals("Missing Infomation", ((TextView) dialog().findViewById(R.id.txtMissInfo)).getText());
        assertTrue(stored(DetailsInfomationUser.class).isEmpty());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tap(main, R.id.groupBirthday);
        // A birth date one day ahead is refused with a toast, and the date picked earlier stays
        // shown.
        pickDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals("Date of Birth must be a date from the past.", ShadowToast.getTextOfLatestToast());
        assertEquals("20-5-1985", text(main, R.id.txtNumberBirth));
    }

    @Test
    public void childrenAreAddedRenamedAndDeleted() throws Exception {
        saveParent(main, "Ann");
        View content = main.findViewById(R.id.layoutContent);
        addChild(main, "Add Child Details", "Tom");
        assertTrue(screen(main) instanceof MyProfileView);
        findText(content, "Tom");
        addChild(main, "Add Another Child", "Sue");

        tapText(content, "Tom");
        assertTrue(screen(main) instanceof DetailsMyProfileChildView);
        assertEquals("Tom", text(main, R.id.editName));
        assertEquals("9-1-2021", text(main, R.id.txtNumberBirth));
        type(main, R.id.editName, "Thomas");
        tap(main, R.id.btnSaveDetails);
        findText(content, "Thomas");
        // Parent, Thomas and Sue make three records, and Thomas sits at index 1 right after the
        // parent.
        assertEquals(3, stored(DetailsInfomationUser.class).size());
        assertEquals("Thomas", stored(DetailsInfomationUser.class).get(1).name);

        findText(content, "Sue").performLongClick();
        tapText(content, "Delete");
        List<DetailsInfomationUser> left = stored(DetailsInfomationUser.class);
        assertEquals(2, left.size());
        assertEquals("Thomas", left.get(1).name);
        findText(content, "Add Another Child");
        // findText fails with an AssertionError. Checking its message makes sure only the
        // not-found failure counts, and that Sue really is gone.
        try {
            findText(content, "Sue");
            fail("Sue is still listed");
        } catch (AssertionError listed) {
            assertEquals("no view shows Sue", listed.getMessage());
        }
    }
}
