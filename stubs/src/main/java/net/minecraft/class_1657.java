// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity), by its intermediary name.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 itemCooldownManager = new class_1796();
    public final class_1703 field_7498;
    public class_1703 field_7512;
    /** What the player was sent, in order: the text and whether it went to the action bar. */
    public final List<Message> messages = new ArrayList<>();
    /** The crafted statistic: how many of each item this player crafted. */
    private boolean creative;
    private int screenHandlerSyncId;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
        setUuid(profile.getId());
        method_23327(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        this.yaw = yaw;
        addAttribute(class_5134.field_47758);
        this.field_7498 = new class_1723(inventory);
        this.field_7512 = field_7498;
    }

    public GameProfile getGameProfile() { return profile; }

    public class_1661 method_31548() { return inventory; }

    public class_1796 method_7357() { return itemCooldownManager; }

    public boolean isInCreativeMode() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }

    public void method_7353(class_2561 message, boolean overlay) {
        // The overlay flag is dropped and only the text is kept, whereas Minecraft's server player
        // shows an overlay message on the action bar.
        messages.add(new Message(message));
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.getMainHandStack() : inventory.offHand.getFirst();
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.main.set(inventory.selectedSlot, stack);
        else inventory.offHand.set(0, stack);
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    /** Throws the stack from the eyes along the look direction, the thrower kept when retainOwnership. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), getEyeY() - 0.3, method_23321(), stack);
        item.setPickupDelay(40);
        if (retainOwnership) item.setThrower(this);
        // The throw has no random spread here, unlike Minecraft, which adds a small random offset
        // to the velocity.
        item.setVelocity(getRotationVector().multiply(0.3).add(0, 0.1, 0));
        method_37908().method_8649(item);
        return item;
    }

    /** The projectile the held weapon would use: held or carried, else an arrow in creative. */
    public class_1799 getProjectileType(class_1799 weapon) {
        if (!(weapon.method_7909() instanceof class_1753 bow)) return class_1799.field_8037;
        for (class_1268 hand : class_1268.values()) if (bow.method_19268().test(method_5998(hand))) return method_5998(hand);
        for (int i = 0; i < inventory.method_5439(); i++) if (bow.method_19268().test(inventory.method_5438(i))) return inventory.method_5438(i);
        return creative ? new class_1799(class_1802.ARROW) : class_1799.field_8037;
    }

    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != field_7498) closeHandledScreen();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        return OptionalInt.of(screenHandlerSyncId);
    }

    public void closeHandledScreen() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    @Override
    protected void dropInventory() {
        inventory.dropAll();
    }

    @Override
    public void method_5773() {
        itemCooldownManager.update();
        inventory.updateItems();
        if (!isDead()) {
            // The pickup box grows by 1 on every axis here; Minecraft grows it by only 0.5
            // vertically and skips this step for spectators.
            class_238 reach = getBoundingBox().method_1014(1.0);
            for (class_1297 entity : method_37908().method_8390(class_1297.class, reach, e -> e != this && !e.isRemoved())) entity.method_5694(this);
        }
        super.method_5773();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("creative", creative);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        creative = nbt.method_10577("creative");
    }

    public record Message(class_2561 text) {
    }
}
