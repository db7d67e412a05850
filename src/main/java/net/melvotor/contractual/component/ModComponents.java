/*
 * Registers two component types in class_7923.field_49658 under the contractual namespace.
 * contract_data stores a ContractDataComponent through a record codec, and contract_uses stores an
 * Integer through Codec.INT. Both registrations run in static field initializers when the class is
 * first initialized. initialize only logs a message, but calling it makes Java initialize the
 * class, so both registrations are done before either field is read elsewhere.
 */
package net.melvotor.contractual.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_7923;
import net.minecraft.class_9331;
import net.melvotor.contractual.Contractual;
import net.melvotor.contractual.component.components.ContractDataComponent;
import net.melvotor.contractual.component.components.ContractType;

public class ModComponents {

	/**
	 * The seven field names are the keys that get stored; apply hands the decoded values to
	 * ContractDataComponent::new by position, so their order in group must match the record's
	 * constructor parameters.
	 */
	public static final class_9331<ContractDataComponent> CONTRACT_DATA = class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("contractual", "contract_data"),
			class_9331 .<ContractDataComponent>method_57873().method_57881(
					RecordCodecBuilder.create(
							i -> i.group(
									ContractType.CONTRACT_TYPE_CODEC.fieldOf("type").forGetter(ContractDataComponent::type),
									class_4844.field_40825.fieldOf("contract_id").forGetter(ContractDataComponent::contractId),
									class_4844.field_40825.fieldOf("author").forGetter(ContractDataComponent::author),
									class_4844.field_40825.fieldOf("signer").forGetter(ContractDataComponent::signer),
									Codec.BOOL.fieldOf("broken").forGetter(ContractDataComponent::broken),
									Codec.STRING.fieldOf("author_name").forGetter(ContractDataComponent::authorName),
									Codec.STRING.fieldOf("signer_name").forGetter(ContractDataComponent::signerName)
							).apply(i, ContractDataComponent::new)
					)
			).method_57880());

	public static final class_9331<Integer> USES = class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("contractual", "contract_uses"),
			class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880());

	/**
	 * Logs only; its role is to trigger the static registrations above, which run the first time
	 * the class is touched.
	 */
	public static void initialize() {
		Contractual.LOGGER.info("Registering mod components for contractual");
	}
}
