/*
 * Stand-in for the host program: what the game and the Fabric loader do to start this mod, and a
 * console to play it from. boot reads fabric.mod.json, creates the entrypoint classes it names and
 * calls them, server ones first. A Host is a running single-player game: a server with one world and
 * one operator player, whose client player mirrors it. Each tick runs the server tick and then the
 * client's END tick. run takes one console line: a "/command" or one of the verbs in HELP.
 */
package net.fabricmc.loader.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Host {
    public static final String HELP = "verbs: /command | tick [n] | tp x y z | look yaw pitch | place x y z block [age] | break x y z [sneak]"
            + " | drop item [count] | hold item [count] | use [sneak] | key R|G|V | jump | show | stop";
    private static boolean booted;

    public final MinecraftServer server;
    public final class_3222 player;
    public final class_310 client = class_310.getInstance();
    private final Consumer<String> out;
    private final class_2168 source;

    /** Loads the mod once per process, as the loader does at game start. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        class_1802.bootstrap(); // the game fills its registries before any mod loads
        try (Reader r = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = new Gson().fromJson(r, JsonObject.class).getAsJsonObject("entrypoints");
            for (var e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e.getAsString())).onInitialize();
            for (var e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e.getAsString())).onInitializeClient();
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    private static Object create(String name) throws ReflectiveOperationException {
        // Only a plain class name with a no-argument constructor works here; Fabric's default
        // language adapter also accepts Class::member references to a static field or method.
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    public Host(Consumer<String> out) {
        boot();
        this.out = out;
        server = new MinecraftServer();
        player = server.join("Player", 0.5, class_1937.SURFACE + 1, 0.5);
        player.field_13987.listener = p -> {
            if (!(p instanceof class_5905)) out.accept(p.toString());
        };
        source = server.source(player, true, (text, error) -> out.accept((error ? "[error] " : "") + text.getString()));
        client.field_1724 = new class_746(player);
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Each step runs one server tick and then one client end tick in strict lockstep,
            // whereas in the game the integrated server ticks on its own thread, so the two can
            // drift apart.
            server.tick();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            for (class_304 k : KeyBindingHelper.all()) k.setPressed(false);
            client.field_1690.field_1903.setPressed(false);
        }
    }

    public int command(String line) {
        return server.getCommandManager().execute(source, line);
    }

    private static class_2338 pos(String[] a) {
        return new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static class_1799 stack(String id, String[] a, int countAt) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return new class_1799(item, a.length > countAt ? Integer.parseInt(a[countAt]) : 1);
    }

    /** Runs one console line; returns false after stop. */
    public boolean run(String line) {
        String[] a = line.trim().split(" +");
        class_3218 w = player.method_51469();
        try {
            switch (a[0]) {
                case "" -> { }
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                case "tp" -> player.setPosition(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                case "look" -> player.setAngles(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                case "place" -> {
                    class_2248 b = class_7923.field_41175.get(class_2960.parse(a[4]));
                    if (b == null) throw new IllegalArgumentException("unknown block " + a[4]);
                    w.method_8652(pos(a), a.length > 5 && b instanceof class_2302 crop ? crop.method_9828(Integer.parseInt(a[5])) : b.method_9564(), 3);
                }
                case "break" -> {
                    player.setSneaking(a.length > 4);
                    out.accept(player.field_13974.method_14266(pos(a)) ? "broken" : "not broken");
                    player.setSneaking(false);
                }
                case "drop" -> {
                    class_243 ahead = new class_243(player.method_5720().field_1352, 0, player.method_5720().field_1350).method_1029().method_1021(2.5);
                    w.method_8649(new class_1542(w, player.method_23317() + ahead.field_1352, player.method_23318() + 0.5,
                            player.method_23321() + ahead.field_1350, stack(a[1], a, 2)));
                }
                case "hold" -> player.method_6122(class_1268.field_5808, stack(a[1], a, 2));
                case "use" -> {
                    player.setSneaking(a.length > 1);
                    out.accept("use: " + player.field_13974.use(class_1268.field_5808));
                    player.setSneaking(false);
                }
                case "key" -> {
                    class_304 k = KeyBindingHelper.byCode(Character.toUpperCase(a[1].charAt(0)));
                    if (k == null) throw new IllegalArgumentException("no key bind on " + a[1]);
                    k.setPressed(true);
                    tick(1);
                }
                case "jump" -> {
                    if (player.method_24828()) player.method_18799(player.method_18798().method_1031(0, 0.42, 0));
                    client.field_1690.field_1903.setPressed(true);
                    tick(1);
                }
                case "show" -> show();
                case "stop" -> {
                    server.stop();
                    return false;
                }
                default -> {
                    if (a[0].startsWith("/")) command(line.trim());
                    else out.accept(HELP);
                }
            }
        } catch (RuntimeException e) {
            out.accept("[error] " + e.getMessage());
        }
        return true;
    }

    private void show() {
        out.accept("tick " + server.method_3780() + ", player at " + new class_243(player.method_23317(), player.method_23318(), player.method_23321())
                + (player.method_24828() ? " on ground" : " in the air") + ", health " + player.method_6032());
        out.accept("held: " + describe(player.method_6047()));
        for (class_1304 slot : List.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166)) {
            if (!player.method_6118(slot).method_7960()) out.accept("worn: " + describe(player.method_6118(slot)));
        }
        List<String> inv = new ArrayList<>();
        for (int i = 0; i < class_1661.MAIN; i++) if (!player.method_31548().method_5438(i).method_7960()) inv.add(player.method_31548().method_5438(i).toString());
        out.accept("inventory: " + inv);
        class_2338 at = class_2338.method_49637(player.method_23317(), player.method_23318(), player.method_23321());
        for (Map.Entry<class_2338, class_2680> e : player.method_51469().changedBlocks().entrySet()) {
            class_2338 p = e.getKey();
            if (Math.abs(p.method_10263() - at.method_10263()) <= 6 && Math.abs(p.method_10264() - at.method_10264()) <= 6
                    && Math.abs(p.method_10260() - at.method_10260()) <= 6) out.accept("block " + p + " = " + e.getValue());
        }
        for (class_1297 e : player.method_51469().method_8390(class_1297.class, player.method_5829().method_1014(12), e -> e != player)) {
            out.accept("entity " + e + (e instanceof class_1309 l ? " health " + l.method_6032() : ""));
        }
    }

    private static String describe(class_1799 s) {
        if (s.method_7960()) return "nothing";
        String d = s + " \"" + s.method_7964().getString() + "\"";
        if (s.method_7963()) d += " durability " + (s.method_7936() - s.method_7919()) + "/" + s.method_7936();
        class_9279 data = s.method_58694(class_9334.field_49628);
        return data == null ? d : d + " " + data.nbt();
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(System.out::println);
        System.out.println("Infinity Device on the stand-in host. " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            if (!host.run(line)) return;
        }
        host.server.stop();
    }
}
