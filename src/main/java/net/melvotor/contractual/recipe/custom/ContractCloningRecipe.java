/*
 * Special crafting recipe that produces a one-count copy of a signed contract's data from one
 * signed contract plus one or more unsigned contracts. matches and craft scan the grid with the
 * same rules, and getRemainder hands the signed contract back. The method_-named overrides only
 * forward to these three.
 */
package net.melvotor.contractual.recipe.custom;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractDataComponent;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.item.custom.SignedContract;
import net.melvotor.contractual.recipe.ModRecipes;

public class ContractCloningRecipe extends class_1852 {
    public ContractCloningRecipe(class_7710 category) {
        super(category);
    }

    /**
     * Accepts a grid whose non-empty stacks are exactly one signed contract and at least one
     * unsigned contract. Any other item, or a second signed contract, rejects the grid. Example:
     * signed plus 2 unsigned matches; signed alone fails unsignedCount > 0; signed, signed and
     * unsigned returns false at the second signed stack.
     */
    public boolean matches(class_9694 input, class_1937 world) {
        int unsignedCount = 0;
        class_1799 signedContract = class_1799.field_8037;

        for (int j = 0; j < input.method_59983(); j++) {
            class_1799 stack = input.method_59984(j);
            if (!stack.method_7960()) {

                if (stack.method_31574(ModItems.SIGNED_CONTRACT)) {
                    if (!signedContract.method_7960()) return false;
                    signedContract = stack;

                } else {
                    if (!stack.method_31574(ModItems.UNSIGNED_CONTRACT)) return false;
                    unsignedCount++;
                }
            }
        }
        return !signedContract.method_7960() && unsignedCount > 0;
    }

    /**
     * Repeats the matches scan so an invalid grid yields class_1799.field_8037. For a valid grid
     * it reads each field of the signed stack's CONTRACT_DATA.
     */
    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        int unsignedCount = 0;
        class_1799 signedContract = class_1799.field_8037;

        for (int j = 0; j < input.method_59983(); j++) {
            class_1799 stack = input.method_59984(j);
            if (!stack.method_7960()) {

                if (stack.method_31574(ModItems.SIGNED_CONTRACT)) {
                    if (!signedContract.method_7960()) return class_1799.field_8037;
                    signedContract = stack;

                } else {
                    if (!stack.method_31574(ModItems.UNSIGNED_CONTRACT)) return class_1799.field_8037;
                    unsignedCount++;
                }
            }
        }

        // Copy the signed contract's data onto a single-count copy
        UUID author = Objects.requireNonNull(signedContract.method_57824(ModComponents.CONTRACT_DATA)).author();
        // Objects.requireNonNull throws NullPointerException when the stack lacks a CONTRACT_DATA
        // component, so these reads expect the signed stack to carry one.
        UUID signer = Objects.requireNonNull(signedContract.method_57824(ModComponents.CONTRACT_DATA)).signer();
        String authorName = Objects.requireNonNull(signedContract.method_57824(ModComponents.CONTRACT_DATA)).authorName();
        String signerName = Objects.requireNonNull(signedContract.method_57824(ModComponents.CONTRACT_DATA)).signerName();
        UUID contractId = Objects.requireNonNull(signedContract.method_57824(ModComponents.CONTRACT_DATA)).contractId();
        ContractType.Type type = signedContract.method_57824(ModComponents.CONTRACT_DATA).type();
        if (!signedContract.method_7960() && unsignedCount >= 1 && author != null && signer != null && type != null) {
            class_1799 copy = signedContract.method_46651(1);
            // The new component keeps the original contractId, author, signer and both names, so
            // the copy refers to the same contract. The fifth argument is passed as null.
            copy.method_57379(ModComponents.CONTRACT_DATA, Objects.requireNonNull(copy.method_57824(ModComponents.CONTRACT_DATA)).copy(type, contractId, author, signer, null, authorName, signerName));
            return copy;
        } else {
            return class_1799.field_8037;
        }
    }

    public class_2371<class_1799> getRemainder(class_9694 input) {
        // Every slot defaults to class_1799.field_8037, so any slot not set below leaves nothing
        // behind.
        class_2371<class_1799> remainders =  class_2371.method_10213(input.method_59983(), class_1799.field_8037);

        for (int i = 0; i < remainders.size(); i++) {
            class_1799 stack = input.method_59984(i);
            // Items reporting method_7857 leave a fresh stack of their method_7858 item in their
            // slot.
            if (stack.method_7909().method_7857()) {
                remainders.set(i, new class_1799(stack.method_7909().method_7858()));
            } else if (stack.method_7909() instanceof SignedContract) {
                class_1799 copy = stack.method_46651(1);
                remainders.set(i, copy);
                break;
            }
        }
        return remainders;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // The grid must be at least 3 wide and 3 tall. A 2x2 grid returns false and a 3x3 grid
        // returns true.
        return width >= 3 && height >= 3;
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.CONTRACT_CLONING_SERIALIZER;
    }

    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        // Forwards to getRemainder, just as method_8116 and method_8115 below forward to craft and
        // matches.
        return getRemainder(input);
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return craft(input, lookup);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }
}
