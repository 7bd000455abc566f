/*
 * Walks every nested class of R except styleable by reflection and asks the packaged Resources for
 * each field's type/name. It fails on any id the lookup does not give back, then checks the field
 * count so that added or dropped resources show up.
 */
package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The committed R.java is the R class: every id in it must name the same packaged resource. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyIdOfRNamesItsResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int count = 0;
		for (Class<?> type : R.class.getClasses()) {
			// styleable holds attribute arrays and indexes rather than resource ids, so
			// getIdentifier has nothing to match them with.
			if (type == R.styleable.class)
				continue;
			for (Field f : type.getFields()) {
				String name = type.getSimpleName() + "/" + f.getName();
				// The field's name is the assert message, so a failure names the resource whose id
				// differs.
				assertEquals(name, f.getInt(null), res.getIdentifier(name, null, "net.galletor.tpuzzlelite"));
				count++;
			}
		}
		assertEquals(602, count);
	}
}
