/*
 * Keeps the mod's contract records for a server: land-contract boxes plus two lists of contract
 * UUIDs, one for broken contracts and one for current contracts. getServerState fetches the
 * instance from the storage of the world looked up by class_1937.field_25179, under the key
 * "contractual". method_75 writes each list as a list of compounds, and createFromNbt reads the
 * same keys back, dropping any land entry with a missing or unreadable field. The add methods and
 * removeLandContractWithId call the inherited method_80 after changing a list; the other two
 * remove methods do not. Removing land boxes also sends packets to every player in the given
 * world.
 */
package net.melvotor.contractual;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2495;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4844;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;
import net.melvotor.contractual.networking.packets.RemoveAllLandContractBoxes;
import net.melvotor.contractual.networking.packets.UpdateLandContractBox;
import net.melvotor.contractual.networking.packets.enums.LandContractBoxAction;
import net.melvotor.contractual.util.LandContractBox;
import net.melvotor.contractual.util.Utils;

public class StateSaverAndLoader extends class_18 {
    /**
     * The getters return these same list objects, so edits made through a getter's list skip the
     * method_80 call that the add methods make.
     */
    public List<LandContractBox> landContracts = new ArrayList<>();
    public List<UUID> brokenContracts = new ArrayList<>();
    public List<UUID> currentContracts = new ArrayList<>();

    /**
     * Uses the same three key names that method_75 writes, and rebuilds the object through the
     * private three-argument constructor, which keeps the decoded lists by reference.
     */
    public static final Codec<StateSaverAndLoader> CODEC = RecordCodecBuilder
            .create(instance -> instance.group(
                    Codec.list(LandContractBox.CODEC).fieldOf("landContracts").forGetter(StateSaverAndLoader::getLandContracts),
                    Codec.list(class_4844.field_40825).fieldOf("brokenContracts").forGetter(StateSaverAndLoader::getBrokenContracts),
                    Codec.list(class_4844.field_40825).fieldOf("currentContracts").forGetter(StateSaverAndLoader::getCurrentContracts)
            ).apply(instance, (landContracts, brokenContracts, currentContracts) -> new StateSaverAndLoader(landContracts, brokenContracts, currentContracts)));
    
    /**
     * Passed to method_17924 in getServerState together with the key "contractual"; it supplies
     * createNew and createFromNbt as the two ways to build a state, with null as its third
     * argument.
     */
    private static final class_18.class_8645<StateSaverAndLoader> type = new class_18.class_8645<>(StateSaverAndLoader::createNew, StateSaverAndLoader::createFromNbt, null);

    /**
     * Takes the three ints of an int array as x, y and z in that order, so [10, 64, -3] becomes
     * position (10, 64, -3); any other tag, including a missing one (null fails instanceof), gives
     * null, which the caller wraps as an empty Optional.
     */
    private static class_2338 readBlockPos(class_2520 element) {
        if (element instanceof class_2495 intArray) {
            return new class_2338(intArray.method_10589(0).method_10701(), intArray.method_10589(1).method_10701(), intArray.method_10589(2).method_10701());
        }
        return null;
    }
    /**
     * Builds an empty state and appends through the add methods, so method_80 runs once per loaded
     * entry; the lists keep their stored order.
     */
    public static StateSaverAndLoader createFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        StateSaverAndLoader state = new StateSaverAndLoader();
        
