// Stand-in for Minecraft's RegistryWrapper (net.minecraft.registry.RegistryWrapper), by its intermediary name.
package net.minecraft;

public interface class_7225 {
    /** Stand-in for RegistryWrapper.WrapperLookup: the registries handed to serialization. */
    interface class_7874 {
        class_7874 STATIC = new class_7874() {};
    }
}
