/*
 * Runs the trade screen for one party of a contract: a two-slot inventory where slot 0 takes this
 * player's offer and slot 1 mirrors the counterpart's offer, above the player inventory and
 * hotbar. On construction it finds the contract's author and signer in the player's world and
 * copies the counterpart's offer into slot 1 if their open handler is for the same contract.
 * TradeSlots.TradeInputSlot keeps that mirror current while both screens are open. On the server,
 * closing the screen returns the offered item and blanks the counterpart's mirror.
 */
package net.melvotor.contractual.screen.custom;

import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.screen.ModScreenHandlers;
import net.melvotor.contractual.util.ContractData;

public class TradeScreenHandler extends class_1703 {
    /**
     * Index 0 is the offered item (TradeInputSlot) and index 1 the mirrored counterpart item
     * (TradeOutputSlot); the size of 2 is the boundary quick-move uses between trade and player
     * slots.
     */
    private final class_1263 inventory = new class_1277(2);
    public ContractData contractData;
    public UUID opener;
    public TradeScreenHandler(int syncId, class_1661 playerInventory, ContractData data, UUID opener) {
        super(ModScreenHandlers.TRADE_SCREEN_HANDLER, syncId);
        inventory.method_5435(playerInventory.field_7546);

        // Both fallbacks serve the two-argument constructor, where nothing is known yet: data
        // comes from a fresh SIGNED_CONTRACT stack and the opener is a random UUID.
        if(data == null) data = ContractData.of(ModItems.SIGNED_CONTRACT.method_7854());
        if(opener == null) opener = UUID.randomUUID();

        this.contractData = data;
        this.setContractData(data);
        this.opener = opener;
        this.setOpener(opener);

        // Trade slots are added before the player slots, so they get container indices 0 and 1,
        // and the player slots follow from 2 onward.
        this.method_7621(new TradeSlots.TradeInputSlot(contractData, playerInventory.field_7546, this.inventory, 0, 50, 32));
        this.method_7621(new TradeSlots.TradeOutputSlot(this.inventory, 1, 111, 32));

        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);

        // Both parties are resolved by UUID in this player's world; the null checks below skip
        // mirroring when either lookup finds nobody.
        class_1657 author = playerInventory.field_7546.method_37908().method_18470(this.getContractData().author);
        class_1657 signer = playerInventory.field_7546.method_37908().method_18470(this.getContractData().signer);

        if(signer != null && this.getContractData().signer != null && author != null && this.getContractData().author != null){
            boolean isSigner = playerInventory.field_7546 == signer;
            boolean isAuthor = playerInventory.field_7546 == author;

            // Only the counterpart's handler is consulted: a signer copies from the author's open
            // screen and vice versa. The copy happens only when the contract ids match, so a
            // screen for another contract is never mirrored.
            if(isSigner){
                if(author.field_7512 instanceof TradeScreenHandler scr){
                    if(scr.contractData.contractId.equals(contractData.contractId)){
                        this.field_7761.get(1).method_53512(scr.field_7761.getFirst().method_7677());
                    }
                }
            }else if(isAuthor){
                if(signer.field_7512 instanceof TradeScreenHandler scr){
                    if(scr.contractData.contractId.equals(contractData.contractId)){
                        this.field_7761.get(1).method_53512(scr.field_7761.getFirst().method_7677());
                    }
                }
            }
        }
    }

    /**
     * Matches the factory signature used at registration; passing null triggers both fallbacks in
     * the main constructor.
     */
    public TradeScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, null, null);
    }


    /**
     * These accessors print every read and write to standard output; the constructor and
     * method_7595 read contract data through the getter.
     */
    public void setContractData(ContractData instance) {
        System.out.println("SET " + this + " -> " + instance);
        this.contractData = instance;
    }
    public ContractData getContractData() {
        System.out.println("GET " + this + " -> " + contractData);
        return this.contractData;
    }
    public void setOpener(UUID instance) {
        System.out.println("SET " + this + " OPENER  -> " + instance);
        this.opener = instance;
    }
    public UUID getOpener() {
        System.out.println("GET " + this + " OPENER  -> " + opener);
        return this.opener;
    }


    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            if (invSlot < this.inventory.method_5439()) {
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                return class_1799.field_8037;
            }
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return newStack;
    }


    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
    @Override
    public void method_7595(class_1657 player) {
        // The cursor stack is handled by the parent.
        super.method_7595(player);
        // Server only. The offered item goes back to the player, what doesn't fit is dropped,
        // and slot 0 is cleared so it can't come back twice.
        if(!player.method_37908().field_9236){
            class_1799 stack = this.inventory.method_5438(0);
            if(!stack.method_7960()){
                class_1799 rest = stack.method_7972();
                player.method_31548().method_7394(rest);
                if(!rest.method_7960()){
                    player.method_7328(rest, false);
                }
                this.inventory.method_5447(0, class_1799.field_8037);
            }

            // Then blank the counterpart's mirrored output if they still have this trade's screen
            // open.
            class_1657 author = player.method_37908().method_18470(this.getContractData().author);
            class_1657 signer = player.method_37908().method_18470(this.getContractData().signer);

            // Same lookup and guard as in the constructor, but here the counterpart's slot 1 is
            // emptied instead of filled.
            if(signer != null && this.getContractData().signer != null && author != null && this.getContractData().author != null){
                boolean isSigner = player == signer;
                boolean isAuthor = player == author;

                if(isSigner){
                    if(author.field_7512 instanceof TradeScreenHandler scr && scr.contractData.contractId.equals(contractData.contractId)) scr.field_7761.get(1).method_53512(class_1799.field_8037);
                }else if(isAuthor){
                    if(signer.field_7512 instanceof TradeScreenHandler scr && scr.contractData.contractId.equals(contractData.contractId)) scr.field_7761.get(1).method_53512(class_1799.field_8037);
                }
            }
        }
    }
    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
    }


    /**
     * Three rows of nine: index l + i * 9 + 9 runs from 9 (row 0, column 0) to 35 (row 2, column
     * 8), placed 18 pixels apart starting at x 8, y 84.
     */
    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i< 3; ++i) {
            for (int l = 0; l< 9; ++l) {
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }
    /**
     * Hotbar indices 0 to 8 sit in one row at y 142, with the same horizontal spacing as the
     * inventory rows.
     */
    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i< 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
