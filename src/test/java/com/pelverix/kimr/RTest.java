/*
 * Compiles the app's resources with aapt into a text symbol list, then reflects over each nested
 * class of R and asserts that every field appears there as an int with the same type and name.
 */
package com.pelverix.kimr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class RTest {
  @Test
  public void everyIdInRNamesACompiledResource() throws Exception {
    Process aapt = new ProcessBuilder("aapt", "package", "-J", "target", "--output-text-symbols", "target",
        "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
        "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start();
    assertEquals(0, aapt.waitFor());
    String symbols = new String(Files.readAllBytes(Paths.get("target/R.txt")), "UTF-8");
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // A field app_name in R.string becomes "int string app_name "; the trailing space stops it
        // from matching a longer name such as app_name2.
        String line = "int " + type.getSimpleName() + " " + field.getName() + " ";
        assertTrue(line, symbols.contains(line));
      }
    }
  }
}
