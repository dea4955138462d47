/*
 * Runs the /infinity commands through the server and checks the value each command returns, where
 * 0 marks a refusal. It also checks the effect on inventories, the config and the saved config
 * file, and the chat lines in out.
 */
package com.zenberio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenberio.config.InfinityConfig;
import com.zenberio.item.ModItems;
import com.zenberio.upgrade.Category;
import com.zenberio.upgrade.InfinityData;

import java.nio.file.Files;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class CommandsTest extends GameTest {

    @Test
    void giveHandsTheDeviceToTheSenderOrTheTargets() {
        // A second player joins so that @a resolves to two targets and give returns 2. The sender,
        // who already had one device, then holds two, and the new player's first slot holds one.
        class_3222 other = host.server.join("Other", 3, 64, 3);
        assertEquals(1, host.command("/infinity give"));
        assertEquals(1, count(ModItems.INFINITY_DEVICE));
        assertEquals(2, host.command("/infinity give @a"));
        assertEquals(2, count(ModItems.INFINITY_DEVICE));
        assertTrue(other.method_31548().method_5438(0).method_31574(ModItems.INFINITY_DEVICE));
        // A name that matches no one gives 0 and the standard no-player error.
        assertEquals(0, host.command("/infinity give Nobody"));
        assertTrue(said("[error] No player was found"));
    }

    @Test
    void upgradeReplacesTheHeldItemAndRefusesWhatItCannotUpgrade() {
        hold(new class_1799(class_1802.field_8802));
        assertEquals(1, host.command("/infinity upgrade"));
        assertEquals(Category.SWORD, InfinityData.category(player.method_6047()));
        assertTrue(said("INFINITY UPGRADE COMPLETE"));

        // The three refusals come from the already upgraded sword, an empty hand and the device
        // itself. Only the last two produce the cannot-be-upgraded message, so it appears twice.
        assertEquals(0, host.command("/infinity upgrade"));
        assertTrue(said("[error] That item is already an Infinity item"));
        hold(class_1799.field_8037);
        assertEquals(0, host.command("/infinity upgrade"));
        hold(new class_1799(ModItems.INFINITY_DEVICE));
        assertEquals(0, host.command("/infinity upgrade"));
        assertEquals(2, out.stream().filter(l -> l.equals("[error] That item cannot be upgraded")).count());
    }

    @Test
    void selftestRunsBothPhasesOnServerTicksWithNoFailure() {
        assertEquals(1, host.command("/infinity selftest"));
        // The wait covers 60 ticks, then a full charge, then 41 more, so both phases finish before
        // the summary is read.
        host.tick(60 + InfinityConfig.get().chargeTicks + 41);
        assertTrue(said("Self-test: 37 checks, 0 failed"), out.toString());
    }

    @Test
    void reloadReadsTheChangedFileAndClampsIt() throws Exception {
        // deviceRange 99 is above its allowed range, so it is clamped to 16.0 and the clamped
        // value is written back to the file, while the other two fields are taken as written.
        Files.writeString(InfinityConfig.path(), "{\"chargeTicks\": 50, \"deviceRange\": 99, \"enableSlash\": false}");
        assertEquals(1, host.command("/infinity reload"));
        assertEquals(50, InfinityConfig.get().chargeTicks);
        assertEquals(16.0, InfinityConfig.get().deviceRange);
        assertEquals(false, InfinityConfig.get().enableSlash);
        assertTrue(Files.readString(InfinityConfig.path()).contains("\"deviceRange\": 16.0"));
        assertTrue(said("config reloaded"));

        // An unparseable file makes chargeTicks fall back to 30, and the bad text is left in the
        // file untouched.
        Files.writeString(InfinityConfig.path(), "not json");
        host.command("/infinity reload");
        assertEquals(30, InfinityConfig.get().chargeTicks);
        assertEquals("not json", Files.readString(InfinityConfig.path()));
    }

    @Test
    void nonOperatorsCannotUseTheCommands() {
        // The source is built for the same player with false as the second argument, which this
        // test treats as lacking operator rights. The command then does not resolve, nothing is
        // given, and the result is the unknown-command error.
        var src = host.server.source(player, false, (t, error) -> out.add((error ? "[error] " : "") + t.getString()));
        assertEquals(0, host.server.getCommandManager().execute(src, "/infinity give"));
        assertEquals(0, count(ModItems.INFINITY_DEVICE));
        assertTrue(said("[error] Unknown or incomplete command"));
    }
}
