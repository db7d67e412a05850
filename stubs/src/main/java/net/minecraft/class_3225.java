// Stand-in for Minecraft's ServerPlayerInteractionManager (net.minecraft.server.network.ServerPlayerInteractionManager), by its intermediary name.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /** Using a block: Fabric's UseBlockCallback first; no vanilla block of the stand-in acts on use. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        return UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
    }

    /** Using the held item in the air, as the use key does. */
    public class_1269 interactItem(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (player.method_7357().isCoolingDown(stack.method_7909())) return class_1269.field_5811;
        int count = stack.getCount();
        class_1271<class_1799> result = stack.use(world, player, hand);
        class_1799 after = result.value();
        if (after == stack && after.getCount() == count && after.getMaxUseTime(player) <= 0) return result.result();
        if (result.result() == class_1269.field_5814 && after.getMaxUseTime(player) > 0 && !player.method_6115()) return result.result();
        if (after != stack) player.setStackInHand(hand, after);
        if (after.method_7960()) player.setStackInHand(hand, class_1799.field_8037);
        return result.result();
    }

    /** Breaking a block: Fabric's PlayerBlockBreakEvents.BEFORE may cancel it, else it becomes air. */
    public boolean tryBreakBlock(class_2338 pos) {
        class_1937 world = field_14008.method_37908();
        class_2680 state = world.method_8320(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, field_14008, pos, state, null)) return false;
        return world.method_8501(pos, class_2246.field_10124.method_9564());
    }
}
