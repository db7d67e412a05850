/*
 * Provides the two slot kinds of the trade screen. TradeInputSlot holds what a party offers and
 * refuses signed contracts of type Life. Each time it is set, it pushes the new stack into the
 * counterpart's TradeOutputSlot. If the counterpart has no matching screen open, it may notify
 * them by packet instead. TradeOutputSlot accepts nothing from the player and plays a set of
 * sounds whenever its stack is taken.
 */
package net.melvotor.contractual.screen.custom;

import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.networking.packets.SendTradeToast;
import net.melvotor.contractual.sound.ModSounds;
import net.melvotor.contractual.util.ContractData;

public class TradeSlots {
    public static class TradeOutputSlot extends class_1735 {
        public TradeOutputSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);

        }
        @Override
        public boolean method_7680(class_1799 stack) {
            // Refusing all insertions keeps this slot a read-only mirror; it is filled only
            // through method_53512, from the counterpart's input slot or from the handler
            // constructor.
            return false;
        }
        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            // After the parent handling, four sounds play at the taking player's position, each
            // with its own volume and pitch; the last is the mod's trade-completed sound.
            super.method_7667(player, stack);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_17481, class_3419.field_15248, 0.1f, 1f);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15197, class_3419.field_15248, 0.1f, -1f);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14742, class_3419.field_15248, 0.01f, 1f);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.TRADE_CONTRACT_COMPLETED, class_3419.field_15248, 0.03f, 1f);
        }
    }
    public static class TradeInputSlot extends class_1735 {
        ContractData contractData;
        /**
         * The player whose screen owns this slot; the author and signer comparisons use it to tell
         * which side of the contract is editing.
         */
        class_1657 player;
        public TradeInputSlot(ContractData contractData, class_1657 player, class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
            this.contractData = contractData;
            this.setContractData(contractData);
            this.player = player;
        }
        @Override
        public boolean method_7680(class_1799 stack) {
            // Any other item passes straight to the parent check. For a signed contract the
            // CONTRACT_DATA component is required, and Objects.requireNonNull throws if such a
            // stack lacks it.
            return super.method_7680(stack) && (stack.method_7909() != ModItems.SIGNED_CONTRACT || Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).type() != ContractType.Type.Life);
        }
        /**
         * Every change to the input is forwarded to the counterpart's slot 1 while they have this
         * trade's screen open. Otherwise a server-side counterpart gets a toast naming this player,
         * unless the stack is class_1802.field_8162. The local slot is set last either way.
         */
        @Override
        public void method_53512(class_1799 stack) {
            class_1657 author = player.method_37908().method_18470(this.getContractData().author);
            class_1657 signer = player.method_37908().method_18470(this.getContractData().signer);

            // Unless both parties are found in this world, the stack is only stored locally.
            if(signer != null && this.getContractData().signer != null && author != null && this.getContractData().author != null){
                boolean isSigner = player == signer;
                boolean isAuthor = player == author;

                if(isSigner){
                    if(author.field_7512 instanceof TradeScreenHandler scr && scr.contractData.contractId.equals(contractData.contractId)) scr.field_7761.get(1).method_53512(stack);
                    else if(author instanceof class_3222 player){
                        if(!stack.method_31574(class_1802.field_8162)){
                            ServerPlayNetworking.send(player, new SendTradeToast(signer.method_5477().getString()));
                        }
                    }
                }else if(isAuthor){
                    if(signer.field_7512 instanceof TradeScreenHandler scr && scr.contractData.contractId.equals(contractData.contractId)) scr.field_7761.get(1).method_53512(stack);
                    else if(signer instanceof class_3222 player){
                        if(!stack.method_31574(class_1802.field_8162)){
                            ServerPlayNetworking.send(player, new SendTradeToast(author.method_5477().getString()));
                        }
                    }
                }

                // Forwarding before storing locally means the counterpart's mirror changes within
                // the same call, ahead of this slot's own update.
                super.method_53512(stack);
            }else super.method_53512(stack);
        }

        /**
         * Replaces the data used for the author and signer lookups; the handler passes its own
         * ContractData object at construction.
         */
        public void setContractData(ContractData contractData) {
            this.contractData = contractData;
        }
        public ContractData getContractData() {
            return this.contractData;
        }
    }
}