        // The 10 must match the tag type of the compounds that method_75 puts in this list; the
        // loop still checks each element's type before reading it.
        class_2499 landContractsNbtList = tag.method_10554("landContracts", 10);
        for (class_2520 element : landContractsNbtList) {
            if (element != null && element instanceof class_2487 entryNbt) {
                Optional<class_2338> pos1 = Optional.ofNullable(readBlockPos(entryNbt.method_10580("corner1")));
                Optional<class_2338> pos2 = Optional.ofNullable(readBlockPos(entryNbt.method_10580("corner2")));
                // An entry without an "owner" key is skipped before any UUID is read; the four
                // UUID reads are wrapped in Optional so that a null result drops the entry at the
                // check below.
                if (entryNbt.method_10580("owner") != null) {
                    Optional<UUID> owner = Optional.ofNullable(entryNbt.method_25926("owner"));
                    Optional<UUID> contractId = Optional.ofNullable(entryNbt.method_25926("contractId"));
                    Optional<UUID> uuid = Optional.ofNullable(entryNbt.method_25926("uuid"));
                    Optional<UUID> signer = Optional.ofNullable(entryNbt.method_25926("signer"));

                    // All six values are needed, so an entry whose corner2 is not an int array is
                    // dropped even when everything else is present.
                    if (pos1.isPresent() && pos2.isPresent() && owner.isPresent() && contractId.isPresent() && uuid.isPresent() && signer.isPresent()) {
                        state.addLandContract(new LandContractBox(pos1.get(), pos2.get(), owner.get(), contractId.get(), uuid.get(), signer.get()));
                    }
                }
            }
        }

        // Each UUID sits in its own compound under "id", as method_75 writes it; elements are cast
        // to class_2487 without the instanceof check the land loop uses.
        class_2499 brokenContractsNbtList = tag.method_10554("brokenContracts", 10);
        for (class_2520 element : brokenContractsNbtList) {
            class_2487 entryNbt = (class_2487) element;
            state.addBrokenContractUUID(entryNbt.method_25926("id"));
        }

