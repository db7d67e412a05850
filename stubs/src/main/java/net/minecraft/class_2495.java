// Stand-in for Minecraft's NbtIntArray (net.minecraft.nbt.NbtIntArray), by its intermediary name.
package net.minecraft;


public final class class_2495 implements class_2520 {
    private final int[] values;

    /**
     * Clones the array, whereas Minecraft's NbtIntArray keeps the given array.
     */
    public class_2495(int[] values) { this.values = values.clone(); }

    public class_2497 method_10589(int index) { return new class_2497(values[index]); }

    public int size() { return values.length; }

    @Override
    public byte getType() { return 11; }

    @Override
    public class_2520 copy() { return new class_2495(values); }
}
