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

    /**
     * Each field falls back on its own when the stack has no contract component. A component-less
     * stack gets fresh random UUIDs on every call, the DEBUG type and "No_one" for both names.
     */
    public static ContractData of(class_1799 contract) {
        ContractData data = new ContractData();
        data.contractId = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::contractId).orElseGet(UUID::randomUUID);
        data.author = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::author).orElseGet(UUID::randomUUID);
        data.signer = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::signer).orElseGet(UUID::randomUUID);
        data.contractType = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::type).orElseGet(() -> ContractType.Type.DEBUG);
        data.signerName = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::signerName).orElseGet(() -> "No_one");
        data.authorName = Optional.ofNullable(contract.method_57824(ModComponents.CONTRACT_DATA)).map(ContractDataComponent::authorName).orElseGet(() -> "No_one");
        return data;
    }

    /**
     * Syncs only the three UUIDs. Names and contract type are not carried through this delegate.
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
         * Each slot keeps only the low 32 bits of a UUID half, because the int cast truncates the
         * long. A half of 0x0000000100000002 reads back as 2. Indices past 5 read as 0.
         */
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> (int) data.author.getMostSignificantBits();
                case 1 -> (int) data.author.getLeastSignificantBits();
                case 2 -> (int) data.signer.getMostSignificantBits();
                case 3 -> (int) data.signer.getLeastSignificantBits();
                case 4 -> (int) data.contractId.getMostSignificantBits();
                case 5 -> (int) data.contractId.getLeastSignificantBits();
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> data.author = new UUID(value, data.author.getLeastSignificantBits());
                case 1 -> data.author = new UUID(data.author.getMostSignificantBits(), value);
                case 2 ->data.signer = new UUID(value, data.signer.getLeastSignificantBits());
                case 3 -> data.signer = new UUID(data.signer.getMostSignificantBits(), value);
                case 4 -> data.contractId = new UUID(value, data.contractId.getLeastSignificantBits());
                case 5 -> data.contractId = new UUID(data.contractId.getMostSignificantBits(), value);
            }
        }

        /**
         * Must match the six indices, 0 to 5, that both switches handle.
         */
        @Override
        public int method_17389() {
            return 6;
        }
    }
}
