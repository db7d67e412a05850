/*
 * Adds contract rules to class_1542 entities. The collision hook stops any player other than the
 * UUID in field_7200 from picking up a Life contract. The tick hook handles SIGNED_CONTRACT stacks
 * only. It first returns the stack to the class_3222 in field_46653 when the method_24921 entity
 * is the contract's signer or author and is not within 32 blocks. Then, if the entity sits inside
 * a class_2358 block, it rescinds the contract according to its type. Rescission triggers
 * BREAK_CONTRACT, messages the involved players and removes the contract entity.
 */
package net.melvotor.contractual.mixin;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2358;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.melvotor.contractual.StateSaverAndLoader;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.datagen.criterion.ModCriteria;
import net.melvotor.contractual.effect.ModStatusEffects;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.item.custom.SignedContract;
import net.melvotor.contractual.util.ContractData;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {
    

    /**
     * Read by the tick hook in two roles: as the server player who gets the returned stack, and as
     * the player who is penalized and messaged on rescission. It is only used when it is a
     * class_1657 or class_3222, so any other entity here disables both paths.
     */
    @Shadow
    @Nullable
    private class_1297 field_46653;

    @Shadow
    public abstract class_1799 method_6983();

    /**
     * Compared against the colliding player's method_5667 UUID; null means no pickup restriction.
     */
    @Shadow @Nullable private UUID field_7200;

    @Shadow
    @Nullable
    public abstract class_1297 method_24921();


    /**
     * Runs before the vanilla collision logic, and cancelling skips that logic for this player.
     * Example: a Life contract with field_7200 = A cancels for player B and proceeds for player A.
     * Other types never cancel.
     */
    @Inject(at = @At("HEAD"), method = "method_5694", cancellable = true)
    private void onPlayerCollision(class_1657 player, CallbackInfo ci) {
        var contractData = ContractData.of(this.method_6983());

        // With no recorded UUID there is nothing to compare against, so every player gets the
        // normal behaviour.
        if (this.field_7200 == null) return;

        if (contractData.contractType == ContractType.Type.Life && !this.field_7200.equals(player.method_5667())) ci.cancel();
    }

    /**
     * Runs at the start of each tick of every item entity and never cancels ci, so vanilla ticking
     * always follows. Anything that is not a signed contract returns at the first check.
     */
    @Inject(method = "method_5773", at = @At("HEAD"), cancellable = true)
    private void tick(CallbackInfo ci) {
        if (this.method_6983().method_7909() != ModItems.SIGNED_CONTRACT) return;

        

        var itemEntity = (class_1542)(Object)this;
        var contractData = ContractData.of(this.method_6983());

        // Shared by the distance test and by the block lookup below.
        var blockPos = itemEntity.method_24515();
        // Far from its owner, the contract goes back to the thrower's inventory when it fits there
        if (
            this.method_24921() != null &&
            (this.method_24921().method_5667().equals(contractData.signer) || this.method_24921().method_5667().equals(contractData.author)) &&
            !blockPos.method_19769(this.method_24921().method_19538(), 32) &&
                field_46653 instanceof class_3222 serverPlayerEntity
        ) {
            // The inventory call takes items out of the stack itself, which is why emptiness is
            // checked next. If only part fits, the entity keeps the rest and the block checks
            // below still run on it.
            serverPlayerEntity.method_31548().method_7394(itemEntity.method_6983());

            if (itemEntity.method_6983().method_7960()) {
                itemEntity.method_31472();
                return;
            }
        }

        // The block at the entity's own position decides rescission, so the entity must be inside
        // the block, not just touching it.
        class_2248 contractBlock = (itemEntity.method_37908().method_8320(blockPos).method_26204());

        if(contractBlock instanceof class_2358) {
            class_243 blockCenter = class_243.method_24953(blockPos);

            // Exactly one block cube around the centre. Example: blockPos (10, 64, -3) gives
            // centre (10.5, 64.5, -2.5) and a box from (10, 64, -3) to (11, 65, -2).
            class_238 aoe = new class_238(
                    blockCenter.field_1352 - 0.5D,
                    blockCenter.field_1351 - 0.5D,
                    blockCenter.field_1350 - 0.5D,
                    blockCenter.field_1352 + 0.5D,
                    blockCenter.field_1351 + 0.5D,
                    blockCenter.field_1350 + 0.5D
            );

            // Other item entities overlapping that cube, excluding this one; only the Life and
            // Land branches look at them.
            var itemsNearby = itemEntity.method_37908().method_8390(class_1297.class, aoe, entity -> entity instanceof class_1542 && entity != itemEntity);

            // Life rescission needs a nearby class_1802.field_8477 stack and a player in
            // field_46653. If either is missing, the loop finds no match and nothing is consumed
            // this tick.
            if(contractData.contractType == ContractType.Type.Life) {
                for(class_1297 entity : itemsNearby) {
                    if(entity instanceof class_1542 itemEntityTwo) {
                        var stack = itemEntityTwo.method_6983();

                        // The item match and the player thrower are tested together, so a matching
                        // stack with no player thrower is passed over and the scan continues.
                        if(stack.method_7909() == class_1802.field_8477 && this.field_46653 instanceof class_1309 livingEntity && livingEntity instanceof class_1657 playerEntity) {
                            // Grant advancement criterion
                            if(playerEntity instanceof class_3222 serverPlayerEntity) {
                                ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                            }

                            System.out.println("PlAYER: " + playerEntity);

                            SignedContract.removeAttributeModifier(playerEntity);

                            // 1200 * 30 = 36000 ticks, which is 30 minutes at 20 ticks per second.
                            // RESCISSION gets amplifier 2, while UNCONTRACTABLE gets the same
                            // duration with the default amplifier.
                            playerEntity.method_6092(new class_1293(ModStatusEffects.RESCISSION, 1200 * 30, 2));
                            playerEntity.method_6092(new class_1293(ModStatusEffects.UNCONTRACTABLE, 1200 * 30));

                            playerEntity.method_7353(class_2561.method_43471("message.contractual.life_contract_rescinded"), true /*Send in action bar*/);

                            // The UUID check keeps the thrower, who was already triggered and
                            // messaged above, from being handled twice. The lookup goes through
                            // the thrower's world, and a null result skips the notice.
                            if(contractData.signer != null && !contractData.signer.equals(livingEntity.method_5667())) {
                                var signer = livingEntity.method_37908().method_18470(contractData.signer);
                                if(signer != null) {
                                    // Grant advancement criterion
                                    if(signer instanceof class_3222 serverPlayerEntity) {
                                        ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                                    }

                                    signer.method_7353(class_2561.method_43471("message.contractual.life_contract_rescinded"), true /*Send in action bar*/);
                                }
                            }

                            if(contractData.author != null && !contractData.author.equals(livingEntity.method_5667())) {
                                var author = livingEntity.method_37908().method_18470(contractData.author);
                                if(author != null) {
                                    // Grant advancement criterion
                                    if(author instanceof class_3222 serverPlayerEntity) {
                                        ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                                    }

                                    author.method_7353(class_2561.method_43471("message.contractual.life_contract_rescinded"), true /*Send in action bar*/);
                                }
                            }

                            // Only the first matching nearby stack is used, losing one item.
                            stack.method_7934(1);

                            // Removing the contract together with the break means at most one
                            // nearby stack is used per contract.
                            itemEntity.method_31472();
                            break;
                        }
                    }
                }
            } else if(contractData.contractType == ContractType.Type.Land) {
                // Unlike Life, a match on the item alone is enough to consume it and remove the
                // contract. Penalties, messages and the state update inside need a player thrower.
                for(class_1297 entity : itemsNearby) {
                    if(entity instanceof class_1542 itemEntityTwo) {
                        var stack = itemEntityTwo.method_6983();

                        if(stack.method_7909() == class_1802.field_8695) {
                            if(this.field_46653 instanceof class_1309 livingEntity && livingEntity instanceof class_1657 playerEntity) {
                                // Grant advancement criterion
                                if(playerEntity instanceof class_3222 serverPlayerEntity) {
                                    ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                                }

                                // 1200 * 10 = 12000 ticks, which is 10 minutes, both effects with
                                // the default amplifier.
                                livingEntity.method_6092(new class_1293(ModStatusEffects.RESCISSION, 1200 * 10));
                                livingEntity.method_6092(new class_1293(ModStatusEffects.UNCONTRACTABLE, 1200 * 10));

                                playerEntity.method_7353(class_2561.method_43469("message.contractual.land_contract_rescinded", livingEntity.method_5477()), true /*Send in action bar*/);

                                // Objects.requireNonNull throws if the player has no server. Land
                                // contracts with this id are then removed from the shared state,
                                // using the method_30002 world from that server.
                                StateSaverAndLoader serverState = StateSaverAndLoader.getServerState(Objects.requireNonNull(playerEntity.method_5682()));
                                serverState.removeLandContractsWithId(contractData.contractId, playerEntity.method_5682().method_30002());

                                if(contractData.signer != null && !contractData.signer.equals(livingEntity.method_5667())) {
                                    var signer = livingEntity.method_37908().method_18470(contractData.signer);
                                    if(signer != null) {
                                        // Grant advancement criterion
                                        if(signer instanceof class_3222 serverPlayerEntity) {
                                            ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                                        }

                                        signer.method_7353(class_2561.method_43469("message.contractual.land_contract_rescinded", livingEntity.method_5477()), true /*Send in action bar*/);
                                    }
                                }

                                if(contractData.author != null && !contractData.author.equals(livingEntity.method_5667())) {
                                    var author = livingEntity.method_37908().method_18470(contractData.author);
                                    if(author != null) {
                                        // Grant advancement criterion
                                        if(author instanceof class_3222 serverPlayerEntity) {
                                            ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                                        }

                                        author.method_7353(class_2561.method_43469("message.contractual.land_contract_rescinded", livingEntity.method_5477()), true /*Send in action bar*/);
                                    }
                                }
                            }

                            // Runs whether or not a player thrower was found, so the item and
                            // contract are consumed either way.
                            stack.method_7934(1);

                            itemEntity.method_31472();
                            break;
                        }
                    }
                }
            } else if(contractData.contractType == ContractType.Type.Teleportation) {
                // Teleportation needs no nearby item: the contract is consumed as soon as it is in
                // the block, and only the messages and criteria depend on a player thrower.
                if(this.field_46653 instanceof class_1309 livingEntity && livingEntity instanceof class_1657 playerEntity) {
                    // Grant advancement criterion
                    if(playerEntity instanceof class_3222 serverPlayerEntity) {
                        ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                    }

                    playerEntity.method_7353(class_2561.method_43469("message.contractual.teleport_contract_rescinded", livingEntity.method_5477()), true /*Send in action bar*/);

                    if(contractData.signer != null && !contractData.signer.equals(livingEntity.method_5667())) {
                        var signer = livingEntity.method_37908().method_18470(contractData.signer);
                        if(signer != null) {
                            // Grant advancement criterion
                            if(signer instanceof class_3222 serverPlayerEntity) {
                                ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                            }

                            signer.method_7353(class_2561.method_43469("message.contractual.teleport_contract_rescinded", livingEntity.method_5477()), true /*Send in action bar*/);
                        }
                    }

                    if(contractData.author != null && !contractData.author.equals(livingEntity.method_5667())) {
                        var author = livingEntity.method_37908().method_18470(contractData.author);
                        if(author != null) {
                            // Grant advancement criterion
                            if(author instanceof class_3222 serverPlayerEntity) {
                                ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                            }

                            author.method_7353(class_2561.method_43469("message.contractual.teleport_contract_rescinded", livingEntity.method_5477()), true /*Send in action bar*/);
                        }
                    }
                }

                // Takes one item from the contract stack before discarding the entity.
                itemEntity.method_6983().method_7934(1);
                itemEntity.method_31472();
            } else if(contractData.contractType == ContractType.Type.Trade) {
                // Same flow as Teleportation, with the trade message key.
                if(this.field_46653 instanceof class_1309 livingEntity && livingEntity instanceof class_1657 playerEntity) {
                    // Grant advancement criterion
                    if(playerEntity instanceof class_3222 serverPlayerEntity) {
                        ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                    }

                    playerEntity.method_7353(class_2561.method_43469("message.contractual.trade_contract_rescinded", livingEntity.method_5477()), true /*Send in action bar*/);

                    if(contractData.signer != null && !contractData.signer.equals(livingEntity.method_5667())) {
                        var signer = livingEntity.method_37908().method_18470(contractData.signer);
                        if(signer != null) {
                            // Grant advancement criterion
                            if(signer instanceof class_3222 serverPlayerEntity) {
                                ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                            }

                            signer.method_7353(class_2561.method_43469("message.contractual.trade_contract_rescinded", livingEntity.method_5477()), true /*Send in action bar*/);
                        }
                    }

                    if(contractData.author != null && !contractData.author.equals(livingEntity.method_5667())) {
                        var author = livingEntity.method_37908().method_18470(contractData.author);
                        if(author != null) {
                            // Grant advancement criterion
                            if(author instanceof class_3222 serverPlayerEntity) {
                                ModCriteria.BREAK_CONTRACT.trigger(serverPlayerEntity, contractData.contractId);
                            }

                            author.method_7353(class_2561.method_43469("message.contractual.trade_contract_rescinded", livingEntity.method_5477()), true /*Send in action bar*/);
                        }
                    }
                }

                itemEntity.method_6983().method_7934(1);
                itemEntity.method_31472();
            }
        }
    }
}
