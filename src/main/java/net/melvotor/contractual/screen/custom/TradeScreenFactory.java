/*
 * Supplies the trade menu for a player: setData stores the ContractData to show, and createMenu
 * builds a TradeScreenHandler from it, with the UUID of the inventory's player as the opener.
 */
package net.melvotor.contractual.screen.custom;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3908;
import net.melvotor.contractual.util.ContractData;

import org.jetbrains.annotations.Nullable;

public class TradeScreenFactory implements class_3908 {
    ContractData data;
    public void setData(ContractData data) {
        this.data = data;
    }
    public ContractData getData() {
        return data;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("");
    }
    @Override
    @Nullable
    public class_1703 createMenu(int syncId,
                                 class_1661 playerInventory,
                                 class_1657 player) {
        // If setData was never called the data is null, and the handler falls back to data taken
        // from a new signed contract item.
        return new TradeScreenHandler(syncId, playerInventory, getData(), playerInventory.field_7546.method_5667());
    }
}
