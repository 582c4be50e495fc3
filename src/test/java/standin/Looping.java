/*
 * Test helpers for pumping the Robolectric main looper and writing static fields by reflection.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Runs the UI thread until a condition holds, and clears singletons between tests. */
public class Looping {

	public static void until(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 20 ms, about 10 s; on timeout it returns silently, leaving the
		// failure to the caller's asserts.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
