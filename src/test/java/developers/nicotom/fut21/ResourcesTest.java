/*
 * Checks by reflection that every int constant in R's nested classes equals the id the resource
 * table gives for the same type and name. It also checks that exactly 2506 constants were
 * compared, so an added or lost constant shows up as a changed count.
 */
package developers.nicotom.fut21;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import developers.nicotom.nt21.R;

/** The given R keeps its ids: every field equals the id of that name in the resource apk. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void givenRMatchesResourceTable() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                // Non-int fields such as int[] arrays have no single id and are skipped, so they
                // do not add to the count.
                if (f.getType() != int.class) continue;
                // Style constants use underscores where the resource names have dots, so a field
                // named Theme_App is looked up as Theme.App.
                String name = type.getSimpleName().equals("style") ? f.getName().replace('_', '.') : f.getName();
                int actual = ctx.getResources().getIdentifier(name, type.getSimpleName(), ctx.getPackageName());
                // Both ids are compared as hex strings, so a failure prints readable ids labelled
                // with type/name.
                assertEquals(type.getSimpleName() + "/" + name, Integer.toHexString(f.getInt(null)), Integer.toHexString(actual));
                checked++;
            }
        }
        assertEquals(2506, checked);
    }
}
