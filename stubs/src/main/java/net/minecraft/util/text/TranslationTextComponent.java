// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.util.text;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class TranslationTextComponent implements ITextComponent {
	private final String key;

	public TranslationTextComponent(String key) {
		this.key = key;
	}

	/** The en_us text of the key from assets/<namespace>/lang/en_us.json, the key's second part naming the namespace. */
	@Override
	public String getString() {
		String[] parts = key.split("\\.");
		InputStream in = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream("assets/" + (parts.length > 1 ? parts[1] : "minecraft") + "/lang/en_us.json");
		if (in == null)
			return key;
		JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		return lang.has(key) ? lang.get(key).getAsString() : key;
	}
}
