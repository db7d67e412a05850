/*
 * An immutable record of one contract's data as held by ModComponents.CONTRACT_DATA: its type,
 * contract id, author and signer UUIDs, a broken flag and both display names. fromContractData
 * converts a ContractData whose fields may be null, and copy builds a changed instance by
 * replacing only the arguments that are non-null.
 */
package net.melvotor.contractual.component.components;

import java.util.UUID;

import net.melvotor.contractual.component.components.ContractType.Type;
import net.melvotor.contractual.util.ContractData;
import net.melvotor.contractual.util.Utils;

public record ContractDataComponent(Type type, UUID contractId, UUID author, UUID signer, boolean broken, String authorName, String signerName) {
    /**
     * Each null field gets a default: type DEBUG, UUIDs Utils.INVALID_UUID and names "No_one".
     * broken is always false whatever the input, so a ContractData with only contractId set gives
     * DEBUG, that id, INVALID_UUID for author and signer, and "No_one" for both names.
     */
    public static ContractDataComponent fromContractData(ContractData contractData) {
        return new ContractDataComponent(contractData.contractType != null ? contractData.contractType : Type.DEBUG,
                                        contractData.contractId != null ? contractData.contractId : Utils.INVALID_UUID,
                                        contractData.author != null ? contractData.author : Utils.INVALID_UUID,
                                        contractData.signer != null ? contractData.signer : Utils.INVALID_UUID,
                                        false,
                                        contractData.authorName != null ? contractData.authorName : "No_one",
                                        contractData.signerName != null ? contractData.signerName : "No_one");
    }

    /**
     * A null argument keeps this instance's value, which is why broken is a Boolean here, and it
     * also means copy can never set a field to null. For example, copy(null, null, null, s, true,
     * null, n) changes only signer, broken and signerName.
     */
    public ContractDataComponent copy(Type type, UUID contractId, UUID author, UUID signer, Boolean broken, String authorName, String signerName) {
        return new ContractDataComponent(type != null ? type : this.type,
                                        contractId != null ? contractId : this.contractId,
                                        author != null ? author : this.author,
                                        signer != null ? signer : this.signer,
                                        broken != null ? broken : this.broken,
                                        authorName != null ? authorName : this.authorName,
                                        signerName != null ? signerName : this.signerName);
    }
}
