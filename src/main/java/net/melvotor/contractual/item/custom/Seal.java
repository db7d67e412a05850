/*
 * A plain item with default settings, shared by all wax, shaving and seal items.
 */
package net.melvotor.contractual.item.custom;

import net.minecraft.class_1792;

public class Seal extends class_1792 {
    public Seal() {
        super(new class_1792.class_1793());
    }
}
