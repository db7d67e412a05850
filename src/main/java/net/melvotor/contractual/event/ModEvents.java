/*
 * Registers the mod's server-side handlers for land-contract boxes and effects. A player holding a
 * signed contract they authored removes their own box by hitting a block inside it twice, and
 * pendingConfirm remembers the first hit. A non-owner listed as a box's signer is blocked from
 * using or breaking blocks inside it and is sent the box. Joining players receive every stored
 * box, and two effects are reapplied after death from a list saved on the old player. Signed
 * contracts nearby that name a leaving player are moved into their inventory. Each call to
 * initialize() registers every handler again.
 */
package net.melvotor.contractual.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import net.melvotor.contractual.StateSaverAndLoader;
import net.melvotor.contractual.accessor.ServerPlayerEntityMixinAccessor;
import net.melvotor.contractual.datagen.criterion.ModCriteria;
import net.melvotor.contractual.effect.ModStatusEffects;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.networking.packets.UpdateLandContractBox;
import net.melvotor.contractual.networking.packets.UpdateSelectionBox;
import net.melvotor.contractual.networking.packets.enums.LandContractBoxAction;
import net.melvotor.contractual.tag.ModTags;
import net.melvotor.contractual.util.ContractData;
import net.melvotor.contractual.util.LandContractBox;
import net.melvotor.contractual.util.Utils;

public class ModEvents
{
    /**
     * Maps a player UUID to the box UUID awaiting a confirming hit. There is at most one pending
     * box per player; it is replaced when another box is hit first and is removed only after a
     * confirmed removal.
     */
    private static final Map<UUID, UUID> pendingConfirm = new HashMap<>();

    public static void initialize()
    {
        // Returning false cancels the break, so every path that reaches a matching box cancels it,
        // whether it arms or confirms removal.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) ->
        {
            if (!(player instanceof class_3222 sp)) return true;

            if (world.method_8608()) return true;

            if (player.method_6047().method_7909() != ModItems.SIGNED_CONTRACT) return true;

            ContractData contractData = ContractData.of(player.method_6047());
            UUID owner = player.method_5667();

            // Only the contract's author can remove boxes with it; a held contract authored by
            // someone else falls through to a normal break.
            if (!owner.equals(contractData.author)) return true;

            var server = world.method_8503();
            if (server == null) return true;
            StateSaverAndLoader serverState = StateSaverAndLoader.getServerState(server);

            if (serverState.getLandContracts() == null) return true;

            List<LandContractBox> dataList = serverState.getLandContractsAtPos(pos);

            if (dataList.isEmpty()) return true;

            // Only the first box owned by this player and tied to the held contract's id is
            // handled, since both branches return.
            for (LandContractBox data : dataList)
            {
                if (data.getOwner().equals(owner) && data.getContractId().equals(contractData.contractId))
                {
                    UUID id = data.getUuid();
                    UUID pendingId = pendingConfirm.get(owner);

                    // Example: a first hit on box A stores A and cancels, and a second hit on A
                    // with method_5715() true removes A. Hitting box B in between replaces A with
                    // B, and B then needs its own second hit.
                    if (id.equals(pendingId))
                    {
                        // Without method_5715() the hit is still cancelled but the pending entry
                        // is kept, so a later qualifying hit can confirm.
                        if (!player.method_5715()) return false;

                        world.method_60511(null, player.method_24515().method_10263(), player.method_24515().method_10264(), player.method_24515().method_10260(), class_3417.field_14624, class_3419.field_15248, 1F, -1);
                        world.method_43128(null, player.method_24515().method_10263(), player.method_24515().method_10264(), player.method_24515().method_10260(), class_3417.field_15203, class_3419.field_15248, 1F, -1);

                        // The flag is false here on removal, while the arming branch sends the
                        // same corners with true.
                        ServerPlayNetworking.send(sp, new UpdateSelectionBox(data.getCorner1(), data.getCorner2(), false));

                        // Removal passes server.method_30002() as the world argument, not the
                        // world in which the block was hit.
                        serverState.removeLandContractWithId(id, server.method_30002());
                        pendingConfirm.remove(owner);
                        return false;
                    } else
                    {
                        pendingConfirm.put(owner, id);
                        player.method_7353(class_2561.method_43470("Sneak + Attack again to destroy the land claim."), true);
                        world.method_60511(null, player.method_24515().method_10263(), player.method_24515().method_10264(), player.method_24515().method_10260(), class_3417.field_18311, class_3419.field_15248, 1F, -1);

                        ServerPlayNetworking.send(sp, new UpdateSelectionBox(data.getCorner1(), data.getCorner2(), true));

                        return false;
                    }
                }
            }
            return true;
        });

