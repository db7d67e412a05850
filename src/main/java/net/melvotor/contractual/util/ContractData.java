/*
 * Copies the contract fields stored in an item's CONTRACT_DATA component into a plain mutable
 * object. Delegate exposes three of its UUIDs as twelve int slots. It reads and writes them by
 * splitting each UUID into four 32-bit pieces, so a full UUID survives a round trip through int
 * values.
 */
package net.melvotor.contractual.util;

import java.io.Serializable;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractDataComponent;
import net.melvotor.contractual.component.components.ContractType;

public class ContractData implements Serializable {
    public UUID author;
    public UUID signer;
    public UUID contractId;
    public String authorName;
    public String signerName;
    public ContractType.Type contractType;

    public static ContractData of(class_1799 contract) {
        ContractData data = new ContractData();
        // When the component is absent, each of the three ids gets a fresh random UUID, so two
        // calls on the same stack without the component give different ids.
        data.contractId = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::contractId).orElseGet(UUID::randomUUID);
        // Optional.map treats a null result as empty, so a component whose field is null gets the
        // same fallback as a missing component: a random UUID, DEBUG for the type or "No_one" for
        // a name.
        data.author = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::author).orElseGet(UUID::randomUUID);
        data.signer = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::signer).orElseGet(UUID::randomUUID);
        data.contractType = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::type).orElseGet(() -> ContractType.Type.DEBUG);
        data.signerName = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::signerName).orElseGet(() -> "No_one");
        data.authorName = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::authorName).orElseGet(() -> "No_one");
        return data;
    }

    /**
     * Wraps a ContractData that setData can swap out. Every slot read and write goes straight to
     * the current object's UUID fields, so a null author, signer or contractId makes the matching
     * slots throw.
     */
    public static class Delegate implements class_3913 {
        private ContractData data;

        public Delegate(ContractData data) {
            this.data = data;
        }

        public void setData(ContractData data) {
            this.data = data;
        }

        public ContractData getData() {
            return data;
        }

        /**
         * Each UUID half takes two slots, its high 32 bits at the even index and its low 32 bits
         * at the odd one. Indices past 11 read as 0.
         */
        @Override
        public int method_17390(int index) {
            long half = switch (index / 2) {
                case 0 -> data.author.getMostSignificantBits();
                case 1 -> data.author.getLeastSignificantBits();
                case 2 -> data.signer.getMostSignificantBits();
                case 3 -> data.signer.getLeastSignificantBits();
                case 4 -> data.contractId.getMostSignificantBits();
                case 5 -> data.contractId.getLeastSignificantBits();
                default -> 0;
            };
            // Example: with author most-significant bits 0x0000000100000002, index 0 gives 1 and
            // index 1 gives 2. The cast keeps only the low 32 bits.
            return (int) (index % 2 == 0 ? half >>> 32 : half);
        }

        @Override
        public void method_17391(int index, int value) {
            // The other 32 bits of the half, in the slot beside this one, are kept.
            long other = method_17390(index ^ 1) & 0xFFFFFFFFL;
            // Masking the value stops a negative int from filling the upper bits. Example: for
            // index 1 with value 5 and slot 0 holding 1, half becomes 0x0000000100000005.
            long half = index % 2 == 0 ? (long) value << 32 | other : other << 32 | (value & 0xFFFFFFFFL);
            // Indices above 11 match no case and change nothing.
            switch (index / 2) {
                // UUID is immutable, so each case replaces the whole field with a new UUID that
                // keeps the untouched half.
                case 0 -> data.author = new UUID(half, data.author.getLeastSignificantBits());
                case 1 -> data.author = new UUID(data.author.getMostSignificantBits(), half);
                case 2 ->data.signer = new UUID(half, data.signer.getLeastSignificantBits());
                case 3 -> data.signer = new UUID(data.signer.getMostSignificantBits(), half);
                case 4 -> data.contractId = new UUID(half, data.contractId.getLeastSignificantBits());
                case 5 -> data.contractId = new UUID(data.contractId.getMostSignificantBits(), half);
            }
        }

        /**
         * Must match the twelve indices, 0 to 11, that both switches handle.
         */
        @Override
        public int method_17389() {
            return 12;
        }
    }
}
