/*
 * Counts down per-box visibility on the client. setTimer starts or restarts a countdown for a box
 * id. Each client end tick lowers every countdown, and at zero it switches the matching entry in
 * ContractualClient.renderedLandContractBoxes off and drops the timer. One shared INSTANCE holds
 * the list, and register must hook it into the tick event or the countdowns never run.
 */
package net.melvotor.contractual;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.melvotor.contractual.render.ModRenderLayers;

@Environment(EnvType.CLIENT)
public class LandContractBoxTimer implements ClientTickEvents.EndTick {
    public static final LandContractBoxTimer INSTANCE = new LandContractBoxTimer();

    @Environment(EnvType.CLIENT)
    private static class ContractTimer {
        long ticks;
        UUID boxId;

        ContractTimer(long ticks, UUID boxUUID) {
            this.ticks = ticks;
            this.boxId = boxUUID;
        }
    }

    private final List<ContractTimer> timers = new ArrayList<>();

    /**
     * Keeps at most one timer per box id: an existing timer is reset, not duplicated, so calling
     * setTimer(40, id) every frame holds it at 40.
     */
    public void setTimer(long ticks, UUID boxUUID) {
        for (ContractTimer timer : timers) {
            if (timer.boxId.equals(boxUUID)) {
                timer.ticks = ticks;
                return;
            }
        }
        timers.add(new ContractTimer(ticks, boxUUID));
    }

    @Override
    public void onEndTick(class_310 client) {
        // Walks backwards so removing index i does not shift entries not yet visited. A timer set
        // to 40 ends on the 40th tick after its last reset; one set to 0 or less ends on the next
        // tick.
        for (int i = timers.size() - 1; i >= 0; i--) {
            ContractTimer timer = timers.get(i);
            timer.ticks--;

            if (timer.ticks <= 0) {
                ModRenderLayers.RenderBox rendered =
                        ContractualClient.renderedLandContractBoxes.get(timer.boxId);
                if (rendered != null) rendered.setRendering(false);
                timers.remove(i);
            }
        }
    }

    /**
     * Hides the box and removes all timers for this id at once, without waiting for the countdown.
     */
    public void clearTimersFor(UUID uuid) {
        for (int i = timers.size() - 1; i >= 0; i--) {
            ContractTimer timer = timers.get(i);
            if (timer.boxId.equals(uuid)) {
                ModRenderLayers.RenderBox rendered =
                        ContractualClient.renderedLandContractBoxes.get(timer.boxId);

                if (rendered != null) rendered.setRendering(false);
                timers.remove(i);
            }
        }
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(INSTANCE);
    }
}