        // Always returns the incoming stack, so in the CraftItemCallback invoker this listener
        // never stops later ones. It only triggers CRAFT_SEAL for a class_3222 player crafting a
        // stack tagged ModTags.SEAL.
        CraftItemCallback.EVENT.register((player, stack) ->
        {
            if (player.method_37908().method_8608()) return stack;

            if (stack.method_41409().method_40220(ModTags.SEAL) && player instanceof class_3222 spe)
            {
                ModCriteria.CRAFT_SEAL.trigger(spe);
            }

            return stack;
        });

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) ->
        {
            if (world.method_8608()) return class_1269.field_5811;

            // pos is the hit position stepped by method_10093 with the hit side, so the box test
            // checks that neighbouring position, while the sound below plays at the unshifted hit
            // position.
            var pos = hitResult.method_17777().method_10093(hitResult.method_17780());

            StateSaverAndLoader serverState = StateSaverAndLoader.getServerState(Objects.requireNonNull(player.method_5682()));

            // Owners are never stopped by their own box; a player is blocked only as a non-owner
            // signer, and the first box containing pos ends the loop with field_5814.
            for (LandContractBox data : serverState.landContracts)
            {
                if (!player.method_5667().equals(data.getOwner()))
                {
                    if (player.method_5667().equals(data.getSigner()) && player instanceof class_3222 spe)
                    {
                        if (Utils.isBetween(pos, data.getCorner1(), data.getCorner2()))
                        {
                            world.method_60511(null, hitResult.method_17777().method_10263(), hitResult.method_17777().method_10264(), hitResult.method_17777().method_10260(), class_3417.field_14624, class_3419.field_15248, 1F, -1);

                            ServerPlayNetworking.send(spe, new UpdateLandContractBox(data.getCorner1(), data.getCorner2(), data.getContractId(), data.getUuid(), true, LandContractBoxAction.ADD));
                            return class_1269.field_5814;
                        }
                    }
                }
            }

            // Returned both on the client side and when no box contains pos.
            return class_1269.field_5811;
        });

        // Registered after the removal handler on the same event, so it runs only when that
        // handler returned true. It repeats the signer check using the broken position itself.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, entity) ->
        {
            if (world.method_8608()) return true;

            StateSaverAndLoader serverState = StateSaverAndLoader.getServerState(Objects.requireNonNull(player.method_5682()));

            for (LandContractBox data : serverState.landContracts)
            {
                if (!player.method_5667().equals(data.getOwner()))
                {
                    if (player.method_5667().equals(data.getSigner()) && player instanceof class_3222 spe)
                    {
                        if (Utils.isBetween(pos, data.getCorner1(), data.getCorner2()))
                        {
                            world.method_60511(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14624, class_3419.field_15248, 1F, -1);

                            ServerPlayNetworking.send(spe, new UpdateLandContractBox(data.getCorner1(), data.getCorner2(), data.getContractId(), data.getUuid(), true, LandContractBoxAction.ADD));
                            // false cancels the break and ends the loop at the first containing
                            // box.
                            return false;
                        }
                    }
                }
            }

            return true;
        });

        // Sends every stored box with the flag false, unlike the true flag sent when a signer is
        // blocked.
        ServerPlayerEvents.JOIN.register((player) ->
        {
            StateSaverAndLoader serverState = StateSaverAndLoader.getServerState(Objects.requireNonNull(player.method_5682()));

            for (LandContractBox data : serverState.getLandContracts())
            {
                ServerPlayNetworking.send(player, new UpdateLandContractBox(data.getCorner1(), data.getCorner2(), data.getContractId(), data.getUuid(), false, LandContractBoxAction.ADD));
            }
        });

        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) ->
        {
            // When alive is true nothing is restored, and the new player's saved list is not reset
            // either.
            if (alive) return;

            class_2499 nbtList = ((ServerPlayerEntityMixinAccessor) oldPlayer).contractual$getSavedEffects();
            for (int i = 0; i < nbtList.size(); i++)
            {
                class_2487 nbtCompound = nbtList.method_10602(i);
                // The parsed id is resolved twice: once to a class_1291 that must be non-null, and
                // once to a holder whose method_55840() is compared.
                class_2960 id = class_2960.method_60654(nbtCompound.method_10558("id"));
                class_1291 effect = class_7923.field_41174.method_10223(id);
                // Only entries resolving to RESCISSION or UNCONTRACTABLE are reapplied;
                // LIFE_CONTRACT_BROKEN and any other saved effect are dropped.
                if (effect != null && !class_7923.field_41174.method_55841(id).isEmpty() &&
                        (
                        ModStatusEffects.RESCISSION.method_55840().equals(class_7923.field_41174.method_55841(id).get().method_55840()) ||
                        ModStatusEffects.UNCONTRACTABLE.method_55840().equals(class_7923.field_41174.method_55841(id).get().method_55840())
                        ))
                {
                    // Duration, amplifier and the three flags are read from the saved compound
                    // under exactly these keys, so the new instance carries the saved values.
                    var instance = new class_1293(class_7923.field_41174.method_55841(id).get(),
                            nbtCompound.method_10550("duration"),
                            nbtCompound.method_10550("amplifier"),
                            nbtCompound.method_10577("ambient"),
                            nbtCompound.method_10577("show_particles"),
                            nbtCompound.method_10577("show_icon"));
                    newPlayer.method_6092(instance);
                }
            }
            ((ServerPlayerEntityMixinAccessor) newPlayer).contractual$setSavedEffects(new class_2499());
        });

        // Pulls signed contracts back to a leaving player from item entities in a cube reaching 20
        // blocks each way from their position. The same coordinates are checked in every server
        // world.
        ServerPlayerEvents.LEAVE.register((oldPlayer) ->
        {
            UUID contractor = oldPlayer.method_5667();

            for (class_3218 world : Objects.requireNonNull(oldPlayer.method_5682()).method_3738())
            {
                // Example: a player at (100, 64, -30) gives a box from (80, 44, -50) to (120, 84,
                // -10).
                class_238 box = new class_238(oldPlayer.method_23317() - 20, oldPlayer.method_23318() - 20, oldPlayer.method_23321() - 20, oldPlayer.method_23317() + 20, oldPlayer.method_23318() + 20, oldPlayer.method_23321() + 20);

                var entities = world.method_8390(
                        class_1542.class,
                        box,
                        entity -> true
                );

                // Iterating a copy keeps the loop independent of the query result while entities
                // are discarded inside it.
                List<class_1542> newEntities = new ArrayList<>(entities);

                for (class_1542 itemEntity : newEntities)
                {
                    class_1799 stack = itemEntity.method_6983();

                    // All three must hold: method_24921() is set, its UUID is the leaving
                    // player's, and the stack is a SIGNED_CONTRACT.
                    if (itemEntity.method_24921() != null && itemEntity.method_24921().method_5667().equals(contractor) && itemEntity.method_6983().method_31574(ModItems.SIGNED_CONTRACT))
                    {
                        // ContractData.of reads the signer and author from the entity's stack, and
                        // both are compared with the leaving player below.
                        ContractData data = ContractData.of(itemEntity.method_6983());
                        // Контракт, который мы проверяем, связан с этим игроком? (Который вышел с сервера)

                        boolean leaverIsSigner =
                                oldPlayer.method_5667().equals(data.signer);

                        boolean leaverIsAuthor =
                                oldPlayer.method_5667().equals(data.author);

                        // Only contracts whose signer or author is the leaving player get pulled back.
                        if (!(leaverIsSigner || leaverIsAuthor)) continue;

                        // The copy goes into the leaving player's inventory before the ground
                        // stack is emptied; one that doesn't fit stays on the ground.
                        // Integer.MAX_VALUE covers any stack count.
                        if (!oldPlayer.method_31548().method_7394(stack.method_7972())) continue;
                        itemEntity.method_6983().method_7934(Integer.MAX_VALUE);
                        itemEntity.method_31472();
                    }
                }
            }
        });
    }
}
