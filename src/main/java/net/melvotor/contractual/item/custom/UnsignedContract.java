/*
 * Signs an unsigned contract used from the main hand on the server while a Seal is in the off
 * hand. getContractTypeFromSeal picks the contract type, and SignedContract.of builds the signed
 * stack from a copy of the held one. ContractData.of then reads the author from that stack, and
 * the author is messaged or, for Life, handed a copy when present in the world. Afterwards
 * criteria fire, the signed stack goes to the user and a sound plays.
 */
package net.melvotor.contractual.item.custom;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractDataComponent;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.datagen.criterion.ModCriteria;
import net.melvotor.contractual.effect.ModStatusEffects;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.sound.ModSounds;
import net.melvotor.contractual.util.ContractData;
import net.melvotor.contractual.util.Utils;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"MissingJavadoc"})
public class UnsignedContract extends class_1792 {

	// Every stack starts with a CONTRACT_DATA component of type DEBUG, invalid UUIDs and
	// placeholder names, so the tooltip's requireNonNull finds a component before any crafting
	// hook stamps real data into it.
	@SuppressWarnings("MissingJavadoc")
	public UnsignedContract() {
		super (new class_1792.class_1793()
				.method_57349(
						ModComponents.CONTRACT_DATA,
						new ContractDataComponent(
							ContractType.Type.DEBUG,
							Utils.INVALID_UUID,
							Utils.INVALID_UUID,
							Utils.INVALID_UUID,
							false,
							"No one?",
							"No one?"
						)
				)
		);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		// Client calls and off-hand uses fall through to the default behavior, so signing runs
		// once, on the server, driven by the main hand.
		if (world.field_9236 || hand != class_1268.field_5808)
			return super.method_7836(world, user, hand);

		class_1799 mainHand = user.method_6047();

		class_1799 offHand = user.method_6079();

		// Without a Seal in the off hand, or while the user has UNCONTRACTABLE, nothing is signed,
		// consumed or put on cooldown.
		if (!(offHand.method_7909() instanceof Seal) || user.method_6059(ModStatusEffects.UNCONTRACTABLE)) {
			return super.method_7836(world, user, hand);
		}

		ContractType.Type contractType = getContractTypeFromSeal(offHand);

		class_1799 newContract = SignedContract.of(mainHand.method_7972(), contractType, user);

		ContractData data = ContractData.of(newContract);

		// The lookup gives null when the author is not a player in this world; Life contracts
		// abort on that, while the other types only skip the author's message.
		class_1657 author = world.method_18470(data.author);

		class_2561 authorMessage;
		class_2561 userMessage;

		// Cooldown
		if (contractType != ContractType.Type.Life)
			user.method_7357().method_7906(this, 40);

		// Life sets its cooldown inside this branch, after the author check, so an aborted Life
		// signing leaves no cooldown and lets the user retry once the author is present.
		if (contractType == ContractType.Type.Life) {
			// Add null check to prevent NullPointerException
			if (author == null) {
				return super.method_7836(world, user, hand);
			}

			// Both messages share one key, each filled with the other party's name.
			authorMessage = class_2561.method_43469("message.contractual.life_contract_signed", user.method_5477());
			userMessage = class_2561.method_43469("message.contractual.life_contract_signed", author.method_5477());

			// Transfer the item before displaying messages, dropping it at the author if it doesn't fit
			if (!author.method_7270(newContract.method_7972())) {
				// The author gets a copy while newContract itself still goes to the user below, so
				// a Life contract leaves one signed copy with each party.
				author.method_7328(newContract.method_7972(), false);
			}

			author.method_7353(authorMessage, true);
			user.method_7353(userMessage, true);

			user.method_7357().method_7906(this, 40);
		} else if (contractType == ContractType.Type.Teleportation) {
			authorMessage = class_2561.method_43469("message.contractual.teleport_contract_signed", user.method_5477());
			userMessage = class_2561.method_43469("message.contractual.teleport_contract_signed", data.authorName);

			if (author != null) {
				author.method_7353(authorMessage, true);
			}
			user.method_7353(userMessage, true);
		} else if (contractType == ContractType.Type.Trade) {
			authorMessage = class_2561.method_43469("message.contractual.trade_contract_signed", user.method_5477());
			userMessage = class_2561.method_43469("message.contractual.trade_contract_signed", data.authorName);

			if (author != null) {
				author.method_7353(authorMessage, true);
			}
			user.method_7353(userMessage, true);
		} else if (contractType == ContractType.Type.Land) {
			authorMessage = class_2561.method_43469("message.contractual.land_contract_signed", user.method_5477());
			userMessage = class_2561.method_43469("message.contractual.land_contract_signed", data.authorName);

			if (author != null) {
				author.method_7353(authorMessage, true);
			}
			user.method_7353(userMessage, true);
		}

		// One seal and one unsigned contract are consumed, and SIGN_CONTRACT granted, only here,
		// after every early return above.
		if (user instanceof class_3222 serverPlayerEntity) ModCriteria.SIGN_CONTRACT.trigger(serverPlayerEntity);
		if (author instanceof class_3222 serverAuthorEntity) ModCriteria.SIGN_CONTRACT.trigger(serverAuthorEntity);
		// A seal outside the four mapped colors yields DEBUG, which sends no message yet still
		// reaches this point and is signed and consumed like the others.
		offHand.method_7934(1);
		mainHand.method_7934(1);

		// If the inventory cannot take the signed contract it is dropped at the user rather than
		// lost.
		if (!user.method_31548().method_7394(newContract)) {
			user.method_7328(newContract, false);
		}

		// A null player means no one is excluded, so the user hears the sound too, at volume 20
		// and pitch 1.
		world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.CONTRACT_SIGNED, class_3419.field_15248, 20f, 1f);

		return class_1271.method_22427(user.method_5998(hand));
	}

	@Override
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
		super.method_7888(stack, world, entity, slot, selected);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		// requireNonNull throws if the stack lacks CONTRACT_DATA; the constructor default supplies
		// it for stacks of this item.
		tooltip.add(class_2561.method_43469("item.contractual.unsigned_contract.tooltip", Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).authorName()));
		if (type == class_1836.field_41071)
			tooltip.add(class_2561.method_43470("Contract Author UUID: " + Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).author()).method_27692(class_124.field_1080));
		super.method_7851(stack, context, tooltip, type);
	}

	@NotNull
	private static ContractType.Type getContractTypeFromSeal(class_1799 offHand) {
		// Starting from DEBUG means a Seal not among the four colors still yields a type, never
		// null, matching the NotNull contract.
		ContractType.Type contractType = ContractType.Type.DEBUG;

		if (offHand.method_7909() == ModItems.RED_SEAL)
			contractType = ContractType.Type.Life;
		else if (offHand.method_7909() == ModItems.PURPLE_SEAL)
			contractType = ContractType.Type.Teleportation;
		else if (offHand.method_7909() == ModItems.YELLOW_SEAL)
			contractType = ContractType.Type.Trade;
		else if (offHand.method_7909() == ModItems.GREEN_SEAL)
			contractType = ContractType.Type.Land;
		return contractType;
	}
}
