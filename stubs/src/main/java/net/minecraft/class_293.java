// Stand-in for Minecraft's VertexFormat (net.minecraft.client.render.VertexFormat), by its intermediary name: the names of a vertex's elements.
package net.minecraft;

import java.util.List;

public record class_293(List<String> elements) {
    /** Stand-in for VertexFormat.DrawMode: how many vertices make one primitive. */
    public enum class_5596 {
        field_27382(4), LINES(2);

        public final int size;

        class_5596(int size) { this.size = size; }
    }
}
