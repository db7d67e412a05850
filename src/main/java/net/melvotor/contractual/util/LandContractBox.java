/*
 * Immutable holder for a box given by two corner positions plus four UUIDs: owner, signer,
 * contract id and its own uuid. CODEC maps the six values to named fields and back. It builds
 * instances by handing the decoded values to the constructor in group order.
 */
package net.melvotor.contractual.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_4844;

public class LandContractBox {
    /**
     * The corners are stored as given; nothing sorts them into a minimum and a maximum.
     */
    private final class_2338 corner1;
    private final class_2338 corner2;
    private final UUID owner;
    private final UUID signer;
    private final UUID contractId;
    private final UUID uuid;


    // Constructor
    public LandContractBox(class_2338 pos1, class_2338 pos2, UUID owner, UUID contract, UUID uuid, UUID signer) {
        // The parameter order (owner, contract, uuid, signer) differs from the field order. It
        // must stay in step with the CODEC group, which passes its values positionally.
        this.corner1 = pos1;
        this.corner2 = pos2;
        this.owner = owner;
        this.contractId = contract;
        this.uuid = uuid;
        this.signer = signer;
    }

    public class_2338 getCorner1() {
        return corner1;
    }

    public class_2338 getCorner2() {
        return corner2;
    }

    public UUID getOwner() {
        return owner;
    }

    public UUID getSigner() {
        return signer;
    }

    public UUID getContractId() {
        return contractId;
    }

    public UUID getUuid() {
        return uuid;
    }

    // Codec for serialization
    public static final Codec<LandContractBox> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_2338.field_25064.fieldOf("corner1").forGetter(box -> box.corner1),
                    class_2338.field_25064.fieldOf("corner2").forGetter(box -> box.corner2),
                    class_4844.field_40825.fieldOf("owner").forGetter(box -> box.owner),
                    class_4844.field_40825.fieldOf("contractId").forGetter(box -> box.contractId),
                    class_4844.field_40825.fieldOf("uuid").forGetter(box -> box.uuid),
                    class_4844.field_40825.fieldOf("signer").forGetter(box -> box.signer)

            ).apply(instance, LandContractBox::new)
    );

}
