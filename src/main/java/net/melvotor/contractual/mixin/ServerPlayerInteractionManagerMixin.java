/*
 * Lets a player trim a lit candle block with a held item before the original use-on-block logic
 * runs. The item's class is checked, then the targeted block's class, then the block's lit flag,
 * and any failing check returns early. On success it plays a sound from the player's position,
 * fires the SHAVE_CANDLE criterion, spawns wax shavings at the hit point, damages the item in the
 * used hand by one and removes one candle. getStackFromCandle chooses the shavings from the block.
 * The callback is never cancelled, so the original method still runs afterwards.
 */
package net.melvotor.contractual.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1820;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_5544;
import net.melvotor.contractual.datagen.criterion.ModCriteria;
import net.melvotor.contractual.item.ModItems;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class ServerPlayerInteractionManagerMixin {
    @Shadow @Final protected class_3222 field_14008;

    @Inject(method = "method_14262", at = @At("HEAD"), cancellable = true)
    void tryShearCandle(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        if (world.field_9236) { return; }


        if (stack.method_7909() instanceof class_1820) {
            class_2680 blockState = world.method_8320(hitResult.method_17777());

            // Every block that is not a candle block ends the injection here. The pattern variable
            // candleBlock is what getStackFromCandle is later matched against.
            if (!(blockState.method_26204() instanceof class_5544 candleBlock)) {
                return;
            }

            boolean lit = blockState.method_11654(class_5544.field_27175);


            if (!lit) {
                return;
            }

            // The candle count is read before anything is spawned because it decides at the end
            // whether the block shrinks or is removed.
            int candles = blockState.method_11654(class_5544.field_27174);

            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_20611, class_3419.field_15248, 20.0F, 0.5F);
            ModCriteria.SHAVE_CANDLE.trigger(player);

            // The drop appears at the exact hit position, not at the block's centre. It carries
            // the stack from getStackFromCandle, so an unmapped candle block yields an entity
            // built from the empty-stack constant.
            class_1542 seal = new class_1542(world, hitResult.method_17784().method_10216(), hitResult.method_17784().method_10214(),
                    hitResult.method_17784().method_10215(), getStackFromCandle(candleBlock).method_46651(2));

            world.method_8649(seal);

            // The slot argument comes from the hand: the field_5808 hand maps to field_6173, and
            // any other hand maps to field_6171.
            player.method_5998(hand).method_7970(1, player, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);

            // Example: a block of one candle gives 0, so the block becomes the default state of
            // field_10124. A block of three becomes an unlit block of two.
            if (candles - 1 <= 0) {
                world.method_8501(hitResult.method_17777(), class_2246.field_10124.method_9564());
            } else {
                world.method_8501(hitResult.method_17777(), blockState.method_11657(class_5544.field_27175, false).method_11657(class_5544.field_27174, candles - 1));
            }

        }


    }

    @Unique
    class_1799 getStackFromCandle(class_2248 block) {
        if (block == class_2246.field_27140) { return ModItems.RED_WAX_SHAVINGS.method_7854(); }
        if (block == class_2246.field_27110) { return ModItems.PURPLE_WAX_SHAVINGS.method_7854(); }
        if (block == class_2246.field_27104) { return ModItems.YELLOW_WAX_SHAVINGS.method_7854(); }
        if (block == class_2246.field_27113) { return ModItems.GREEN_WAX_SHAVINGS.method_7854(); }

        return class_1799.field_8037;
    }


}
