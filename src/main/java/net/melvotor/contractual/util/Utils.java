package net.melvotor.contractual.util;

import java.util.UUID;

import net.minecraft.class_2338;

public class Utils {
    /**
     * The all-zero UUID, standing for "nobody yet" in placeholder contract data.
     */
    public static final UUID INVALID_UUID = new UUID(0, 0);

    /**
     * True when pos lies inside the box of the two corners on all three axes, bounds included,
     * whichever corner is lower.
     */
    public static boolean isBetween(class_2338 pos, class_2338 corner1, class_2338 corner2) {
        return between(pos.method_10263(), corner1.method_10263(), corner2.method_10263())
                && between(pos.method_10264(), corner1.method_10264(), corner2.method_10264())
                && between(pos.method_10260(), corner1.method_10260(), corner2.method_10260());
    }

    private static boolean between(int value, int bound1, int bound2) {
        return value >= Math.min(bound1, bound2) && value <= Math.max(bound1, bound2);
    }
}
