// Stand-in for Minecraft's RenderPhase (net.minecraft.client.render.RenderPhase), by its intermediary name: named render states, no GL.
package net.minecraft;

public abstract class class_4668 {
    protected final String name;

    protected class_4668(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    public static final ShaderProgram field_29440 = new ShaderProgram("position_texture_program");
    public static final Transparency field_21370 = new Transparency("translucent_transparency");
    public static final Cull field_21345 = new Cull("disable_culling");
    public static final DepthTest field_21348 = new DepthTest("lequal_depth_test");

    public static class ShaderProgram extends class_4668 {
        public ShaderProgram(String name) { super(name); }
    }

    public static class TextureBase extends class_4668 {
        public TextureBase(String name) { super(name); }
    }

    /** Stand-in for RenderPhase.Texture: one texture, with its blur and mipmap flags. */
    public static class class_4683 extends TextureBase {
        /**
         * Blur and mipmap are ignored in this stub, while Minecraft's texture phase applies them
         * when it binds the texture.
         */
        public class_4683(class_2960 id, boolean blur, boolean mipmap) { super("texture[" + id + "]"); }
    }

    public static class Transparency extends class_4668 {
        public Transparency(String name) { super(name); }
    }

    public static class Cull extends class_4668 {
        public Cull(String name) { super(name); }
    }

    public static class DepthTest extends class_4668 {
        public DepthTest(String name) { super(name); }
    }
}
