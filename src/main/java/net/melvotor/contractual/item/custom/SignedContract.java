/*
 * A signed contract item whose stored contract data (type, id, author, signer and their names)
 * decides what each use does. `of` builds a stack from an unsigned contract, and when there is a
 * signer it registers a fresh id in the server state. Using the item sends it down one path per
 * type. A Land contract lets its author pick two block corners, which become a stored box. A Trade
 * contract opens a trade screen. A Teleportation contract spawns a circle entity at the user,
 * which `method_7852` resizes and spins. `method_7861` then moves the entities near the circle to
 * the other party, and `method_7840` removes the circle. On a server player, `method_7888` deletes
 * the stack once its id is broken or no longer current, and adds or removes a max-health modifier
 * for Life contracts.
 */
package net.melvotor.contractual.item.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4590;
import net.minecraft.class_5134;
import net.minecraft.class_8113;
import net.minecraft.class_9280;
import net.minecraft.class_9334;
import net.melvotor.contractual.StateSaverAndLoader;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractDataComponent;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.effect.ModStatusEffects;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.networking.packets.UpdateLandContractBox;
import net.melvotor.contractual.networking.packets.enums.LandContractBoxAction;
import net.melvotor.contractual.particle.ModParticles;
import net.melvotor.contractual.screen.custom.TradeScreenFactory;
import net.melvotor.contractual.screen.custom.TradeScreenHandler;
import net.melvotor.contractual.sound.ModSounds;
import net.melvotor.contractual.util.ContractData;
import net.melvotor.contractual.util.LandContractBox;
import net.melvotor.contractual.util.Utils;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class SignedContract extends class_1753 {
    /**
     * Both attribute helpers look the modifier up by this id, so it is added at most once per
     * player and `removeAttributeModifier` can find it again.
     */
    public static final class_2960 MAX_HEALTH_MODIFIER = class_2960.method_60655("contractual", "contract");

    /**
     * The circle of each user's teleport in progress, so uses by several players, or by a client
     * and a server player, keep their own.
     */
    private final Map<class_1309, class_8113.class_8122> teleportation_entities = new ConcurrentHashMap<>();
    /**
     * One value for this item instance, shared by all users. `method_7852` sets it through `ease`,
     * a new spawn sets it to 1, and every cleanup sets it to 0.1. It is read as the starting scale
     * of the next spawned circle, and on the first spawn it still holds the float default of 0.
     */
    private float teleportation_scale;
    private float teleportation_rotation;
    /**
     * Holds each player's first Land corner, keyed by UUID. An entry exists only between a
     * player's first and second call to `handleSelection`, and being static it spans all
     * instances.
     */
    private static final Map<UUID, class_2338> selectedPositions = new HashMap<>();

    public SignedContract() {
        // A bare stack carries placeholder contract data: type DEBUG, `INVALID_UUID` for all three
        // ids and "No one?" for both names. It also has `USES` set to 2, the one value for which
        // `method_31567` returns false.
        super(new class_1792.class_1793().method_24359().method_7889(1).method_57349(
                ModComponents.CONTRACT_DATA, new ContractDataComponent(ContractType.Type.DEBUG,
                        Utils.INVALID_UUID,
                        Utils.INVALID_UUID,
                        Utils.INVALID_UUID,
                        false,
                        "No one?", "No one?")
        ).method_57349(ModComponents.USES, 2));
    }

    @Override
    public boolean method_31568() {
        return false;
    }


    /**
     * Author and author name are copied from the unsigned stack, whose `CONTRACT_DATA` must be
     * present or `requireNonNull` throws. With a null signer the id is an unchecked random UUID
     * that is never registered, the signer is `INVALID_UUID` and the name is "No one?". The fifth
     * field is false in both cases.
     */
    public static class_1799 of(class_1799 unsignedContract, ContractType.Type type, class_1657 signer) {
        class_1799 newContract = new class_1799(ModItems.SIGNED_CONTRACT);
        newContract.method_57379(ModComponents.CONTRACT_DATA, new ContractDataComponent(
                type,
                signer == null ? UUID.randomUUID() : getValidContractId(signer.method_37908()),
                Objects.requireNonNull(unsignedContract.method_57824(ModComponents.CONTRACT_DATA)).author(),
                (signer != null) ? signer.method_5667() : Utils.INVALID_UUID,
                false,
                Objects.requireNonNull(unsignedContract.method_57824(ModComponents.CONTRACT_DATA)).authorName(),
                (signer != null) ? Objects.requireNonNull(signer.method_5476()).getString()
                                 : "No one?"));
        if (signer != null) {
            class_1937 world = signer.method_37908();
            if (world != null) {
                // Registering needs `method_8503` on the signer's world to be non-null, otherwise
                // `requireNonNull` throws after the stack has been built.
                StateSaverAndLoader stateSaverAndLoader = StateSaverAndLoader.getServerState(Objects.requireNonNull(world.method_8503()));
                // The id is read back from the finished stack, so the registered UUID is exactly
                // the one stored on it.
                stateSaverAndLoader.addCurrentContractUUID(ContractDataComponent.fromContractData(ContractData.of(newContract)).contractId());

            }
        }
        return newContract;
    }

    /**
     * Draws random UUIDs and recurses until one is in neither `currentContracts` nor
     * `brokenContracts`. This gives ids that stay unique against both lists kept in the server
     * state.
     */
    private static UUID getValidContractId(class_1937 world) {
        UUID uuid = UUID.randomUUID();

        StateSaverAndLoader stateSaverAndLoader = StateSaverAndLoader.getServerState(Objects.requireNonNull(world.method_8503()));

        if (stateSaverAndLoader.currentContracts.contains(uuid)
         || stateSaverAndLoader.brokenContracts.contains(uuid)) {
            return getValidContractId(world);
        }

        return uuid;
    }

    @Override
    public class_1839 method_7853(class_1799 contract) {
        // Teleportation is the only type that gets `field_8953`. Every other type, DEBUG included,
        // gets `field_8952`.
        if (ContractData.of(contract).contractType == ContractType.Type.Teleportation)  {
            return class_1839.field_8953;
        } else {
            return class_1839.field_8952;
        }
    }

    @Override
    public boolean method_7838(class_1799 stack) {
        return super.method_7838(stack);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // Each offset is uniform in [-0.125, 0.125), since (random in [0,1) − 0.5) / 4 spans a
        // quarter block.
        double offsetX = (Math.random() - 0.5) / 4;
        double offsetY = (Math.random() - 0.5) / 4;
        double offsetZ = (Math.random() - 0.5) / 4;
        if (ContractData.of(stack).contractType == ContractType.Type.Teleportation) {
            class_8113.class_8122 teleportation_entity = teleportation_entities.get(user);
            world.method_8406(ModParticles.TELEPORTATION_PARTICLE, user.method_23317(), user.method_23318() + 1, user.method_23321(), offsetX, offsetY, offsetZ);

            // The circle is only present for this user on the side that spawned it in
            // `method_7836`. Without one, only the particle is emitted.
            if (teleportation_entity != null) {
                // The duration is 50, from `method_7881`. At 50 remaining ticks the scale is 2.0,
                // at 25 it is 0.1 + 1.9 × 0.5 = 1.05, and at 0 it is 0.1.
                teleportation_scale = ease(remainingUseTicks, method_7881(stack, user), 0.1f, 2.0f);

                Quaternionf baseRotation = new Quaternionf().rotateX((float) Math.toRadians(-90));

                // 180 / 50 = 3.6 degrees per tick, so the full 50 ticks turn the circle through
                // half a revolution.
                float spinSpeed = (180f / method_7881(stack, user));
                Quaternionf spinRotation = new Quaternionf().rotateZ((float) Math.toRadians(remainingUseTicks * spinSpeed));

                // X and Y are scaled by the reciprocal, so the circle gets larger as
                // `teleportation_scale` falls. At 2.0 they are 0.5, and at 0.1 they are 10. Z
                // stays at 1.
                class_4590 transformation = new class_4590(
                        new Vector3f(0, 0, 0),
                        new Quaternionf(baseRotation),
                        new Vector3f(1f / teleportation_scale, 1f / teleportation_scale, 1f),
                        new Quaternionf(spinRotation)
                );

                teleportation_entity.method_48849(transformation);
            }


        }
        super.method_7852(world, user, stack, remainingUseTicks);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 contract = user.method_5998(hand);

        if (ContractData.of(contract).contractType == ContractType.Type.Land) {
            if (world.field_9236) {
                return super.method_7836(world, user, hand);

            }
            // Only the server call by the user whose UUID equals the stored author goes on to pick
            // a block. The client and anyone else just get the superclass result.
            if (!(user.method_5667().equals(ContractData.of(contract).author))) {
                return super.method_7836(world, user, hand);
            }

            // The reach is the user's `field_47758` attribute value. A position is taken only when
            // the result is a block hit, so missing a block changes nothing.
            class_239 hit = user.method_5745(user.method_45325(class_5134.field_47758), 0, false);

            if (hit.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHit = (class_3965) hit;
                class_2338 pos = blockHit.method_17777();
                System.out.println("Player is looking at " + world.method_8320(pos) + " positioned at " + pos);

                ContractData data = ContractData.of(contract);
                // The box gets the contract id and the stored signer. Alternate calls on the same
                // player give first a corner, then a finished box.
                handleSelection(user, pos, ContractData.of(contract).contractId, data.signer);
            }

            return super.method_7836(world, user, hand);
        } else if (ContractData.of(contract).contractType == ContractType.Type.Trade) {
            if (world.field_9236) {
                return super.method_7836(world, user, hand);
            }
            // On the server only. The factory carries the contract data into the opened screen. If
            // the opened handler is a `TradeScreenHandler`, it is also given the data directly.
            TradeScreenFactory tradeScreenFactory = new TradeScreenFactory();

            tradeScreenFactory.setData(ContractData.of(contract));

            user.method_17355(tradeScreenFactory);

            if (user.field_7512 instanceof TradeScreenHandler) {
                ((TradeScreenHandler) user.field_7512).setContractData(
                        ContractData.of(contract)
                );
            }

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.TRADE_CONTRACT_OPENING, class_3419.field_15248, 10f, 1f);

            return class_1271.method_22427(contract);
        } else if (ContractData.of(contract).contractType == ContractType.Type.Teleportation) {
            if (!world.field_9236) {
                // Spawned only on the server. The client never adds an entry to
                // `teleportation_entities`, so the client-side tick and cleanup skip it.
                class_8113.class_8122 display = new class_8113.class_8122(class_1299.field_42456, world);

                class_1799 circleItemStack = class_1802.field_8077.method_7854();

                class_9280 customModelDataComponent = new class_9280(121202016);
                circleItemStack.method_57379(class_9334.field_49637, customModelDataComponent);

                display.method_48897(circleItemStack);

                // The circle is placed at the user's own coordinates, and that spot later becomes
                // the centre of the teleport sphere.
                display.method_23327(user.method_23317(), user.method_23318(), user.method_23321());

                // The initial scale is whatever the previous use left in `teleportation_scale`,
                // normally 0.1 after a cleanup. The next tick of `method_7852` replaces this
                // transform.
                class_4590 transformation = new class_4590(
                        new Vector3f(0, 0, 0),
                        new Quaternionf().rotationX((float) Math.toRadians(90)),
                        new Vector3f(teleportation_scale),
                        new Quaternionf()
                );

                display.method_48849(transformation);
                world.method_8649(display);
                // The spawned display is kept per user so that method_7852, method_7861 and
                // method_7840 can reach it.
                teleportation_entities.put(user, display);
                teleportation_scale = 1;

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.TELEPORT_WHISPERS, class_3419.field_15248, 0.3f, 1f);

            }

            // Held like a bow, but with no projectile to find.
            user.method_6019(hand);
            return class_1271.method_22428(contract);
        } else {
            return super.method_7836(world, user, hand);
        }
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // This fixed 50 is the duration used both by `ease` and by the spin speed in
        // `method_7852`.
        return 50;
    }
    @Override
    public Predicate<class_1799> method_19268() {
        // The predicate rejects every stack.
        return (stack) -> false;
    }



    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // A Life or Land contract held in creative also runs out its 50 ticks, with no circle.
        class_8113.class_8122 teleportation_entity = teleportation_entities.remove(user);
        // The entry is removed before this check, so a finished use never leaves a circle in the
        // map, even when the client or a missing circle falls through to super.
        if (world.field_9236 || teleportation_entity == null) {
            return super.method_7861(stack, world, user);
        }
        ContractData contractData = ContractData.of(stack);

        double radius = 3.5;
        // Taken before any entity moves, since the display itself may be in the sphere.
        class_243 circle = teleportation_entity.method_19538();
        class_2338 circleBlock = teleportation_entity.method_24515();
        // The box around the circle's block is grown by 3.5 and then filtered by squared distance
        // to the block centre, 3.5² = 12.25. An entity 3 blocks away passes (9), one 4 blocks away
        // does not (16).
        List<class_1297> sphere = world.method_8390(
                class_1297.class,
                new class_238(circleBlock).method_1014(radius),
                e -> e.method_5649(
                        circleBlock.method_10263() + 0.5,
                        circleBlock.method_10264() + 0.5,
                        circleBlock.method_10260() + 0.5
                ) <= radius * radius
        );
        world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14896, class_3419.field_15248, 0.1f, -2.0f);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_40971, class_3419.field_15248, 0.2f, -1.0f);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14879, class_3419.field_15248, 0.1f, -1.0f);

        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.TELEPORT_SUCCESS, class_3419.field_15248, 10f, 1f);

        class_1657 author = user.method_37908().method_18470(contractData.author);
        class_1657 signer = user.method_37908().method_18470(contractData.signer);

        // If either party cannot be found in this world, the circle goes and the stack is returned
        // without spending a use.
        if (signer == null || contractData.signer == null || author == null || contractData.author == null) {
            teleportation_entity.method_31472();
            return stack;
        }


        // These are identity tests on the looked-up players. A user who is both author and signer
        // runs both loops. A user who is neither moves nothing, yet still spends a use below.
        boolean isSigner = user == signer, isAuthor = user == author;
        if (world instanceof class_3218) {
            if (isSigner) {
                for (class_1297 entity : sphere) {
                    if (world instanceof class_3218 serverWorld) {
                        // The offset is circle minus entity, so the target is the partner's
                        // position plus the entity's horizontal offset from the circle. An entity
                        // 2 blocks east of the circle lands 2 blocks east of the partner, at the
                        // partner's own Y. Rotation is set to 0, 0 with no relative flags.
                        class_243 offset = circle.method_1020(entity.method_19538());
                        entity.method_48105(serverWorld, author.method_23317() - offset.method_10216(), author.method_23318(), author.method_23321() - offset.method_10215(), Set.of(), 0f, 0f);
                    }
                    // Any circle entity inside the sphere, this one included, is removed after it
                    // has been moved.
                    if (entity instanceof class_8113.class_8122) {
                        entity.method_31472();
                    }
                }
            }
            if (isAuthor) {
                for (class_1297 entity : sphere) {
                    if (world instanceof class_3218 serverWorld) {
                        class_243 offset = circle.method_1020(entity.method_19538());
                        entity.method_48105(serverWorld, signer.method_23317() - offset.method_10216(), signer.method_23318(), signer.method_23321() - offset.method_10215(), Set.of(), 0f, 0f);
                    }
                    if (entity instanceof class_8113.class_8122) {
                        entity.method_31472();
                    }
                }
            }
            // `USES` is read with a default of 0. Starting from 2, the second completed teleport
            // brings it to 0 and the stack is shrunk by one.
            int uses = stack.method_57825(ModComponents.USES, 0);
            stack.method_57379(ModComponents.USES, uses - 1);
            if (teleportation_entity != null) {
                teleportation_entity.method_31472();
                teleportation_scale = 0.1f;
                teleportation_entity = null;
            }

            if (uses - 1 == 0) {
                stack.method_7934(1);
                return super.method_7861(stack, world, user);
            }
        }
        // Reached when the world is not a `class_3218`, or when uses remain, so the circle is
        // still removed and the scale reset.
        if (teleportation_entity != null) {
            teleportation_entity.method_31472();
            teleportation_scale = 0.1f;
            teleportation_entity = null;
        }
        return super.method_7861(stack, world, user);
    }
    @Override
    public int method_31569(class_1799 stack) {
        // This value is fixed and does not follow `USES`.
        return 6;
    }

    @Override
    public int method_31571(class_1799 stack) {
        return 0xFFFFFF00;
    }
    @Override
    public boolean method_31567(class_1799 stack) {
        // Returns false only when `USES` is exactly 2. A stack without the component reads 0 and
        // returns true.
        return !(stack.method_57825(ModComponents.USES, 0) == 2);
    }
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Runs on the server only, matching where `method_7836` stored circles. It drops this
        // user's circle and resets the shared scale.
        if (world.field_9236) return;
        ContractData data = ContractData.of(stack);
        if (data.contractType == ContractType.Type.Teleportation) {
            class_8113.class_8122 teleportation_entity = teleportation_entities.remove(user);
            teleportation_entity.method_31472();
            teleportation_scale = 0.1f;
            teleportation_entity = null;
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        ContractData data = ContractData.of(stack);
        // Both parties are looked up by UUID in this world before the entity check, and either may
        // be null.
        class_1657 author = world.method_18470(data.author);
        class_1657 signer = world.method_18470(data.signer);

        if (entity instanceof class_3222 player) {
            StateSaverAndLoader serverState =
                    StateSaverAndLoader.getServerState(Objects.requireNonNull(entity.method_5682()));

            // A match in `brokenContracts` gives a Life holder the `LIFE_CONTRACT_BROKEN` effect
            // with 99999 as its second argument. Shrinking by `Integer.MAX_VALUE` empties the
            // stack whatever its count.
            for (UUID uuid: serverState.brokenContracts) {
                if (data.contractId.equals(uuid)) {
                    if (data.contractType == ContractType.Type.Life) player.method_6092(new class_1293(ModStatusEffects.LIFE_CONTRACT_BROKEN, 99999));
                    stack.method_7934(Integer.MAX_VALUE);
                }
            }

            // An id absent from `currentContracts` removes the modifier from the holder only.
            // While the id is current, each call re-adds it to whichever Life parties are in this
            // world, and the helper's presence check keeps that from stacking.
            if (!serverState.currentContracts.contains(data.contractId)) {
                if (data.contractType == ContractType.Type.Life) removeAttributeModifier(player);

                stack.method_7934(Integer.MAX_VALUE);

            } else {
                if (author != null && data.contractType == ContractType.Type.Life) addAttributeModifier(author);
                if (signer != null && data.contractType == ContractType.Type.Life) addAttributeModifier(signer);
            }


        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * Corners are paired in call order: the first call stores `pos`, and the second removes it and
     * builds the box with a fresh random box id. The packet goes only to a server player, and the
     * box is saved under the calling player's UUID. `method_5682` must be non-null or
     * `requireNonNull` throws.
     */
    public static void handleSelection(class_1657 player, class_2338 pos, UUID contractId, UUID signer) {
        UUID id = player.method_5667();

        StateSaverAndLoader serverState =
                StateSaverAndLoader.getServerState(Objects.requireNonNull(player.method_5682()));

        if (!selectedPositions.containsKey(id)) {
            selectedPositions.put(id, pos);
            player.method_7353(class_2561.method_43470("§aFirst position set: " + pos.method_23854()), false);
        } else {
            class_2338 pos1 = selectedPositions.remove(id);
            class_2338 pos2 = pos;

            UUID boxId = UUID.randomUUID();

            if (player instanceof class_3222 serverPlayer) {
                ServerPlayNetworking.send(serverPlayer, new UpdateLandContractBox(
                        pos1,
                        pos2,
                        contractId,
                        boxId,
                        false,
                        LandContractBoxAction.ADD
                ));
            }

            serverState.addLandContract(new LandContractBox(pos1, pos2, player.method_5667(), contractId, boxId, signer));

            player.method_7353(class_2561.method_43470("§bBox created."), false);
        }
    }

    /**
     * Smoothstep of t/duration, x²(3 − 2x), blended from start to end and clamped to [0, end].
     * With t = 25 and duration = 50, x = 0.5 and eased = 0.25 × 2 = 0.5.
     */
    float ease(int t, int duration, float start, float end) {
        float x = (float) t / duration;
        float eased = x*x*(3-2*x);
        return Math.clamp(start + (end - start) * eased, 0, end);
    }
    private final float maxScale = 4;

    /**
     * A player without this attribute makes `requireNonNull` throw. The `method_6196` check keeps
     * a second call from adding a duplicate.
     */
    public static void addAttributeModifier(class_1657 player) {
        if (player == null) return;
        class_1324 maxHealthAttributes = Objects.requireNonNull(player.method_5996(class_5134.field_23716));
        if (!maxHealthAttributes.method_6196(MAX_HEALTH_MODIFIER)) {
            maxHealthAttributes.method_26837(new class_1322(MAX_HEALTH_MODIFIER, 1d, class_1322.class_1323.field_6331));
        }
    }

    /**
     * Unlike `addAttributeModifier`, a missing attribute or a missing modifier simply returns.
     */
    public static void removeAttributeModifier(class_1657 player) {
        if (player == null) return;
        class_1324 maxHealthAttributes = player.method_5996(class_5134.field_23716);
        if (maxHealthAttributes == null) return;
        if (maxHealthAttributes.method_6196(MAX_HEALTH_MODIFIER)) {
            maxHealthAttributes.method_6200(MAX_HEALTH_MODIFIER);
        }
    }

    @Override
    public String method_7866(class_1799 stack) {
        ContractData contractData = ContractData.of(stack);
        // The key is built under the "contractual" namespace from the type's `method_15434` value
        // plus "_contract", so each contract type gets its own name key.
        class_2960 identifier = class_2960.method_60655("contractual", contractData.contractType.method_15434() + "_contract");
        return class_156.method_646("item", identifier);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        ContractData contractData = ContractData.of(stack);

        // Author and signer names come straight from the raw component, so a stack without
        // `CONTRACT_DATA` throws here. With `field_41071` the three UUIDs are also listed after a
        // blank line.
        tooltip.add(class_2561.method_43469("item.contractual.signed_contract.tooltip.author", Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).authorName()));
        tooltip.add(class_2561.method_43469("item.contractual.signed_contract.tooltip.signer", Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).signerName()));

        if (type == class_1836.field_41071) {
            tooltip.add(class_2561.method_43470(" "));
            tooltip.add(class_2561.method_43470("Contract UUID: " + contractData.contractId).method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Contract Author UUID: " + contractData.author).method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Contract Signer UUID: " + contractData.signer).method_27692(class_124.field_1080));
        }


        super.method_7851(stack, context, tooltip, type);
    }

}
