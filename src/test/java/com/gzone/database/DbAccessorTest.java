/*
 * Exercises DbAccessor on model classes. save inserts a new object and updates an old one by its
 * id, and getData reads rows in id order. where narrows a single read, and delete removes the rows
 * its condition names. Accessors built on a shared connection leave closing it to DbHelper.
 */
package com.gzone.database;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ems.childfeeding.model.AddFood;
import com.ems.childfeeding.model.DetailsInfomationUser;
import com.ems.childfeeding.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbAccessorTest {
    private Context context = RuntimeEnvironment.getApplication();

    /**
     * Saves a food record for the child and returns it, so a test can use the id that save filled
     * in.
     */
    private AddFood food(DbAccessor<AddFood> db, String child, String name) throws Exception {
        AddFood food = new AddFood(child, name, "Eaten", "", "");
        db.save(food);
        return food;
    }

    @Test
    public void aNewObjectInsertsAndAnOldOneUpdatesItsRow() throws Exception {
        DbAccessor<DetailsInfomationUser> db = new DbAccessor<>(context, DetailsInfomationUser.class);
        DetailsInfomationUser parent = new DetailsInfomationUser();
        parent.name = "Ann";
        parent.parent = "true";
        db.save(parent);
        // The first row of a fresh database gets id 1. Saving clears isNewObject, so a second save
        // of the same object would update its row.
        assertEquals(1, parent.id);
        assertFalse(parent.isNewObject);

        DetailsInfomationUser edited = new DetailsInfomationUser();
        edited.id = parent.id;
        edited.name = "Anna";
        edited.isNewObject = false;
        db.save(edited);

        List<DetailsInfomationUser> rows = db.getData();
        assertEquals(1, rows.size());
        assertEquals("Anna", rows.get(0).name);
        // parent was never set on edited, so the update writes null over "true": every field is
        // stored, not only the changed ones.
        assertNull(rows.get(0).parent);
        assertFalse(rows.get(0).isNewObject);
        db.closeConnection();
    }

    @Test
    public void rowsComeInIdOrderAndWhereNarrowsOnlyTheNextRead() throws Exception {
        DbAccessor<AddFood> db = new DbAccessor<>(context, AddFood.class);
        food(db, "Tom", "Pea");
        food(db, "Tom", "Carrot");
        food(db, "Sue", "Pea");

        // The where text is an SQL condition. It applies to the next getData only, so the read
        // after it returns all three rows again.
        db.where("food='Pea'");
        List<AddFood> peas = db.getData();
        assertEquals(2, peas.size());
        assertEquals("Tom", peas.get(0).nameChild);
        assertEquals("Sue", peas.get(1).nameChild);

        List<AddFood> all = db.getData();
        assertEquals(3, all.size());
        assertEquals("Carrot", all.get(1).food);
        db.closeConnection();
    }

    @Test
    public void deleteRemovesOnlyTheRowsItsWhereNames() throws Exception {
        DbAccessor<AddFood> db = new DbAccessor<>(context, AddFood.class);
        food(db, "Tom", "Pea");
        AddFood carrot = food(db, "Tom", "Carrot");
        food(db, "Tom", "Leek");

        // Only the carrot row matches, through the id that save gave it; the other rows keep their
        // order.
        db.delete("id=" + carrot.id);

        List<AddFood> left = db.getData();
        assertEquals(2, left.size());
        assertEquals("Pea", left.get(0).food);
        assertEquals("Leek", left.get(1).food);
        db.closeConnection();
    }

    @Test
    public void accessorsSharingAConnectionSeeEachOthersWritesAndLeaveItOpen() throws Exception {
        DbHelper helper = new DbHelper(context);
        SQLiteDatabase connection = helper.getConnection();
        DbAccessor<Question> writer = new DbAccessor<>(context, Question.class, connection);
        DbAccessor<Question> reader = new DbAccessor<>(context, Question.class, connection);

        writer.save(new Question(0, 4, 1));
        // Closing an accessor that was handed a connection leaves the connection open; only
        // DbHelper.closeConnection closes it.
        writer.closeConnection();
        assertTrue(connection.isOpen());
        Question read = reader.getData().get(0);
        assertEquals(4, read.question);
        assertEquals(1, read.question_check);
        helper.closeConnection();
        assertFalse(connection.isOpen());
    }
}
