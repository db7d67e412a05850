// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render.RenderLayer), by its intermediary name: a vertex format, draw mode and phases.
package net.minecraft;

public class class_1921 extends class_4668 {
    private static final class_1921 LINES = method_24048("lines", class_290.LINES, class_293.class_5596.LINES, 1536,
            class_4688.method_23598().method_23615(field_21370).method_23603(field_21345).method_23617(false));
    private final class_293 format;
    private final class_293.class_5596 drawMode;
    private final class_4688 phases;

    private class_1921(String name, class_293 format, class_293.class_5596 drawMode, class_4688 phases) {
        super(name);
        this.format = format;
        this.drawMode = drawMode;
        this.phases = phases;
    }

    public static class_1921 method_24048(String name, class_293 format, class_293.class_5596 drawMode, int expectedBufferSize, class_4688 phases) {
        return new class_1921(name, format, drawMode, phases);
    }

    public static class_1921 method_23594() { return LINES; }

    public class_293 getVertexFormat() { return format; }

    public class_293.class_5596 getDrawMode() { return drawMode; }

    /** Stand-in for RenderLayer.MultiPhaseParameters; a phase left unset is null. */
    public record class_4688(ShaderProgram program, TextureBase texture, Transparency transparency, Cull cull, DepthTest depthTest, boolean affectsOutline) {
        public static class_4689 method_23598() { return new class_4689(); }

        /** Stand-in for MultiPhaseParameters.Builder. */
        public static class class_4689 {
            private ShaderProgram program;
            private TextureBase texture;
            private Transparency transparency;
            private Cull cull;
            private DepthTest depthTest;

            public class_4689 method_34578(ShaderProgram program) { this.program = program; return this; }

            public class_4689 method_34577(TextureBase texture) { this.texture = texture; return this; }

            public class_4689 method_23615(Transparency transparency) { this.transparency = transparency; return this; }

            public class_4689 method_23603(Cull cull) { this.cull = cull; return this; }

            public class_4689 method_23604(DepthTest depthTest) { this.depthTest = depthTest; return this; }

            public class_4688 method_23617(boolean affectsOutline) {
                return new class_4688(program, texture, transparency, cull, depthTest, affectsOutline);
            }
        }
    }
}
