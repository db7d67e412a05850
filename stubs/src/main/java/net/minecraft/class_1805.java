// Stand-in for Minecraft's MilkBucketItem (net.minecraft.item.MilkBucketItem), by its intermediary name.
package net.minecraft;

public class class_1805 extends class_1792 {
    public class_1805(class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236) user.method_6012();
        // Unlike Minecraft, this also uses up the milk for a user in creative mode.
        stack.method_7934(1);
        return stack.method_7960() ? new class_1799(class_1802.BUCKET) : stack;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) { return 32; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }
}
