/*
 * Checks that values written through ConfigManager and committed are read back by a second
 * instance, and that an unset key yields the default it is given.
 */
package com.gzone.common;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void committedValuesAreReadBackByANewConfigManager() {
        ConfigManager config = new ConfigManager(RuntimeEnvironment.getApplication());
        config.putBoolean("no_rate", true);
        config.putInt("rate_count", 3);
        config.commit();

        // A fresh instance shows that the values outlived the first one's in-memory state.
        ConfigManager again = new ConfigManager(RuntimeEnvironment.getApplication());
        assertTrue(again.getBoolean("no_rate", false));
        assertEquals(3, again.getInt("rate_count", 0));
        assertEquals(7, again.getInt("unset", 7));
    }
}
