package net.melvotor.contractual;

import net.fabricmc.api.ModInitializer;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.damage_type.ModDamageTypes;
import net.melvotor.contractual.datagen.criterion.ModCriteria;
import net.melvotor.contractual.effect.ModStatusEffects;
import net.melvotor.contractual.event.ModEvents;
import net.melvotor.contractual.item.ContractualItemGroup;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.networking.ModNetworking;
import net.melvotor.contractual.particle.ModParticles;
import net.melvotor.contractual.recipe.ModRecipes;
import net.melvotor.contractual.screen.ModScreenHandlers;
import net.melvotor.contractual.sound.ModSounds;
import net.melvotor.contractual.tag.ModTags;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point; Fabric calls onInitialize once at startup, on both client and server.
 */
public class Contractual implements ModInitializer {
	/**
	 * Also used as the logger name below.
	 */
	public static final String MOD_ID = "contractual";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModSounds.initialize();
		ModParticles.initialize();
		ModStatusEffects.initialize();
		ModTags.initialize();
		ModCriteria.initialize();
		ModComponents.initialize();
		ModItems.initialize();
		ContractualItemGroup.initialize();
		ModDamageTypes.initialize();
		ModScreenHandlers.initialize();
		ModRecipes.initialize();
		ModNetworking.initialize();
		ModEvents.initialize();

		LOGGER.info("Hello Fabric world!");
	}
}
