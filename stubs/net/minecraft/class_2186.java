/* Stand-in for the game's entity argument (class_2186), players only: @a, @s, @p or a player name. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() {
        return new class_2186();
    }

    @Override
    public String parse(String token) throws CommandSyntaxException {
        if (token.startsWith("@") && !List.of("@a", "@s", "@p").contains(token)) throw new CommandSyntaxException("Unknown selector type '" + token + "'");
        return token;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        String selector = ctx.getArgument(name, String.class);
        class_2168 src = ctx.getSource();
        List<class_3222> all = src.method_9211().method_3760().method_14571();
        List<class_3222> out = new ArrayList<>();
        switch (selector) {
            case "@a" -> out.addAll(all);
            // @p gives the running player here, not the player nearest the source's position as in
            // the game.
            case "@s", "@p" -> out.add(src.method_9207());
            default -> all.stream().filter(p -> p.getName().equals(selector)).forEach(out::add);
        }
        if (out.isEmpty()) throw new CommandSyntaxException("No player was found");
        return out;
    }
}
