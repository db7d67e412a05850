// Stand-in for Minecraft's MinecraftClient (net.minecraft.client.MinecraftClient), by its intermediary name: one client, run on the calling thread.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import standin.RecordingBuffers;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    private final class_374 toastManager = new class_374(this);
    private final class_1144 soundManager = new class_1144();
    private final class_9779 tickCounter = new class_9779();
    private class_634 networkHandler;
    public class_437 currentScreen;
    public int scaledWidth = 427, scaledHeight = 240;

    public static class_310 method_1551() { return INSTANCE; }

    public class_374 method_1566() { return toastManager; }

    public class_1144 method_1483() { return soundManager; }

    public class_9779 method_60646() { return tickCounter; }

    /** The game loop; here one pass of it: a tick and a frame. */
    public void method_1514() {
        tick();
        render();
    }

    /** Runs the task on the client thread, which is the calling one. */
    public void execute(Runnable task) { task.run(); }

    public void tick() {
        if (field_1687 != null) field_1687.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Joins the server as the given profile: a new client world holding a new client player. */
    public class_746 join(GameProfile profile) {
        disconnect();
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, profile);
        field_1687.method_8649(field_1724);
        networkHandler = new class_634();
        return field_1724;
    }

    public void disconnect() {
        if (networkHandler == null) return;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        networkHandler = null;
        field_1724 = null;
        field_1687 = null;
        currentScreen = null;
    }

    public boolean isConnectedAs(class_1657 player) {
        return field_1724 != null && field_1724.method_5667().equals(player.method_5667());
    }

    public void setScreen(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, scaledWidth, scaledHeight);
    }

    /** One frame of the GUI: the open screen, then the toasts; returns what was drawn. */
    public class_332 render() {
        class_332 context = new class_332();
        if (currentScreen != null) currentScreen.render(context, 0, 0, tickCounter.method_60637(false));
        toastManager.draw(context);
        return context;
    }

    /** Renders the world from the camera position: fires AFTER_TRANSLUCENT and returns what each layer was given. */
    public RecordingBuffers renderWorld(class_243 cameraPos) {
        RecordingBuffers buffers = new RecordingBuffers();
        class_4587 matrices = new class_4587();
        if (field_1687 != null)
            WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext(matrices, new class_4184(cameraPos), buffers, field_1687, tickCounter));
        if (!matrices.isEmpty()) throw new IllegalStateException("Pose stack not empty");
        buffers.end();
        return buffers;
    }
}
