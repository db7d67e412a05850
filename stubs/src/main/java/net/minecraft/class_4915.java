// Stand-in for Minecraft's ItemModelGenerator (net.minecraft.data.client.ItemModelGenerator), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.Map;
import java.util.function.BiConsumer;

public final class class_4915 {
    private final BiConsumer<class_2960, JsonElement> modelCollector;

    public class_4915(BiConsumer<class_2960, JsonElement> modelCollector) {
        this.modelCollector = modelCollector;
    }

    /** The item's model <ns>:item/<path> from the template, its layer0 texture the item's own <ns>:item/<path>. */
    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        class_2960 modelId = class_2960.method_60655(id.getNamespace(), "item/" + id.getPath());
        model.upload(modelId, Map.of("layer0", modelId), modelCollector);
    }
}
