// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render.RenderLayer), by its intermediary name: a vertex format and draw mode.
package net.minecraft;

public class class_1921 extends class_4668 {
    private static final class_1921 LINES = method_24048("lines", class_290.LINES, class_293.class_5596.LINES, 1536,
            class_4688.method_23598().method_23615(field_21370).method_23603(field_21345).method_23617(false));
    private final class_293 format;
    private final class_293.class_5596 drawMode;

    private class_1921(String name, class_293 format, class_293.class_5596 drawMode, class_4688 phases) {
        super(name);
        this.format = format;
        this.drawMode = drawMode;
    }

    public static class_1921 method_24048(String name, class_293 format, class_293.class_5596 drawMode, int expectedBufferSize, class_4688 phases) {
        // The buffer size and the phases are dropped, which Minecraft's layer keeps to set up and
        // finish each draw.
        return new class_1921(name, format, drawMode, phases);
    }

    public static class_1921 method_23594() { return LINES; }

    public class_293 getVertexFormat() { return format; }

    public class_293.class_5596 getDrawMode() { return drawMode; }

    /** Stand-in for RenderLayer.MultiPhaseParameters: the phases are taken, none is kept. */
    public record class_4688() {
        public static class_4689 method_23598() { return new class_4689(); }

        /** Stand-in for MultiPhaseParameters.Builder. */
        public static class class_4689 {
            public class_4689 method_34578(ShaderProgram program) { return this; }

            public class_4689 method_34577(TextureBase texture) { return this; }

            public class_4689 method_23615(Transparency transparency) { return this; }

            public class_4689 method_23603(Cull cull) { return this; }

            public class_4689 method_23604(DepthTest depthTest) { return this; }

            public class_4688 method_23617(boolean affectsOutline) { return new class_4688(); }
        }
    }
}
