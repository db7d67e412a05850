// Stand-in for Minecraft's TranslatableTextContent (net.minecraft.text.TranslatableTextContent), by its intermediary name.
package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class class_2588 implements class_7417 {
    /**
     * Handles only %s and %n$s, so %% stays as written, whereas the game prints a single %.
     */
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() { return key; }

    public Object[] method_11023() { return args; }

    @Override
    public String asString() {
        Matcher m = ARG.matcher(class_2477.get(key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object arg = i < args.length ? args[i] : "";
            m.appendReplacement(out, Matcher.quoteReplacement(arg instanceof class_5348 text ? text.getString() : String.valueOf(arg)));
        }
        return m.appendTail(out).toString();
    }
}
