/*
 * Checks that FontUtil.changeFont gives each TextView the typeface named by its content
 * description, and that views sharing a name get an equal Typeface. Views with no description or
 * an unrelated one keep their default, a SeekBar among the arguments is passed over, and
 * getInstance returns the same object on repeated calls.
 */
package com.ems.childfeeding;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontUtilTest {

    @Test
    public void textViewsGetTheFontTheirDescriptionNamesOthersStayAsTheyAre() {
        Context context = RuntimeEnvironment.getApplication();
        TextView light = new TextView(context), alsoLight = new TextView(context), bold = new TextView(context),
                plain = new TextView(context), unknown = new TextView(context);
        light.setContentDescription("Roboto-Light.ttf");
        alsoLight.setContentDescription("Roboto-Light.ttf");
        bold.setContentDescription("Museo-700.ttf");
        unknown.setContentDescription("Close");
        Typeface before = plain.getTypeface();

        // The SeekBar is not a TextView; it sits among the text views to show that such arguments
        // are skipped without error.
        FontUtil.getInstance(context).changeFont(light, new SeekBar(context), alsoLight, bold, plain, unknown);

        assertNotNull(light.getTypeface());
        assertNotEquals(before, light.getTypeface());
        assertEquals(light.getTypeface(), alsoLight.getTypeface());
        assertNotEquals(light.getTypeface(), bold.getTypeface());
        assertEquals(before, plain.getTypeface());
        // "Close" names no font file, so the view keeps the same typeface as one that was never
        // described.
        assertEquals(before, unknown.getTypeface());
        assertSame(FontUtil.getInstance(context), FontUtil.getInstance(context));
    }
}
