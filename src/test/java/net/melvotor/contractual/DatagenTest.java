/*
 * Runs the mod's data generation into a temporary directory and checks the JSON it writes. It
 * covers file counts per folder, item model parents and textures, the shaped seal and smelting
 * recipes, seal unlock advancements, and the six custom advancements with their parents, icons,
 * triggers and requirements. read parses one output file and at resolves a slash-separated path
 * within it, so each expectation is a single string comparison.
 */
package net.melvotor.contractual;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Loader;

/** Data generation. */
class DatagenTest {
    /**
     * JUnit supplies a fresh directory for each test and removes it afterwards, so the counts see
     * only this run's output.
     */
    @TempDir
    Path out;

    /**
     * Advancements are written under the minecraft namespace, which is why ContractTest's done
     * helper looks them up as minecraft:contractual/ ids.
     */
    static final String ADV = "data/minecraft/advancement/contractual/";

    /**
     * The path is given without its .json extension.
     */
    JsonObject read(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path + ".json"))).getAsJsonObject();
    }

    /**
     * Counts only the direct entries of the folder. The stream is closed by try-with-resources,
     * which releases the directory handle.
     */
    long files(String folder) throws IOException {
        try (Stream<Path> s = Files.list(out.resolve(folder))) { return s.count(); }
    }

    /**
     * A segment is read as an array index when the current node is an array, as in
     * criteria/has_crafting_table/conditions/items/0/items. Primitives return their string form,
     * so numbers compare as text like "100" or "0.1". Objects and arrays return compact JSON like
     * [0,0,0,0], and a missing last key gives null.
     */
    static String at(JsonElement json, String path) {
        for (String key : path.split("/")) json = json.isJsonArray() ? json.getAsJsonArray().get(Integer.parseInt(key)) : json.getAsJsonObject().get(key);
        return json == null ? null : json.isJsonPrimitive() ? json.getAsString() : json.toString();
    }

    /** The data run writes the 8 models, 8 recipes with their unlocks, and the 6 advancements. */
    @Test
    void dataRunWritesModelsRecipesAndAdvancements() throws IOException {
        // Loader.runDatagen writes the whole output tree into out.
        Loader.runDatagen(out);
        assertEquals(8, files("assets/contractual/models/item"));
        assertEquals(8, files("data/contractual/recipe"));
        assertEquals(6, files(ADV));
        // Each colour yields two item models, a seal recipe with its unlock, and a smelting
        // recipe.
        for (String colour : List.of("red", "purple", "yellow", "green")) {
            String shavings = "contractual:" + colour + "_wax_shavings", bottle = "contractual:" + colour + "_wax_in_a_bottle";
            for (String item : List.of(shavings, bottle)) {
                // substring(12) drops the 12-character "contractual:" prefix, so
                // contractual:red_wax_shavings becomes red_wax_shavings.
                JsonObject model = read("assets/contractual/models/item/" + item.substring(12));
                assertEquals("minecraft:item/generated", at(model, "parent"));
                // Texture ids insert item/ after the namespace, as in
                // contractual:item/red_wax_shavings.
                assertEquals(item.replace(":", ":item/"), at(model, "textures/layer0"));
            }
            JsonObject seal = read("data/contractual/recipe/" + colour + "_seal");
            assertEquals("minecraft:crafting_shaped", at(seal, "type"));
            // A single xzx row: honeycomb, then the colour's bottle, then honeycomb again.
            assertEquals("[\"xzx\"]", at(seal, "pattern"));
            assertEquals("minecraft:honeycomb", at(seal, "key/x/item"));
            assertEquals(bottle, at(seal, "key/z/item"));
            assertEquals("contractual:" + colour + "_seal", at(seal, "result/id"));
            assertEquals("1", at(seal, "result/count"));
            JsonObject unlock = read("data/contractual/advancement/recipes/misc/" + colour + "_seal");
            assertEquals("minecraft:inventory_changed", at(unlock, "criteria/has_crafting_table/trigger"));
            assertEquals("minecraft:crafting_table", at(unlock, "criteria/has_crafting_table/conditions/items/0/items"));
            // Smelting recipe files are named <bottle>_from_smelting_<shavings>.
            JsonObject smelting = read("data/contractual/recipe/" + colour + "_wax_in_a_bottle_from_smelting_" + colour + "_wax_shavings");
            assertEquals("minecraft:smelting", at(smelting, "type"));
            assertEquals(shavings, at(smelting, "ingredient/item"));
            assertEquals(bottle, at(smelting, "result/id"));
            assertEquals("100", at(smelting, "cookingtime"));
            assertEquals("0.1", at(smelting, "experience"));
        }
        // Each row holds the file name, the parent (null for the root), the icon item id, the
        // criterion name and the trigger id.
        String[][] advancements = {
                {"make_a_contract", null, "contractual:unsigned_contract", "made_a_contract", "minecraft:inventory_changed"},
                {"shaved_candle", "make_a_contract", "contractual:red_wax_shavings", "shaved_a_candle", "minecraft:contractual/shave_candle"},
                {"make_a_seal", "shaved_candle", "contractual:red_seal", "made_a_seal", "minecraft:contractual/craft_seal"},
                {"broke_contract", "make_a_contract", "minecraft:flint_and_steel", "broke_a_contract", "minecraft:contractual/break_contract"},
                {"broke_life_contract", "make_a_contract", "minecraft:potion", "broke_a_life_contract", "minecraft:contractual/break_life_contract"},
                {"sign_contract", "make_a_seal", "contractual:signed_contract", "signed_a_contract", "minecraft:contractual/sign_contract"}};
        for (String[] a : advancements) {
            JsonObject adv = read(ADV + a[0]);
            // Parents form the tree make_a_contract → shaved_candle → make_a_seal → sign_contract.
            // broke_contract and broke_life_contract also hang off make_a_contract.
            assertEquals(a[1] == null ? null : "minecraft:contractual/" + a[1], at(adv, "parent"));
            assertEquals(a[2], at(adv, "display/icon/id"));
            assertEquals("task", at(adv, "display/frame"));
            assertEquals(a[4], at(adv, "criteria/" + a[3] + "/trigger"));
            // Each advancement requires exactly its one criterion.
            assertEquals("[[\"" + a[3] + "\"]]", at(adv, "requirements"));
        }
        JsonObject sign = read(ADV + "sign_contract");
        // sign_contract has an empty conditions object, so any signing counts.
        assertEquals("{}", at(sign, "criteria/signed_a_contract/conditions"));
        assertEquals("Pleasure Doing Business", at(sign, "display/title/text"));
        // The icon carries contract data: the life type, the "No one?" author name, and a signer
        // stored as an int array of four zeros.
        String data = "display/icon/components/contractual:contract_data/";
        assertEquals("life", at(sign, data + "type"));
        assertEquals("No one?", at(sign, data + "author_name"));
        assertEquals("[0,0,0,0]", at(sign, data + "signer"));
        assertEquals("minecraft:harming", at(read(ADV + "broke_life_contract"), "display/icon/components/minecraft:potion_contents/potion"));
    }
}
