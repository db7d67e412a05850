// Part of the stand-in host, world rendering: a VertexConsumerProvider (class_4597) that records the vertices each render layer is given.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_1921;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RecordingBuffers implements class_4597 {
    private final Map<class_1921, Recorder> layers = new LinkedHashMap<>();

    @Override
    public class_4588 getBuffer(class_1921 layer) { return layers.computeIfAbsent(layer, Recorder::new); }

    /** Each vertex as its elements by format name: "Position" (after the matrix), "UV0", "Color", "Normal". */
    public List<Map<String, float[]>> vertices(class_1921 layer) {
        Recorder recorder = layers.get(layer);
        return recorder == null ? List.of() : recorder.vertices;
    }

    /** Ends the frame: like a buffer builder, throws for a vertex missing an element or an incomplete primitive. */
    public void end() {
        for (Recorder recorder : layers.values()) {
            recorder.checkLast();
            if (recorder.vertices.size() % recorder.layer.getDrawMode().size != 0)
                throw new IllegalStateException(recorder.layer + ": " + recorder.vertices.size() + " vertices is no whole number of primitives");
        }
    }

    /**
     * Keeps each vertex as named float arrays and checks its elements only when the next vertex
     * starts or end is called, while Minecraft's BufferBuilder writes packed vertex data.
     */
    private static final class Recorder implements class_4588 {
        final class_1921 layer;
        final List<Map<String, float[]>> vertices = new ArrayList<>();

        Recorder(class_1921 layer) { this.layer = layer; }

        void checkLast() {
            if (vertices.isEmpty()) return;
            Set<String> missing = new TreeSet<>(layer.getVertexFormat().elements());
            missing.removeAll(vertices.getLast().keySet());
            if (!missing.isEmpty()) throw new IllegalStateException("Missing elements in vertex: " + missing);
        }

        class_4588 set(String element, float... values) {
            if (vertices.isEmpty()) throw new IllegalStateException("Not building a vertex");
            vertices.getLast().put(element, values);
            return this;
        }

        @Override
        public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
            checkLast();
            vertices.add(new LinkedHashMap<>());
            Vector3f pos = matrix.transformPosition(x, y, z, new Vector3f());
            return set("Position", pos.x, pos.y, pos.z);
        }

        @Override
        public class_4588 method_22913(float u, float v) { return set("UV0", u, v); }

        @Override
        public class_4588 method_22915(float red, float green, float blue, float alpha) { return set("Color", red, green, blue, alpha); }

        @Override
        public class_4588 method_22914(float x, float y, float z) { return set("Normal", x, y, z); }
    }
}