        // Same layout as the broken list: one compound per UUID under "id", appended in stored
        // order.
        class_2499 currentContractsNbtList = tag.method_10554("currentContracts", 10);
        for (class_2520 element : currentContractsNbtList) {
            class_2487 entryNbt = (class_2487) element;
            state.addCurrentContractUUID(entryNbt.method_25926("id"));
        }
        return state;
    }
    /**
     * Returns a state with three empty lists; it is supplied to type and is also the fallback in
     * getServerState.
     */
    public static StateSaverAndLoader createNew() {
        StateSaverAndLoader state = new StateSaverAndLoader();
        state.landContracts = new ArrayList<>();
        state.brokenContracts = new ArrayList<>();
        state.currentContracts = new ArrayList<>();
        return state;
    }
    /**
     * If the world lookup returns null, this logs an error and returns a new state that is not
     * held by any world's storage, so changes to it stay in memory only. Otherwise the stored
     * state is fetched under "contractual" and method_80 is called on it before it is returned.
     */
    public static StateSaverAndLoader getServerState(MinecraftServer server) {
        class_3218 serverWorld = server.method_3847(class_1937.field_25179);
        if (serverWorld == null) {
            Contractual.LOGGER.error("Unable to get the server state, defaulting!");
            return StateSaverAndLoader.createNew();
        }
        StateSaverAndLoader state = serverWorld.method_17983().method_17924(type, "contractual");
        state.method_80();
        return state;
    }

    /**
     * Used by createNew and createFromNbt; the field initializers have already set all three lists
     * to empty ArrayLists.
     */
    private StateSaverAndLoader() {

    }
    /**
     * readBlockPos accepts only a class_2495, so the corner form written by class_2512.method_10692 has
     * to stay readable by it for the corners to load back.
     */
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Each land box becomes one compound with the keys owner, corner1, corner2, contractId,
        // uuid and signer, which are the names createFromNbt reads back.
        class_2499 landContractList = new class_2499();
        for (LandContractBox entry : landContracts) {
            class_2487 entryNbt = new class_2487();
            entryNbt.method_25927("owner", entry.getOwner());
            entryNbt.method_10566("corner1", class_2512.method_10692(entry.getCorner1()));
            entryNbt.method_10566("corner2", class_2512.method_10692(entry.getCorner2()));
            entryNbt.method_25927("contractId", entry.getContractId());
            entryNbt.method_25927("uuid", entry.getUuid());
            entryNbt.method_25927("signer", entry.getSigner());
            landContractList.add(entryNbt);
        }
        nbt.method_10566("landContracts", landContractList);

        // Broken and current UUIDs are each wrapped in a compound under "id", not stored directly,
        // which matches the class_2487 casts in createFromNbt.
        class_2499 brokenContractList = new class_2499();
        for (UUID entry : brokenContracts) {
            class_2487 entryNbt = new class_2487();
            entryNbt.method_25927("id", entry);
            brokenContractList.add(entryNbt);
        }
        nbt.method_10566("brokenContracts", brokenContractList);

        class_2499 currentContractList = new class_2499();
        for (UUID entry : currentContracts) {
            class_2487 entryNbt = new class_2487();
            entryNbt.method_25927("id", entry);
            currentContractList.add(entryNbt);
        }
        nbt.method_10566("currentContracts", currentContractList);
        // Returns the same nbt that was passed in, now holding the three list keys.
        return nbt;
    }

    /**
     * Only CODEC calls this; the given lists become the fields directly, without a copy.
     */
    private StateSaverAndLoader(List<LandContractBox> landContracts, List<UUID> brokenContracts, List<UUID> currentContracts) {
        this.landContracts = landContracts;
        this.brokenContracts = brokenContracts;
        this.currentContracts = currentContracts;
    }

    /**
     * Appends without any duplicate check, so the same box can be added twice; all three add
     * methods follow this pattern and then call method_80.
     */
    public void addLandContract(LandContractBox box) {
        landContracts.add(box);
        method_80();
    }

    public void addBrokenContractUUID(UUID brokenContractId) {
        brokenContracts.add(brokenContractId);
        method_80();
    }

    public void addCurrentContractUUID(UUID currentContractId) {
        currentContracts.add(currentContractId);
        method_80();
    }

    public List<LandContractBox> getLandContracts() {
        return landContracts;
    }

    public List<UUID> getBrokenContracts() {
        return brokenContracts;
    }

    public List<UUID> getCurrentContracts() {
        return currentContracts;
    }

    /**
     * Collects, in stored order, every box for which Utils.isBetween accepts pos with that box's
     * two corners; overlapping boxes are all returned, and the result is a new empty list when
     * none match.
     */
    public List<LandContractBox> getLandContractsAtPos(class_2338 pos) {
        List<LandContractBox> contracts = new ArrayList<>();
        for (LandContractBox box : landContracts) {
            if (Utils.isBetween(pos, box.getCorner1(), box.getCorner2())) {
                contracts.add(box);
            }
        }
        return contracts;
    }
    
    /**
     * Drops every box whose contractId matches, since one contract can own several boxes, then
     * sends RemoveAllLandContractBoxes to each player in world even when nothing matched;
     * method_80 is not called here.
     */
    public void removeLandContractsWithId(UUID contractId, class_3218 world) {
        landContracts.removeIf(box -> box.getContractId().equals(contractId));

        for (class_3222 player : world.method_18456()) {
            ServerPlayNetworking.send(player, new RemoveAllLandContractBoxes(contractId));
        }
    }

    /**
     * Removes every equal UUID, so duplicates left by addCurrentContractUUID all go; it prints a
     * line to standard output and does not call method_80.
     */
    public void removeCurrentContractsWithId(UUID contractId) {
        currentContracts.removeIf(uuid -> uuid.equals(contractId));
        System.out.println("trying to remove");
    }
    /**
     * Matches on each box's own uuid, not on its contractId, so this removes individual boxes
     * rather than a whole contract.
     */
    public void removeLandContractWithId(UUID claimId, class_3218 world) {
        List<LandContractBox> contracts = getLandContracts();
        // Walks backwards so that remove(i) only shifts indices that have already been visited.
        for (int i = contracts.size() - 1; i >= 0; i--) {
            LandContractBox box = contracts.get(i);
            if (box.getUuid().equals(claimId)) {
                for (class_3222 player : world.method_18456()) {
                    // For each match, every player in world gets an UpdateLandContractBox with the
                    // REMOVE action and the box's uuid; the corner and owner arguments are
                    // class_2338.field_10980 and Utils.INVALID_UUID.
                    ServerPlayNetworking.send(player, new UpdateLandContractBox(class_2338.field_10980, class_2338.field_10980, Utils.INVALID_UUID, box.getUuid(), false, LandContractBoxAction.REMOVE));
                }
                contracts.remove(i);
            }
        }

        // Called once after the loop, even when no box matched.
        method_80();
    }

    
}
