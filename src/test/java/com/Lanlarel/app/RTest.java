/*
 * Builds the app package with aapt, dumps its resource table, and checks that every constant in
 * each nested class of R appears there with the same id, package, type and name.
 */
package com.Lanlarel.app;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdNamesItsResource() throws Exception {
        // Dots become underscores across the whole dump, and the entry string gets the same
        // change, so both sides compare in one form.
        String dump = new String(Runtime.getRuntime().exec(new String[] {"sh", "-c",
                "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/"
                + "framework-res.apk -F target/app.apk && aapt dump resources target/app.apk"})
                .getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // The id is printed as eight-digit zero-padded hex.
                String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null), BuildConfig.APPLICATION_ID,
                        type.getSimpleName(), field.getName()).replace('.', '_');
                assertTrue(entry, dump.contains(entry));
            }
        }
    }
}
