// Stand-in for Minecraft's SoundEvents (net.minecraft.sound.SoundEvents), by its intermediary name: distinct registered sounds, named by their intermediary names.
package net.minecraft;

public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14624 = reference("field_14624");
    public static final class_6880.class_6883<class_3414> field_18311 = reference("field_18311");
    public static final class_6880.class_6883<class_3414> field_14896 = reference("field_14896");
    /**
     * Only these ten sounds are registered in this stub, out of the many that Minecraft's
     * SoundEvents declares.
     */
    public static final class_3414 field_15203 = register("field_15203");
    public static final class_3414 field_20611 = register("field_20611");
    public static final class_3414 field_40971 = register("field_40971");
    public static final class_3414 field_14879 = register("field_14879");
    public static final class_3414 field_17481 = register("field_17481");
    public static final class_3414 field_15197 = register("field_15197");
    public static final class_3414 field_14742 = register("field_14742");

    private static class_6880.class_6883<class_3414> reference(String name) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_47985(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    private static class_3414 register(String name) {
        return reference(name).comp_349();
    }
}
