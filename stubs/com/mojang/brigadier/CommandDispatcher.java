/*
 * Stand-in for brigadier's dispatcher: registered literal trees under one root. execute splits the
 * line on spaces and walks the tree, literals before arguments, skipping nodes whose requirement
 * the source fails, and runs the command of the node where the input ends.
 */
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        List<ArgumentBuilder<S, ?>> options = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String token : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            for (int pass = 0; pass < 2 && next == null; pass++) {
                for (ArgumentBuilder<S, ?> child : options) {
                    if ((child instanceof LiteralArgumentBuilder) != (pass == 0) || !child.canUse(source)) continue;
                    Object value = child.accept(token);
                    if (value != null) {
                        if (pass == 1) args.put(child.getName(), value);
                        next = child;
                        break;
                    }
                }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = next;
            options = node.getChildren();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
