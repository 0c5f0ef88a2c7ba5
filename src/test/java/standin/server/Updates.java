/*
 * Reads the server's JSON data file from a path relative to the working directory. It sets four
 * fields of the update object and writes the result to a new temporary file, then returns that
 * file's path. The source file is never changed.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Test-only: a copy of the stand-in's data file whose update answer says "out of date". */
public final class Updates {
    private Updates() {
    }

    public static String outOfDate(boolean mandatory, String url) throws IOException {
        // The relative path resolves only when tests run from the project directory. If the root
        // is not an object, getAsJsonObject throws. An absent "update" member gives null and fails
        // at the first addProperty.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/standin/server-data.json"))).getAsJsonObject();
        JsonObject update = data.getAsJsonObject("update");
        update.addProperty("status", 1);
        update.addProperty("mandatory", mandatory);
        update.addProperty("url", url);
        update.addProperty("content", "新版本已发布");
        Path file = Files.createTempFile("server-data", ".json");
        // Each call makes a distinct file, and deleteOnExit removes it only when the JVM ends.
        file.toFile().deleteOnExit();
        Files.writeString(file, data.toString());
        return file.toString();
    }
}
