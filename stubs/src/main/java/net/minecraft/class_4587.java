// Stand-in for Minecraft's MatrixStack (net.minecraft.client.util.math.MatrixStack), by its intermediary name.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f())); }

    /**
     * A push copies only the position matrix in this stub, unlike Minecraft's entry, which also
     * carries a normal matrix.
     */
    public void method_22903() { stack.push(new class_4665(new Matrix4f(stack.peek().position))); }

    public void method_22909() { stack.pop(); }

    public void method_22904(double x, double y, double z) { stack.peek().position.translate((float) x, (float) y, (float) z); }

    public class_4665 method_23760() { return stack.peek(); }

    /** True when every push was popped. */
    public boolean isEmpty() { return stack.size() == 1; }

    /** Stand-in for MatrixStack.Entry. */
    public static final class class_4665 {
        private final Matrix4f position;

        class_4665(Matrix4f position) { this.position = position; }

        public Matrix4f method_23761() { return position; }
    }
}
