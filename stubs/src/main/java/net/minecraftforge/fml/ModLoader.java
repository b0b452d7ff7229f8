// Stand-in for the host (Forge for Minecraft 1.15.2): plain behaviour only.
package net.minecraftforge.fml;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Finds each META-INF/mods.toml on the class path, scans its mod file's class annotations into
 * ModList, constructs each @Mod class named there in its own loading context, then posts the
 * registry events for items and entity types, common setup and the model registry event.
 */
public class ModLoader {
	public static void loadMods() throws Exception {
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		Map<String, String> modClasses = new HashMap<>();
		List<String> modIds = new ArrayList<>();
		for (URL url : Collections.list(classLoader.getResources("META-INF/mods.toml"))) {
			URI uri = url.toURI();
			Path toml = "jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Collections.emptyMap()).getPath("/META-INF/mods.toml")
					: Paths.get(uri);
			ModFileScanData scanData = scan(toml.getParent().getParent());
			ModList.get().getAllScanData().add(scanData);
			for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
				if (annotation.getAnnotationType().equals(Type.getType(Mod.class)))
					modClasses.put((String) annotation.getAnnotationData().get("value"), annotation.getClassType().getClassName());
			// Forge parses the file as TOML, but here any modId = "…" text anywhere in it adds a
			// mod.
			Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(toml), StandardCharsets.UTF_8));
			while (modId.find())
				modIds.add(modId.group(1));
		}
		List<FMLJavaModLoadingContext> contexts = new ArrayList<>();
		for (String modId : modIds) {
			FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
			FMLJavaModLoadingContext.setActive(context);
			Class.forName(modClasses.get(modId), true, classLoader).getConstructor().newInstance();
			contexts.add(context);
		}
		// Forge posts a register event for each of its registries; this stub posts only items and
		// entity types, then these two.
		for (Event event : new Event[] {new RegistryEvent.Register<>(ForgeRegistries.ITEMS), new RegistryEvent.Register<>(ForgeRegistries.ENTITIES),
				new FMLCommonSetupEvent(), new ModelRegistryEvent()})
			for (FMLJavaModLoadingContext context : contexts) {
				FMLJavaModLoadingContext.setActive(context);
				context.getModEventBus().post(event);
			}
		FMLJavaModLoadingContext.setActive(null);
	}

	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData scanData = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
				new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
					private Type clazz;

					@Override
					public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
						clazz = Type.getObjectType(name);
					}

					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						Map<String, Object> values = new HashMap<>();
						scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), clazz, values));
						return new AnnotationVisitor(Opcodes.ASM9) {
							@Override
							public void visit(String name, Object value) {
								values.put(name, value);
							}
						};
					}
				}, ClassReader.SKIP_CODE);
		}
		return scanData;
	}
}
