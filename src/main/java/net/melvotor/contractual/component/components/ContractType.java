/*
 * Holds the enum of contract kinds and its codec, which stores each constant by its lower-cased
 * name, so DEBUG is written as "debug" and Teleportation as "teleportation".
 */
package net.melvotor.contractual.component.components;

import com.mojang.serialization.Codec;

import net.minecraft.class_3542;

public class ContractType {
    public enum Type implements class_3542 {
        DEBUG,
        Life,
        Teleportation,
        Trade,
        Land;

        @Override
        public String method_15434() {
            // Because this string is the stored form, renaming a constant changes what gets
            // written.
            return this.name().toLowerCase();
        }
    }

    public static final Codec<Type> CONTRACT_TYPE_CODEC = class_3542.method_28140(Type::values);
}
