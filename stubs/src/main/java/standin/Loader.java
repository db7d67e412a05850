// Stand-in for Fabric Loader's entrypoint runner: reads every fabric.mod.json on the class path and calls its entrypoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public final class Loader {
    private static boolean started;
    private static Throwable failure;

    private Loader() {}

    // Calls every "main" entrypoint, then every "client" one (one JVM is both sides); once per JVM.
    public static synchronized void start() {
        if (failure != null) throw new IllegalStateException("The mods failed to start earlier", failure);
        if (started) return;
        started = true;
        try {
            net.minecraft.class_2966.initialize();
            for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
            // No "server" entrypoints are ever called here, so the host behaves only like a Fabric
            // client and never like a dedicated server.
            for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        } catch (RuntimeException | Error e) {
            failure = e;
            throw e;
        }
    }

    /** `datagen <folder>` runs data generation into the folder; otherwise only starts the mods. */
    public static void main(String[] args) {
        if (args.length == 2 && args[0].equals("datagen")) runDatagen(Path.of(args[1]));
        else start();
    }

    // Runs data generation into the given folder: each "fabric-datagen" entrypoint fills its generator, which then writes.
    public static void runDatagen(Path out) {
        start();
        for (Object entrypoint : entrypoints("fabric-datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator(out);
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
            try {
                generator.run();
            } catch (Exception e) {
                throw e instanceof RuntimeException r ? r : new IllegalStateException("Data generation failed", e);
            }
        }
    }

    static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static List<Object> entrypoints(String key) {
        List<Object> instances = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement e : entrypoints.getAsJsonArray(key)) {
                // Only a plain class name is understood, and an entry's "adapter" is ignored;
                // Fabric's default language adapter also accepts Class::field and Class::method
                // references.
                String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                try {
                    // The entrypoint must be a class with a public no-argument constructor.
                    instances.add(Class.forName(name, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Cannot create entrypoint " + name + " of mod " + mod.get("id"), ex);
                }
            }
        }
        return instances;
    }
}
