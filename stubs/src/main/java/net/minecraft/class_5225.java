// Stand-in for Minecraft's TextHandler (net.minecraft.client.font.TextHandler), by its intermediary name: word wrapping by a fixed glyph width.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5225 {
    private final int glyphWidth;

    public class_5225(int glyphWidth) { this.glyphWidth = glyphWidth; }

    /** Breaks at spaces (and newlines) so each line fits maxWidth; a word too long for a line is split. */
    public List<class_5348> method_27498(String text, int maxWidth, class_2583 style) {
        int fit = Math.max(1, maxWidth / glyphWidth);
        List<class_5348> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ", -1)) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (joined.length() <= fit) { line = joined; continue; }
                if (!line.isEmpty()) lines.add(class_5348.plain(line));
                for (line = word; line.length() > fit; line = line.substring(fit)) lines.add(class_5348.plain(line.substring(0, fit)));
            }
            lines.add(class_5348.plain(line));
        }
        return lines;
    }
}
