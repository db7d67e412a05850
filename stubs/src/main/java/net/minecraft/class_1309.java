// Stand-in for Minecraft's LivingEntity (net.minecraft.entity.LivingEntity), by its intermediary name.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health;
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;
    private int timeUntilRegen;
    private float lastDamageTaken;
    protected boolean dead;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        // Only max health is registered here; Minecraft fills the container from the entity type's
        // default attributes.
        attributes.put(class_5134.field_23716, new class_1324(class_5134.field_23716.comp_349()));
        health = getMaxHealth();
    }

    protected void addAttribute(class_6880<class_1320> attribute) {
        attributes.put(attribute, new class_1324(attribute.comp_349()));
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

    public double method_45325(class_6880<class_1320> attribute) {
        class_1324 instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.method_55840());
        return instance.getValue();
    }

    public float getMaxHealth() { return (float) method_45325(class_5134.field_23716); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.clamp(health, 0.0F, getMaxHealth()); }

    public boolean isDead() { return health <= 0.0F; }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public class_1293 getStatusEffect(class_6880<class_1291> effect) { return effects.get(effect); }

    public Collection<class_1293> method_6026() { return effects.values(); }

    public boolean method_6092(class_1293 effect) {
        class_1293 existing = effects.get(effect.method_5579());
        if (existing == null) {
            effects.put(effect.method_5579(), effect);
            effect.method_5579().comp_349().onApplied(this, effect.method_5578());
            return true;
        }
        if (!existing.upgrade(effect)) return false;
        existing.method_5579().comp_349().onRemoved(this);
        existing.method_5579().comp_349().onApplied(this, existing.method_5578());
        return true;
    }

    public boolean method_6012() {
        if (method_37908().field_9236) return false;
        boolean any = !effects.isEmpty();
        List<class_1293> removed = new ArrayList<>(effects.values());
        effects.clear();
        removed.forEach(e -> e.method_5579().comp_349().onRemoved(this));
        return any;
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || isDead()) return false;
        // Unlike Minecraft, no armor, resistance, absorption or invulnerability reduces the amount
        // here.
        if (timeUntilRegen > 10) {
            if (amount <= lastDamageTaken) return false;
            setHealth(health - (amount - lastDamageTaken));
        } else {
            timeUntilRegen = 20;
            setHealth(health - amount);
        }
        lastDamageTaken = amount;
        if (isDead()) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        if (isRemoved() || dead) return;
        dead = true;
        dropInventory();
    }

    protected void dropInventory() {}

    public abstract class_1799 method_5998(class_1268 hand);

    public abstract void setStackInHand(class_1268 hand, class_1799 stack);

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_1799 method_6079() { return method_5998(class_1268.OFF_HAND); }

    public class_1799 method_6030() { return activeItemStack; }

    public boolean method_6115() { return !activeItemStack.method_7960(); }

    public int method_6048() { return method_6115() ? activeItemStack.getMaxUseTime(this) - itemUseTimeLeft : 0; }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItemStack = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.getMaxUseTime(this);
    }

    /** Releasing the use key: the item's onStoppedUsing with the ticks left, then the use ends. */
    public void stopUsingItem() {
        // Unlike Minecraft, items used on release get no extra tick of use before the use ends.
        if (!activeItemStack.method_7960()) activeItemStack.method_7909().method_7840(activeItemStack, method_37908(), this, itemUseTimeLeft);
        clearActiveItem();
    }

    public void clearActiveItem() {
        activeItemStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (timeUntilRegen > 0) timeUntilRegen--;
        tickStatusEffects();
        tickActiveItemStack();
        if (health > getMaxHealth()) setHealth(getMaxHealth());
    }

    private void tickStatusEffects() {
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            if (!effect.update(this) && !method_37908().field_9236 && effects.get(effect.method_5579()) == effect) {
                effects.remove(effect.method_5579());
                effect.method_5579().comp_349().onRemoved(this);
            }
        }
    }

    private void tickActiveItemStack() {
        if (!method_6115()) return;
        class_1799 inHand = method_5998(activeHand);
        if (inHand.method_7909() != activeItemStack.method_7909()) {
            clearActiveItem();
            return;
        }
        activeItemStack = inHand;
        inHand.method_7909().method_7852(method_37908(), this, inHand, itemUseTimeLeft);
        if (--itemUseTimeLeft == 0 && !method_37908().field_9236 && !inHand.method_7909().method_7838(inHand)) {
            class_1799 result = inHand.method_7909().method_7861(inHand, method_37908(), this);
            if (result != inHand) setStackInHand(activeHand, result);
            clearActiveItem();
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Health is saved rounded to an int and read back as one; Minecraft stores it as a float.
        nbt.method_10569("Health", Math.round(health));
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) health = nbt.method_10550("Health");
    }
}
