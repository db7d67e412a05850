// Stand-in for Minecraft's ItemGroup (net.minecraft.item.ItemGroup), by its intermediary name: a creative tab whose entries the Fabric entries event fills.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final Supplier<class_1799> iconSupplier;
    private class_1799 icon;

    private class_1761(Supplier<class_1799> iconSupplier) {
        this.iconSupplier = iconSupplier;
    }

    public class_1799 getIcon() {
        if (icon == null) icon = iconSupplier.get();
        return icon;
    }

    /** The tab's stacks, in order, as the modify-entries listeners of its registry key add them. */
    public List<class_1799> getDisplayStacks() {
        class_6880.class_6883<class_1761> entry = class_7923.field_44687.getEntry(this);
        if (entry == null) throw new IllegalStateException("Item group is not registered");
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(entry.registryKey()).invoker().modifyEntries(entries);
        return entries.getDisplayStacks();
    }

    /** Stand-in for ItemGroup.Entries. */
    public interface class_7704 {
        void add(class_1799 stack);

        default void method_45421(class_1935 item) { add(new class_1799(item)); }
    }

    /** Stand-in for ItemGroup.Builder. */
    public static class class_7913 {
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) { return this; }

        public class_1761 method_47324() { return new class_1761(iconSupplier); }
    }
}
