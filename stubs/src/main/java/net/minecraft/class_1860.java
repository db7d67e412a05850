// Stand-in for Minecraft's Recipe (net.minecraft.recipe.Recipe), by its intermediary name.
package net.minecraft;

public interface class_1860<T extends class_9695> {
    boolean method_8115(T input, class_1937 world);

    class_1799 method_8116(T input, class_7225.class_7874 lookup);

    boolean method_8113(int width, int height);

    class_1865<?> method_8119();

    /** What each input slot leaves behind: its item's recipe remainder, if it has one. */
    default class_2371<class_1799> method_8111(T input) {
        class_2371<class_1799> remainders = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < remainders.size(); i++) {
            class_1792 item = input.method_59984(i).method_7909();
            if (item.method_7857()) remainders.set(i, new class_1799(item.method_7858()));
        }
        return remainders;
    }
}
