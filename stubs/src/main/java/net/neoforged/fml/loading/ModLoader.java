// Stand-in of the host for running this mod here.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ClassPathResources;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterConditionalItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Loads the mod named by META-INF/neoforge.mods.toml: construction, event subscribers, mod bus events, configs. */
public final class ModLoader {
    private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";

    private ModLoader() { }

    public static ModContainer load(Path gameDir) throws Exception {
        URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        Config mods;
        try (InputStream in = modsToml.openStream()) {
            mods = TomlFormat.instance().createParser().parse(in);
        }
        String modId = mods.<List<Config>>get("mods").get(0).get("modId");
        ModContainer container = new ModContainer(modId);
        IEventBus modBus = BusBuilder.builder().build();
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> type : annotatedClasses(ClassPathResources.toPath(modsToml).getParent().getParent())) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                construct(type, modBus, container);
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Subscribers are matched on an exact modid, and their Dist list is never read;
            // NeoForge also skips a subscriber whose list lacks the running side.
            if (subscriber != null && subscriber.modid().equals(modId)) subscribers.add(type);
        }
        subscribers.forEach(type -> subscribe(type, modBus));
        // RegisterEvent fires for these six registries only, in this order; NeoForge fires it for
        // every registry.
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.SOUND_EVENT,
                BuiltInRegistries.TRIGGER_TYPES, NeoForgeRegistries.ATTACHMENT_TYPES, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        // Client-only events such as key mappings are posted here too; NeoForge posts them only on
        // a physical client.
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterGuiLayersEvent());
        modBus.post(new RegisterRenderStateModifiersEvent());
        modBus.post(new RegisterConditionalItemModelPropertyEvent());
        modBus.post(new RegisterClientPayloadHandlersEvent());
        container.loadConfigs(gameDir);
        return container;
    }

    private static List<Class<?>> annotatedClasses(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                if (!bytes.contains(MOD) && !bytes.contains(SUBSCRIBER)) continue;
                String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                found.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
            }
        }
        return found;
    }

    private static void construct(Class<?> type, IEventBus modBus, ModContainer container) throws Exception {
        try {
            // Only the (IEventBus, ModContainer) constructor is tried; NeoForge also accepts other
            // parameter sets, such as none or one with a Dist.
            type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void subscribe(Class<?> type, IEventBus modBus) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<?> event = method.getParameterTypes()[0];
            method.setAccessible(true);
            Consumer<Event> listener = e -> {
                try {
                    method.invoke(null, e);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            };
            IEventBus bus = IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class) event, (Consumer) listener);
        }
    }
}
